package com.android.toplist;

import android.app.Activity;

import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.io.model.SubmitregResponse;
import com.android.toplist.provider.TopListProviderHelper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ToplistServer;

/**
 * The program's start (README): the backend replacement on 127.0.0.1, then the launcher under Robolectric
 * with the real TopListApplication, until the splash has handed over. Prints the activity showing and its
 * texts, and writes target/start.png. With -Dstart.user=PHONE the phone is first registered at the
 * replacement and stored as the signed-in user, as a finished registration leaves the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ToplistServer server = Backend.get();
        String phone = System.getProperty("start.user");
        if (phone != null && !phone.isEmpty()) {
            register(server, phone);
        }
        Activity shown = new Host().launch(Duration.ofSeconds(5));
        System.out.println("Showing: " + shown.getClass().getName());
        for (String text : Host.texts(shown)) {
            System.out.println("  " + text);
        }
        File png = new File("target/start.png");
        Host.screenshot(shown, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Registers the phone through the app's own API calls and stores the user the way a login does. */
    public static UserInfoBean register(ToplistServer server, String phone) throws Exception {
        ToplistApi api = new ToplistApi(null);
        api.phoneReg(phone, "86");
        api.checkCode(phone, server.sentCode("86", phone), "86");
        SubmitregResponse reg = api.submitReg(phone, phone, "86");
        UserInfoBean user = new UserInfoBean();
        user.userId = reg.data.uid;
        user.token = reg.data.token;
        user.nickName = phone;
        user.nickIsSet = 1;
        user.openId = "";
        user.openToken = "";
        api.updateUserName(user.userId, phone);
        TopListProviderHelper.insertUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }
}
