package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 8-10: a guest signs in with QQ, Weibo or WeChat from a screen's login popup. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginJobsTest {
    private final Host host = new Host();

    /** Each test is a fresh app process: the QQ and Weibo helpers are process-wide and keep the first screen they served (Host renews WeChat's). */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(QQApiUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(WeiboApiUtils.class, "instance", null);
    }

    /** Taps a row of the login popup the screen just opened; returns the screen showing after the sign-in. */
    private Activity signInFromPopup(int row) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no login popup", popup.isShowing());
        popup.getContentView().findViewById(row).performClick();
        Activity shown = runUntilSignedIn();
        assertFalse("popup still open", popup.isShowing());
        return shown;
    }

    /** Runs while the sign-in service and the registration call answer (bounded), then a little longer. */
    private Activity runUntilSignedIn() throws Exception {
        host.run(Duration.ofSeconds(1));
        for (int i = 0; i < 20 && !UserSession.getInstance().loggedIn; i++) {
            host.run(Duration.ofMillis(500));
        }
        assertTrue("not signed in", UserSession.getInstance().loggedIn);
        return host.run(Duration.ofSeconds(1));
    }

    /** The replacement answers the signed-in user's own profile call with the session's token. */
    private static void assertServerKnowsTheSession() throws Exception {
        assertNotNull(new ToplistApi(null).getUpdateUserInfo(UserSession.getInstance().userInfo.token,
                UserSession.getInstance().userInfo.userId).userInfoBean);
    }

    @Test
    public void guestSignsInWithQQFromAPostsLoginPopup() throws Exception {
        Backend.get();
        UserSession.clear();
        // a post opened from another screen, as a feed row opens it
        ItemDetailActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "101", 320, 320);
        Activity item = host.run(Duration.ofSeconds(2));
        item.findViewById(R.id.btn_care_uncare).performClick();

        assertEquals(item, signInFromPopup(R.id.wxyy_newregister_button_qq));
        assertEquals(3, UserSession.getInstance().userInfo.sourceType);
        assertServerKnowsTheSession();
    }

    @Test
    public void guestSignsInWithWeiboFromTheSettingsLoginPopup() throws Exception {
        Backend.get();
        UserSession.clear();
        RuntimeEnvironment.getApplication().startActivity(
                new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity more = host.run(Duration.ofSeconds(2));
        more.findViewById(R.id.addfriends).performClick();

        signInFromPopup(R.id.wxyy_newregister_button_weibo);
        assertEquals(2, UserSession.getInstance().userInfo.sourceType);
        assertEquals(AppUtil.readWeiboAccessToken(more.getApplicationContext()).getUid(), UserSession.getInstance().userInfo.openId);
        assertServerKnowsTheSession();
        // the gate is open now: "add friends" leads to the search page
        more.findViewById(R.id.addfriends).performClick();
        assertEquals(SearchFriendsActivity.class, host.run(Duration.ofSeconds(1)).getClass());
    }

    @Test
    public void guestSignsInWithWeChatAndGetsTheTabAsked() throws Exception {
        Backend.get();
        UserSession.clear();
        RuntimeEnvironment.getApplication().startActivity(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        MainActivity main = (MainActivity) host.run(Duration.ofSeconds(3));
        main.findViewById(R.id.myCollection).performClick();
        assertFalse(main.getTabActivity() instanceof PersonalInfoActivity);

        signInFromPopup(R.id.wxyy_newregister_button_weixin);
        assertEquals(4, UserSession.getInstance().userInfo.sourceType);
        assertServerKnowsTheSession();
        // the login broadcast names the main screen: it switches to the tab the guest asked for
        assertTrue(main.getTabActivity() instanceof PersonalInfoActivity);
    }

    @Test
    public void loginScreensQQButtonOpensTheMainTabs() throws Exception {
        Backend.get();
        UserSession.clear();
        GuidanceActivity.startGuidanceActivity(RuntimeEnvironment.getApplication());
        Activity guidance = host.run(Duration.ofSeconds(2));
        guidance.findViewById(R.id.guidance_login_bg).performClick();
        Activity login = host.run(Duration.ofSeconds(2));
        login.findViewById(R.id.layout_qq).performClick();

        // the login broadcast names the login screen: it gives way to the main tabs
        assertEquals(MainActivity.class, runUntilSignedIn().getClass());
        assertTrue(login.isFinishing());
        assertTrue(guidance.isFinishing());
        assertEquals(3, UserSession.getInstance().userInfo.sourceType);
    }

    /** After a sign-out the QQ client still holds its sign-in: the login screen's QQ button goes straight on to registration. */
    @Test
    public void qqSignInThatTheClientStillHoldsSignsInAgainAfterSignOut() throws Exception {
        Backend.get();
        for (int i = 0; i < 2; i++) {
            UserSession.clear();
            GuidanceActivity.startGuidanceActivity(RuntimeEnvironment.getApplication());
            host.run(Duration.ofSeconds(2)).findViewById(R.id.guidance_login_bg).performClick();
            host.run(Duration.ofSeconds(2)).findViewById(R.id.layout_qq).performClick();
            runUntilSignedIn();
        }
    }
}
