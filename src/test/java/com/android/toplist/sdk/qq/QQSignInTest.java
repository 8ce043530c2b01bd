package com.android.toplist.sdk.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.toplist.Backend;
import com.android.toplist.session.UserSession;
import com.tencent.connect.a_3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QQSignInTest {
    private static final String EXTRA = "com.android.toplist.extra.ACTION_REGIST_";

    /** Taps "sign in with QQ" and returns the registration the app then starts, if any. */
    private static Intent signIn(Activity activity) {
        QQApiUtil.getInstance().login(activity, 7);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void signInRegistersTheQQIdentityAndLogsTheUserIn() throws Exception {
        Backend.get();
        UserSession.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent regist = signIn(activity);
        assertNotNull("no registration started", regist);
        a_3 token = QQApiUtil.getInstance().tencent.a.a_3;
        assertEquals("com.android.toplist.extra.ACTION_REGIST", regist.getAction());
        assertEquals(3, regist.getIntExtra(EXTRA + "SOURCE", -1));
        assertEquals(token.c, regist.getStringExtra(EXTRA + "OPENID"));
        assertEquals(token.b, regist.getStringExtra(EXTRA + "OPENTOKEN"));

        Robolectric.buildService(com.android.toplist.io.service.IOService.class, regist).create().startCommand(0, 1);
        for (int i = 0; i < 200 && !UserSession.getInstance().loggedIn; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("not logged in", UserSession.getInstance().loggedIn);
        assertEquals(3, UserSession.getInstance().userInfo.sourceType);
        assertTrue(UserSession.getInstance().userInfo.token.length() > 0);
    }

    @Test
    public void signingInAgainAfterSignOutRegistersAgain() {
        UserSession.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull("no registration started", signIn(activity));
        UserSession.clear();
        assertNotNull("second sign-in started no registration", signIn(activity));
    }
}
