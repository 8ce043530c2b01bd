/*
 * Exercises the settings page (MoreActivity) and the home badges under Robolectric against the
 * test server: message counters and their links, logout at the server and for a Weibo user's
 * stored token, the manual and daily update checks, and the red prompts for new activity.
 * meWithAFan builds the state by making a second user comment on, collect and follow the first
 * user's post through ToplistApi. openSettings reaches the page from the own profile via
 * ProfileJobsTest. Tests then drive screens with Host, which advances simulated time and returns
 * the activity in front.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.TopListApplication;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.MsgNoticeCountBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.io.exception.RemoteException;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 38-41: the settings page and its counters, log out, update check, "new content" badges. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** Opens the settings page from the own profile's settings button. */
    static MoreActivity openSettings(Host host, UserInfoBean me) throws Exception {
        // ProfileJobsTest lands on the own profile; its settings button opens MoreActivity within
        // two seconds.
        ProfileJobsTest.openOwnProfile(host, me).findViewById(R.id.settings_btn).performClick();
        return (MoreActivity) host.run(Duration.ofSeconds(2));
    }

    static String text(Activity a, int id) {
        TextView v = (TextView) a.findViewById(id);
        // A hidden counter reads as the empty string, so assertions see what the user sees rather
        // than a hidden view's text.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    /** A fan comments on, collects and follows the signed-in user's post. */
    static UserInfoBean[] meWithAFan(String mePhone, String fanPhone) throws Exception {
        UserInfoBean fan = ProfileJobsTest.user(fanPhone);
        UserInfoBean me = ProfileJobsTest.user(mePhone);
        ItemDataBean item = ProfileJobsTest.post(me, "teapot");
        ToplistApi api = new ToplistApi(null);
        // Each of the three calls gives the first user one notice, a comment, a collect and a
        // follow, which the counters below expect as 1 each.
        api.postComment(fan.userId, fan.token, item.itemId, me.userId, "nice teapot", "", "");
        api.CollectItem(fan.userId, fan.token, item.itemId, true);
        api.careUncareOp("care", fan.userId, me.userId);
        return new UserInfoBean[] {me, fan};
    }

    @Test
    public void settingsShowTheMessageCountersAndOpenTheirPages() throws Exception {
        UserInfoBean me = meWithAFan("13400000010", "13400000011")[0];
        Host host = new Host();
        MoreActivity more = openSettings(host, me);
        assertEquals("1", text(more, R.id.comment_num));
        assertEquals("1", text(more, R.id.favor_num));
        assertEquals("1", text(more, R.id.care_num));
        // Each counter's left edge must not start before the right edge of its row's first child,
        // the label.
        for (int id : new int[] {R.id.favor_num, R.id.care_num, R.id.bulletin_num}) { // beside their row's label, not on it
            View num = more.findViewById(id);
            assertTrue(num.getLeft() >= ((android.view.ViewGroup) num.getParent()).getChildAt(0).getRight());
        }
        more.findViewById(R.id.favor).performClick();
        NotificationActivity page = (NotificationActivity) host.run(Duration.ofSeconds(2));
        // Tapping the favour row opens the notification pager on page index 1, its second page.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.notification_pager)).getCurrentItem());
    }

    @Test
    public void logoutSignsOutAtTheServerAndReturnsToGuidance() throws Exception {
        UserInfoBean me = ProfileJobsTest.user("13400000012");
        Host host = new Host();
        openSettings(host, me).findViewById(R.id.logout).performClick();
        Activity shown = host.run(Duration.ofSeconds(2));
        assertEquals(GuidanceActivity.class, shown.getClass());
        assertFalse(UserSession.getInstance().loggedIn);
        try {
            // After logout the old token must be refused with server error code 4001, showing the
            // logout reached the server and was not only local.
            new ToplistApi(null).getMsgNoticeCount(me.userId, me.token);
            fail("the signed-out token still works");
        } catch (RemoteException e) {
            assertEquals(4001, e.getErrorCode());
        }
    }

    @Test
    public void logoutOfAWeiboUserRevokesTheStoredWeiboToken() throws Exception {
        Backend.get();
        UserSession.clear();
        Host host = new Host();
        Activity guidance = host.launch(Duration.ofSeconds(3));
        // The Weibo helper's login is called directly from the guidance screen with 9, 0 and null
        // as given.
        WeiboApiUtils.getInstance().login(guidance, 9, 0, null);
        host.run(Duration.ofSeconds(3));
        assertTrue(UserSession.getInstance().loggedIn);
        // A valid stored Weibo token right after sign-in is what lets the final check show that
        // logout revoked it.
        assertTrue(AppUtil.readWeiboAccessToken(guidance.getApplicationContext()).isSessionValid());
        host = new Host(); // the app's next start asks the new user for a nick first
        Activity complete = host.launch(Duration.ofSeconds(4));
        ((android.widget.EditText) complete.findViewById(R.id.nick_name)).setText("weibo fan");
        complete.findViewById(R.id.btn_complete_infos).performClick();
        MainActivity main = (MainActivity) host.run(Duration.ofSeconds(4));
        // The myCollection tab shows the own profile, whose settings button is tapped next.
        main.findViewById(R.id.myCollection).performClick();
        host.run(Duration.ofSeconds(3));
        main.getTabActivity().findViewById(R.id.settings_btn).performClick();
        // The activity in front after two seconds is the settings page, whose logout button is
        // tapped.
        host.run(Duration.ofSeconds(2)).findViewById(R.id.logout).performClick();
        host.run(Duration.ofSeconds(2));
        assertFalse(UserSession.getInstance().loggedIn);
        assertFalse(AppUtil.readWeiboAccessToken(guidance.getApplicationContext()).isSessionValid());
    }

    @Test
    public void updateCheckOffersTheServersNewerVersion() throws Exception {
        UserInfoBean me = ProfileJobsTest.user("13400000013");
        Host host = new Host();
        openSettings(host, me).findViewById(R.id.checkupdate).performClick();
        host.run(Duration.ofSeconds(2));
        // With the real version code the server has nothing newer, so the manual check only shows
        // the up-to-date toast.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        // an older client gets the update dialog from the home tab's automatic check
        // (once a day: a second start the same day asks no more)
        int installed = TopListApplication.versionCode;
        // One version lower makes the server's version newer; the finally block restores the value
        // so later tests see the real one.
        TopListApplication.versionCode = installed - 1;
        AlertDialog offer;
        try {
            new Host().launch(Duration.ofSeconds(5));
            offer = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(offer.isShowing());
            TextView log = (TextView) offer.findViewById(R.id.update_content_message);
            assertFalse(log.getText().toString().isEmpty());
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work queued by the dialog's positive button,
            // including the download request.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            DownloadManager downloads = (DownloadManager) offer.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // The first request queued in the DownloadManager must point at the server's download
            // page.
            assertTrue(Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/h5/page/download.html"));
            new Host().launch(Duration.ofSeconds(5));
        } finally {
            TopListApplication.versionCode = installed;
        }
        // The latest dialog is still the first offer, so the second launch on the same day showed
        // none.
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void badgesShowNewMessagesAndNewPostsOfFollowedUsers() throws Exception {
        UserInfoBean[] users = meWithAFan("13400000014", "13400000015");
        UserInfoBean me = users[0], fan = users[1];
        ToplistApi api = new ToplistApi(null);
        // The first user follows the fan back, so the fan's next post counts as a new post of a
        // followed user.
        api.careUncareOp("care", me.userId, fan.userId);
        Host host = new Host();
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(5));
        ToplistMainActivity home = (ToplistMainActivity) main.getTabActivity();
        // Right after launch no followed user has posted anything new, so the red prompt is
        // hidden.
        assertEquals(View.GONE, home.findViewById(R.id.care_red_prompt).getVisibility());

        ProfileJobsTest.post(fan, "a new teapot");
        main.findViewById(R.id.myCollection).performClick(); // the profile's onResume polls
        host.run(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, home.findViewById(R.id.care_red_prompt).getVisibility());
        MsgNoticeCountBean n = api.getMsgNoticeCount(me.userId, me.token).msgNoticeCountBean;
        // The badge must equal the three notices from meWithAFan plus the server's bulletin count;
        // with no bulletins it reads 3.
        assertEquals(1 + 1 + 1 + n.bulletinCount, Long.parseLong(text(main, R.id.msg_count_red_prompt)));
    }
}
