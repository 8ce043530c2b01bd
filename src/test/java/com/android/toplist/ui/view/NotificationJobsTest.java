/*
 * Exercises the four pages of the messages tab against the test backend. openMessages prepares a
 * user with a fan, launches the main activity and switches to the tab, and it stores host, main,
 * me and fan in fields that page, notices and the tests then read. After a page is shown, the
 * tests read the fragment's list directly and ask the API for unread counts, expecting the count
 * for that page to be zero. The bulletin test also reads the tab's visible texts through shown and
 * opens rows through click.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.bean.MsgNoticeCountBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.ToplistApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 42-45: the messages tab's pages (comments, collected by others, new fans, bulletins). */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    /**
     * These fields are only set by openMessages, so it must run before page or notices in each
     * test. Otherwise host and me are null.
     */
    private Host host;
    private MainActivity main;
    private UserInfoBean me, fan;

    /** A fan comments on, collects and follows my post; I open the messages tab. */
    private NotificationActivity openMessages(String mePhone, String fanPhone) throws Exception {
        // users[0] is the owner and users[1] the fan. Each test passes its own phone pair so users
        // from different tests never share data on the backend.
        UserInfoBean[] users = SettingsJobsTest.meWithAFan(mePhone, fanPhone);
        me = users[0];
        fan = users[1];
        host = new Host();
        main = (MainActivity) host.launch(Duration.ofSeconds(5));
        main.findViewById(R.id.pushed).performClick();
        host.run(Duration.ofSeconds(3));
        // The pushed button switches the main activity's tab, and the current tab activity is cast
        // to the messages page.
        return (NotificationActivity) main.getTabActivity();
    }

    /**
     * Clicks the tab with the given view id inside the messages page and runs the host for 3
     * seconds. It returns the same activity so a call can wrap openMessages directly.
     */
    private NotificationActivity page(NotificationActivity messages, int tab) throws Exception {
        messages.findViewById(tab).performClick();
        host.run(Duration.ofSeconds(3));
        return messages;
    }

    private MsgNoticeCountBean notices() throws Exception {
        // Asks the backend directly with me's id and token, bypassing the UI, so the asserted
        // counts are what the server holds after a page was viewed. The API object is built with a
        // null argument.
        return new ToplistApi(null).getMsgNoticeCount(me.userId, me.token).msgNoticeCountBean;
    }

    @Test
    public void commentsPageListsCommentsOnMyItemsAndClearsTheirCount() throws Exception {
        NotificationActivity messages = openMessages("13400000020", "13400000021");
        // The first comment in the fragment's list must be the fan's comment, and the same text
        // must be on screen.
        assertEquals("nice teapot", messages.mCommentListFragment.mCommentList.get(0).commentText);
        assertTrue(Host.texts(messages).contains("nice teapot"));
        assertEquals(0, notices().commentCount);
    }

    @Test
    public void favorPageListsWhoCollectedMyItems() throws Exception {
        NotificationActivity messages = page(openMessages("13400000022", "13400000023"), R.id.tag_favor);
        assertEquals(fan.userId, messages.mFavorByOthersListFragment.collectByOthersBean.get(0).userId);
        assertEquals(0, notices().favorCount);
    }

    @Test
    public void fansPageListsMyNewFollowers() throws Exception {
        NotificationActivity messages = page(openMessages("13400000024", "13400000025"), R.id.tag_focus);
        assertEquals(fan.userId, messages.mFocusListFragment.fansCareList.get(0).userId);
        assertTrue(Host.texts(messages).contains("13400000025"));
        assertEquals(0, notices().careCount);
    }

    /** The texts shown on a view (a tab: its name, and its unread count while there is one). */
    private static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        // isShown gates both branches, so a hidden view, or a hidden group with all its children,
        // adds nothing. Children are walked depth-first in child order. For example, a tab with a
        // visible name and a visible count of 2 gives [name, "2"], and once the count view is
        // hidden it gives only [name].
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void bulletinsPageListsBulletinsAndOpensTheirTargets() throws Exception {
        NotificationActivity messages = openMessages("13400000026", "13400000027");
        // Before the bulletin page is opened, its tab must show an unread count of 2.
        assertTrue(shown(messages.findViewById(R.id.tag_bulletin)).contains("2"));
        page(messages, R.id.tag_bulletin);
        List<String> texts = Host.texts(messages);
        assertTrue(texts.toString(), texts.contains("达人认证开放申请") && texts.contains("欢迎加入，发布你的第一件好物吧"));
        assertEquals(1, shown(messages.findViewById(R.id.tag_bulletin)).size()); // read: the count is gone

        // a TALENT bulletin opens the V-application status, a GROUP_LIST one the groups tab
        ListView list = (ListView) messages.mBulletinListFragment.getView().findViewById(R.id.pull_content_listview);
        // Opening a TALENT row leads to the application status page. That page must show the
        // owner's phone, which it can only have fetched, since the row has none.
        click(list, "TALENT");
        Activity status = host.run(Duration.ofSeconds(2));
        assertEquals(ApplyVStatusActivity.class, status.getClass());
        assertTrue(Host.texts(status).contains("13400000026")); // fetched: a bulletin carries no name
        click(list, "GROUP_LIST");
        MainActivity tabs = (MainActivity) host.run(Duration.ofSeconds(3));
        // A GROUP_LIST row brings back the main activity, and the check is on which tab it now
        // shows.
        assertEquals(GroupListActivity.class, tabs.getTabActivity().getClass());
    }

    private void click(ListView list, String code) {
        // Scans positions through getItemAtPosition, so rows that aren't ADInfoBean, such as
        // headers, are skipped. The first row whose code matches is clicked with a null view and
        // with id equal to the position. If none matches, an AssertionError names the code.
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof com.android.toplist.bean.ADInfoBean && code.equals(((com.android.toplist.bean.ADInfoBean) row).code)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + code + " row");
    }
}
