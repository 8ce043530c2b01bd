/*
 * Exercises the entry points for finding friends under Robolectric against the in-process backend:
 * searching by phone number, listing and following Weibo friends, sharing invites, and the prompt
 * a guest gets. Every test clears UserSession, registers its user through Start.register and
 * starts SearchFriendsActivity from a throwaway caller. After each click, Host.run returns the
 * screen the test drives next. Results are checked in three ways: the texts gathered by
 * Host.texts, the latest toast, and the share_stat rows read back with ServerRows.field.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.session.UserSession;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import server.ServerRows;
import server.ToplistServer;

@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {

    /** An activity to start screens from, as the screens that hold the entry points do. */
    static Activity caller() {
        // Each call builds a new Activity and brings it through Robolectric's setup() to the
        // resumed state, so it can start other screens.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Job 58: search friends by nickname. */
    @Test
    public void searchByNicknameListsTheUser() throws Exception {
        ToplistServer server = Backend.get();
        UserSession.clear();
        // Both numbers are registered so the backend holds users to find; the search below targets
        // the second number and expects exactly one match.
        Start.register(server, "13600000581");
        Start.register(server, "13600000582");
        Host host = new Host();
        SearchFriendsActivity.startActivity(caller());
        Activity search = host.run(Duration.ofMillis(300));
        search.findViewById(R.id.findtelhponefriend).performClick();
        Activity find = host.run(Duration.ofMillis(300));
        assertEquals(GetFriendActivity.class, find.getClass());
        EditText edit = (EditText) find.findViewById(R.id.edt_search);
        edit.setText("13600000582");
        // onEditorAction fires the field's editor-action handling as the keyboard's action key
        // would; setting the text alone does not trigger the search here.
        edit.onEditorAction(3);
        // Two seconds leaves room for the search request to complete before the list adapter is
        // counted.
        host.run(Duration.ofSeconds(2));
        ListView list = (ListView) find.findViewById(R.id.list_to_focus);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Host.texts(find).contains("13600000582"));
        // Tapping the single result must open PersonalInfoActivity for that user, and the searched
        // number must appear among the page's texts.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity page = host.run(Duration.ofSeconds(2));
        assertEquals(PersonalInfoActivity.class, page.getClass());
        assertTrue(Host.texts(page).contains("13600000582"));
    }

    /** Job 59: find the Weibo friends who use the app, follow them all. */
    @Test
    public void weiboFriendsAreFoundAndFollowed() throws Exception {
        ToplistServer server = Backend.get();
        // This user is created straight through ToplistApi.Regist with the name friend591,
        // bypassing Start.register. The session is cleared afterwards, so only the user registered
        // next is signed in.
        new ToplistApi(null).Regist(2, "13600000591", "t591", "", "m", "0", "0", "", "", "", "friend591");
        UserSession.clear();
        Start.register(server, "13600000592");
        Host host = new Host();
        SearchFriendsActivity.startActivity(caller());
        Activity search = host.run(Duration.ofMillis(300));
        search.findViewById(R.id.find_frends).performClick();
        Activity friends = host.run(Duration.ofSeconds(3));
        assertEquals(GetWeiboFriendsActivity.class, friends.getClass());
        assertTrue(Host.texts(friends).contains("friend591"));
        // A positive width means the follow-all view was laid out; a view left gone would measure
        // zero, so this also checks that the option is offered.
        assertTrue(friends.findViewById(R.id.follow_all_txt).getWidth() > 0);
        friends.findViewById(R.id.follow_all_txt).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("成功粉TA，眼光很赞", ShadowToast.getTextOfLatestToast());
        ListView rows = (ListView) friends.findViewById(R.id.list_to_focus);
        String button = null;
        // Scans the visible row views for the one titled friend591 and reads its action button
        // text. If no row matches, button stays null and the assertion below fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.title_text)).getText().toString().equals("friend591")) {
                button = ((TextView) row.findViewById(R.id.action_button)).getText().toString();
            }
        }
        assertEquals("已关注", button);
    }

    /** Job 60: invite friends by sharing the app to WeChat; the share and its success are counted. */
    @Test
    public void inviteThroughWeChatIsSharedAndCounted() throws Exception {
        ToplistServer server = Backend.get();
        UserSession.clear();
        UserInfoBean me = Start.register(server, "13600000601");
        Host host = new Host();
        SearchFriendsActivity.startActivity(caller());
        Activity search = host.run(Duration.ofSeconds(1));
        search.findViewById(R.id.shareToWx).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("分享到微信成功", ShadowToast.getTextOfLatestToast());
        // Two share_stat rows are expected, in this order: one category for starting the share and
        // one for its success.
        assertEquals(Arrays.asList("friend", "friend_ok"), ServerRows.field(server, "share_stat", me.userId, "category"));
    }

    /** The QZone invite is shared and counted too; the invite entry asks a guest to sign in first. */
    @Test
    public void qzoneInviteAndGuestGate() throws Exception {
        ToplistServer server = Backend.get();
        UserSession.clear();
        UserInfoBean me = Start.register(server, "13600000602");
        Host host = new Host();
        SearchFriendsActivity.startActivity(caller());
        Activity search = host.run(Duration.ofSeconds(1));
        search.findViewById(R.id.share_toQQzone).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("分享到QQ空间成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("friend", "friend_ok"), ServerRows.field(server, "share_stat", me.userId, "category"));
        // Both rows carry the same share_type, so the start and the success of the share are
        // recorded under one channel.
        assertEquals(Arrays.asList("4", "4"), ServerRows.field(server, "share_stat", me.userId, "share_type"));

        // From here on nobody is signed in, so the same app runs as a guest.
        UserSession.clear();
        Activity caller = caller();
        caller.startActivity(new Intent(caller, MoreActivity.class));
        Activity more = host.run(Duration.ofMillis(300));
        more.findViewById(R.id.addfriends).performClick();
        // Host.run handing back the same MoreActivity shows that the add-friends tap opened no
        // screen; the popup that is showing instead is the sign-in prompt.
        assertEquals(more, host.run(Duration.ofMillis(300)));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
