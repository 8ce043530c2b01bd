package com.android.toplist.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.android.toplist.Backend;
import com.android.toplist.io.service.IOServiceTest;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.session.UserSession;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * WXApiUtils keeps, for the process, the WeChat API made with the first Application; each test
     * has a new Application, so the API is made again with this one, as the app's start makes it.
     */
    @Before
    public void freshWeChatApi() throws Exception {
        Field instance = WXApiUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        WXApiUtils.getInstance().getApi();
    }

    @Test
    public void signInRegistersAndAnnouncesTheLoginToItsStarter() throws Exception {
        Backend.get();
        UserSession.clear();
        Application app = RuntimeEnvironment.getApplication();
        final Intent[] login = new Intent[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                login[0] = intent;
            }
        }, new IntentFilter("actoin_login"));

        WXApiUtils.getInstance().sendAuthRequest(77);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertNotNull("WeChat did not answer", answer);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedService() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, shadowOf(app).peekNextStartedService().getIntExtra("com.android.toplist.extra.ACTION_REGIST_SOURCE", -1));
        IOServiceTest.runStartedService();
        for (int i = 0; i < 200 && login[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no login broadcast", login[0]);
        assertEquals(77, login[0].getIntExtra("extra_login_from", 0));
        assertEquals(4, UserSession.getInstance().userInfo.sourceType);
    }
}
