package com.android.toplist.sdk.sina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.toplist.Backend;
import com.android.toplist.io.service.IOServiceTest;
import com.android.toplist.session.UserSession;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeiboSignInTest {
    private static final String EXTRA = "com.android.toplist.extra.ACTION_REGIST_";

    @Test
    public void signInRegistersTheStoredWeiboTokenAndLogsTheUserIn() throws Exception {
        Backend.get();
        UserSession.clear();
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(WeiboApiUtils.getInstance().login(activity, 9, 0, null));
        shadowOf(Looper.getMainLooper()).idle();

        Intent regist = shadowOf(app).peekNextStartedService();
        assertNotNull("no registration started", regist);
        Oauth2AccessToken stored = com.alibaba.fastjson.parser.d.a(app);
        assertEquals(2, regist.getIntExtra(EXTRA + "SOURCE", -1));
        assertEquals(stored.getUid(), regist.getStringExtra(EXTRA + "OPENID"));
        assertEquals(stored.getToken(), regist.getStringExtra(EXTRA + "OPENTOKEN"));
        assertEquals(String.valueOf(stored.getExpiresTime()), regist.getStringExtra(EXTRA + "EXPIRE_IN"));

        IOServiceTest.runStartedService();
        for (int i = 0; i < 200 && !UserSession.getInstance().loggedIn; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("not logged in", UserSession.getInstance().loggedIn);
        assertEquals(2, UserSession.getInstance().userInfo.sourceType);
        assertEquals(stored.getUid(), UserSession.getInstance().userInfo.openId);
    }
}
