package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.session.UserSession;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static UserInfoBean signIn(String phone) throws Exception {
        UserSession.clear();
        return Start.register(Backend.get(), phone);
    }

    /** The home tab of the signed-in user's main tabs, as the launcher leaves them. */
    private static ToplistMainActivity home(Host host) throws Exception {
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(5));
        return (ToplistMainActivity) main.getTabActivity();
    }

    /** The texts of every row of a list, as the user sees them scrolling through it. */
    private static List<String> rows(AbsListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Swipes the home banner to the given ad and taps it. */
    private static Activity tapBanner(Host host, MainFragment feed, int index) throws Exception {
        ViewPager pager = (ViewPager) feed.getView().findViewById(R.id.adv_pager);
        pager.setCurrentItem(index);
        host.run(Duration.ofMillis(300));
        feed.mImageViews[index].performClick();
        return host.run(Duration.ofSeconds(3));
    }

    // job 13
    @Test
    public void homeFeedListsThePosts() throws Exception {
        signIn("13200000013");
        ToplistMainActivity home = home(new Host());
        List<String> feed = rows(home.mMainFragment.mPullContentListview);
        assertTrue(feed.toString(), feed.contains("东京药妆店买到的防晒霜，清爽不油腻")
                && feed.contains("京都的抹茶点心，送人很合适") && feed.contains("轻薄的旅行充电宝，能带上飞机"));
    }

    // job 15
    @Test
    public void todaysPickCardShowsTheDaysItem() throws Exception {
        signIn("13200000015");
        ToplistMainActivity home = home(new Host());
        List<String> texts = Host.texts(home);
        assertTrue(texts.toString(), texts.contains("旅行收纳袋") && texts.contains("出行必备，衣物分类收纳")
                && texts.contains("旅行") && texts.contains("收纳") && texts.contains("0想要"));
    }

    // job 14
    @Test
    public void bannersOpenTheScreenOfTheirType() throws Exception {
        signIn("13200000014");
        Host host = new Host();
        MainFragment feed = home(host).mMainFragment;
        Activity group = tapBanner(host, feed, 2);
        assertEquals(GroupDetailActivity.class, group.getClass());
        assertTrue(Host.texts(group).toString(), Host.texts(group).contains("日本购物"));
        group.finish();
        Activity topic = tapBanner(host, feed, 3);
        assertEquals(ToplistActivity.class, topic.getClass());
        assertTrue(Host.texts(topic).toString(), Host.texts(topic).contains("春季美妆专题"));
    }

    // job 19
    @Test
    public void rankingBannerListsItsItemsAndARowOpensTheItem() throws Exception {
        signIn("13200000019");
        Host host = new Host();
        MainFragment feed = home(host).mMainFragment;
        MyListDetailActivity ranking = (MyListDetailActivity) tapBanner(host, feed, 0);
        List<String> texts = rows((AbsListView) ranking.findViewById(R.id.mylist_listview));
        assertTrue(texts.toString(), texts.contains("换季护肤的几件好物") && texts.contains("东京药妆店买到的防晒霜，清爽不油腻"));
        AbsListView list = (AbsListView) ranking.findViewById(R.id.mylist_listview);
        list.performItemClick(null, 1, 0);
        Activity item = host.run(Duration.ofSeconds(3));
        assertEquals(ItemDetailActivity.class, item.getClass());
        System.out.println("ITEM " + Host.texts(item));
    }

    // job 18
    @Test
    public void rankingTabListsTheRankings() throws Exception {
        signIn("13200000018");
        Host host = new Host();
        ToplistMainActivity home = home(host);
        home.findViewById(R.id.tab_toplist_rank).performClick();
        host.run(Duration.ofSeconds(3));
        List<String> texts = rows(home.mRankingListFragment.mPullContentListview);
        assertTrue(texts.toString(), texts.contains("换季护肤的几件好物") && texts.contains("让旅途更轻松"));
    }

    // job 20
    @Test
    public void rankingRowOpensItsTopicPage() throws Exception {
        signIn("13200000020");
        Host host = new Host();
        ToplistMainActivity home = home(host);
        home.findViewById(R.id.tab_toplist_rank).performClick();
        host.run(Duration.ofSeconds(3));
        AbsListView list = home.mRankingListFragment.mPullContentListview;
        list.performItemClick(null, 1 + ((android.widget.ListView) list).getHeaderViewsCount(), 0);
        Activity topic = host.run(Duration.ofSeconds(3));
        assertEquals(ToplistActivity.class, topic.getClass());
        List<String> texts = Host.texts(topic);
        assertTrue(texts.toString(), texts.contains("旅行好物专题") && texts.contains("让旅途更轻松"));
        System.out.println("TOPIC " + texts + " rows " + rows((AbsListView) topic.findViewById(R.id.bottom)));
    }
}
