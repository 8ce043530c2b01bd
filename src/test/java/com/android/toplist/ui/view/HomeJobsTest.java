/*
 * Drives the app's home screen under Robolectric against the backend from Backend.get(), one
 * scenario per test. Most tests sign in a new phone number, launch the main activity through a
 * Host, tap views and then read back the texts a user would see. After a tap, host.run is given a
 * time span, and the activity it returns is taken as the screen now in front. The private helpers
 * walk view trees for visible texts, scroll lists to reach a row, fake a finger drag for
 * pull-to-refresh and page the banner to a given ad. The session is held statically across tests,
 * so signIn resets it first.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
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
import com.android.toplist.bean.ADInfoBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.config.ConfigCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric runs these tests on the JVM with a simulated Android framework, which supplies
 * shadowOf, the latest popup window and RuntimeEnvironment.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Signs out the previous test's user (as settings do: session and per-user counts), then in. */
    private static UserInfoBean signIn(String phone) throws Exception {
        UserSession.clear();
        ConfigCache.clearInstance();
        // The returned bean carries the new user's id and token, which a test can pass straight to
        // the API to check the server's state.
        return Start.register(Backend.get(), phone);
    }

    /** The home tab of the signed-in user's main tabs, as the launcher leaves them. */
    private static ToplistMainActivity home(Host host) throws Exception {
        // host.launch is given five seconds, and its result must be MainActivity or the cast
        // throws ClassCastException.
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(5));
        // The home tab is the activity hosted inside the main tabs, not MainActivity itself, so
        // fields such as mMainFragment are reached through getTabActivity().
        return (ToplistMainActivity) main.getTabActivity();
    }

    /** The texts of every row of a list, as the user sees them scrolling through it. */
    private static List<String> rows(AbsListView list) {
        // Each position is bound with a null convertView, so every adapter row is read, including
        // rows the list has not laid out on screen.
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped together with its whole subtree, so text in a collapsed
        // section is never counted.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out. Text is added before the children are visited, so the
        // result follows the depth-first order of each row's layout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Finds the shown view of that id and text in the list, scrolling through its rows, and taps it. */
    private static Activity tapInList(Host host, android.widget.ListView list, int id, String text) throws Exception {
        // setSelection brings position i into view, and the 300 ms run lets the list lay it out,
        // because find only sees children that are attached and shown. The loop stops at the first
        // match, so the same text in a later row is never reached.
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            host.run(Duration.ofMillis(300));
            View view = find(list, id, text);
            if (view != null) {
                view.performClick();
                return host.run(Duration.ofSeconds(3));
            }
        }
        throw new AssertionError("not in the list: " + text);
    }

    private static View find(View view, int id, String text) {
        // isShown also needs every ancestor to be visible and the view to be attached, so a child
        // of a hidden parent is passed over.
        if (!view.isShown()) {
            return null;
        }
        // An id of 0 matches any id, so a caller can search by text alone. The text must equal the
        // whole string, which is why the destination page's brand label is sought as 资生堂 (1),
        // count included.
        if (view instanceof TextView && (id == 0 || view.getId() == id) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags the pull-to-refresh layout down by half its height, as a finger would. */
    static void pull(Host host, View layout) throws Exception {
        // All four events share t as their down time, as one gesture needs, and their event times
        // step by 50 ms so the layout sees a drag with speed.
        long t = SystemClock.uptimeMillis();
        // The finger stays at the horizontal middle and moves from y=5 to a quarter and then half
        // of the height. For an 800-pixel layout that is 5, 200 and 400.
        float x = layout.getWidth() / 2f, h = layout.getHeight();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, h / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, h / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, h / 2, 0));
        // The three seconds let the refresh that the drag starts reach the server and redraw the
        // list before the caller reads it.
        host.run(Duration.ofSeconds(3));
    }

    /** Swipes the home banner to the ad of that code and taps it. */
    private static Activity tapBanner(Host host, MainFragment feed, String code) throws Exception {
        // Each banner image keeps its ad in a tag under the key R.drawable.page. The scan walks
        // the images in order until the code matches, so the index is also the pager position. If
        // no ad has the code, the index runs past the array's end and the lookup throws.
        int index = 0;
        while (!code.equals(((ADInfoBean) feed.mImageViews[index].getTag(R.drawable.page)).code)) {
            index++;
        }
        ViewPager pager = (ViewPager) feed.getView().findViewById(R.id.adv_pager);
        // Paging first makes the tapped image the current one, as a user would swipe to it, and
        // 300 ms lets the pager settle.
        pager.setCurrentItem(index);
        host.run(Duration.ofMillis(300));
        // The click goes to the image view itself, not the pager, and the run after it returns the
        // screen the banner opened.
        feed.mImageViews[index].performClick();
        return host.run(Duration.ofSeconds(3));
    }

    @Test
    public void homeFeedListsThePosts() throws Exception {
        signIn("13200000013");
        ToplistMainActivity home = home(new Host());
        // rows reads the whole adapter, so the three posts pass wherever they sit in the feed, not
        // only above the fold.
        List<String> feed = rows(home.mMainFragment.mPullContentListview);
        assertTrue(feed.toString(), feed.contains("东京药妆店买到的防晒霜，清爽不油腻")
                && feed.contains("京都的抹茶点心，送人很合适") && feed.contains("轻薄的旅行充电宝，能带上飞机"));
    }

    @Test
    public void todaysPickCardShowsTheDaysItem() throws Exception {
        signIn("13200000015");
        ToplistMainActivity home = home(new Host());
        // Host.texts reads the whole activity, so the card's name, tagline, two tags and a want
        // count of 0 are checked without knowing their view ids.
        List<String> texts = Host.texts(home);
        assertTrue(texts.toString(), texts.contains("旅行收纳袋") && texts.contains("出行必备，衣物分类收纳")
                && texts.contains("旅行") && texts.contains("收纳") && texts.contains("0想要"));
    }

    @Test
    public void bannersOpenTheScreenOfTheirType() throws Exception {
        signIn("13200000014");
        Host host = new Host();
        MainFragment feed = home(host).mMainFragment;
        Activity group = tapBanner(host, feed, "GROUP_INFO");
        assertEquals(GroupDetailActivity.class, group.getClass());
        assertTrue(Host.texts(group).toString(), Host.texts(group).contains("日本购物"));
        // One host serves all three taps. Each opened screen is finished so that the next banner
        // tap starts again from the home feed.
        group.finish();
        Activity topic = tapBanner(host, feed, "PRODUCT_CAT");
        assertEquals(ToplistActivity.class, topic.getClass());
        assertTrue(Host.texts(topic).toString(), Host.texts(topic).contains("春季美妆专题"));
        topic.finish();
        // The IWANT banner is checked by the class of the screen it opens, and nothing more.
        assertEquals(GetBannerGoodsActivity.class, tapBanner(host, feed, "IWANT").getClass());
    }

    @Test
    public void rankingBannerListsItsItemsAndARowOpensTheItem() throws Exception {
        signIn("13200000019");
        Host host = new Host();
        MainFragment feed = home(host).mMainFragment;
        // The cast makes the test fail here, before the list is read, if the RANK banner opens any
        // screen other than MyListDetailActivity.
        MyListDetailActivity ranking = (MyListDetailActivity) tapBanner(host, feed, "RANK");
        List<String> texts = rows((AbsListView) ranking.findViewById(R.id.mylist_listview));
        assertTrue(texts.toString(), texts.contains("换季护肤的几件好物") && texts.contains("东京药妆店买到的防晒霜，清爽不油腻"));
        AbsListView list = (AbsListView) ranking.findViewById(R.id.mylist_listview);
        // Position 1 is passed as it is, with no header offset, unlike the rankings-tab test,
        // which adds getHeaderViewsCount(). No row view is passed, so the listener gets null for
        // it.
        list.performItemClick(null, 1, 0);
        Activity item = host.run(Duration.ofSeconds(3));
        assertEquals(ItemDetailActivity.class, item.getClass());
        assertTrue(Host.texts(item).contains("飞东京的长途航班，靠这个颈枕睡了一路"));
    }

    @Test
    public void rankingTabListsTheRankings() throws Exception {
        signIn("13200000018");
        Host host = new Host();
        ToplistMainActivity home = home(host);
        assertTrue(home.findViewById(R.id.rank_red_prompt).isShown()); // rankings not seen yet
        // The tab click switches fragments, and the three-second run lets the ranking list load
        // before it is read.
        home.findViewById(R.id.tab_toplist_rank).performClick();
        host.run(Duration.ofSeconds(3));
        List<String> texts = rows(home.mRankingListFragment.mPullContentListview);
        assertTrue(texts.toString(), texts.contains("换季护肤的几件好物") && texts.contains("让旅途更轻松"));
        assertTrue(!home.findViewById(R.id.rank_red_prompt).isShown());
    }

    @Test
    public void rankingRowOpensItsTopicPage() throws Exception {
        signIn("13200000020");
        Host host = new Host();
        ToplistMainActivity home = home(host);
        home.findViewById(R.id.tab_toplist_rank).performClick();
        host.run(Duration.ofSeconds(3));
        AbsListView list = home.mRankingListFragment.mPullContentListview;
        // Adding getHeaderViewsCount() moves past the list's header rows, so with one header the
        // position passed is 2, which is the second ranking.
        list.performItemClick(null, 1 + ((android.widget.ListView) list).getHeaderViewsCount(), 0);
        Activity topic = host.run(Duration.ofSeconds(3));
        assertEquals(ToplistActivity.class, topic.getClass());
        List<String> texts = Host.texts(topic);
        assertTrue(texts.toString(), texts.contains("旅行好物专题") && texts.contains("让旅途更轻松"));
        // the author, description, view count and product list have room on the screen
        for (int id : new int[] {R.id.name, R.id.desc, R.id.hit_count, R.id.bottom}) {
            // A height above zero shows that each view was laid out with room, not merely present
            // in the tree.
            assertTrue(topic.findViewById(id).getHeight() > 0);
        }
    }

    @Test
    public void tabsNeedASignInForMessagesMineAndShow() throws Exception {
        // Its result is unused: the backend is set up, but no one registers, so the app starts as
        // a guest.
        Backend.get();
        UserSession.clear();
        ConfigCache.clearInstance();
        Application app = RuntimeEnvironment.getApplication();
        Host host = new Host();
        // Starting an activity from the application context, rather than from an activity, needs
        // FLAG_ACTIVITY_NEW_TASK. Here the main screen is started that way instead of through
        // host.launch.
        app.startActivity(new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        MainActivity main = (MainActivity) host.run(Duration.ofSeconds(3));
        for (int tab : new int[] {R.id.myCollection, R.id.show, R.id.pushed}) {
            main.findViewById(tab).performClick();
            host.run(Duration.ofSeconds(1));
            // A guest's tap on a locked tab leaves the home tab checked and shows the login popup
            // in its place.
            assertEquals(R.id.home, main.mRadioGroup.getCheckedRadioButtonId());
            assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
            // The popup is left open after the last tab, the messages tab, so its QQ button can be
            // used below.
            if (tab != R.id.pushed) {
                main.mPopupWindow.closePopupWindow();
                host.run(Duration.ofSeconds(1));
            }
        }
        // signing in with QQ from the popup opens the messages tab asked for
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.wxyy_newregister_button_qq).performClick();
        // Four seconds give the QQ sign-in time to finish and the main screen time to switch to
        // the tab that was asked for.
        host.run(Duration.ofSeconds(4));
        assertTrue(UserSession.getInstance().loggedIn);
        assertEquals(NotificationActivity.class, main.getTabActivity().getClass());
    }

    // the badges
    @Test
    public void messageBadgeCountsTheUnreadAndGoesWhenOpened() throws Exception {
        signIn("13200000012");
        Host host = new Host();
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(5));
        TextView badge = (TextView) main.findViewById(R.id.msg_count_red_prompt);
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString()); // the two bulletins
        main.findViewById(R.id.pushed).performClick();
        // The badge is checked right after the click, before any run, so it must hide at once
        // rather than after the server answers.
        assertTrue(!badge.isShown());
        host.run(Duration.ofSeconds(2));
        assertEquals(NotificationActivity.class, main.getTabActivity().getClass());
        // Moving on to the mine tab shows that the signed-in user reaches it without the login
        // popup.
        main.findViewById(R.id.myCollection).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals(PersonalInfoActivity.class, main.getTabActivity().getClass());
    }

    @Test
    public void destinationOpensFromTheGridAndFromAPlaceTag() throws Exception {
        signIn("13200000016");
        Host host = new Host();
        MainFragment feed = home(host).mMainFragment;
        android.widget.GridView grid = (android.widget.GridView) feed.getView().findViewById(R.id.recommed_dest);
        int tokyo = -1;
        // The loop keeps the last index whose destId is 31, and tokyo stays -1 when no destination
        // has that id.
        for (int i = 0; i < feed.mDestList.size(); i++) {
            tokyo = "31".equals(feed.mDestList.get(i).destId) ? i : tokyo;
        }
        grid.performItemClick(null, tokyo, 0);
        Activity dest = host.run(Duration.ofSeconds(3));
        assertEquals(DestDetailActivity.class, dest.getClass());
        List<String> texts = Host.texts(dest);
        assertTrue(texts.toString(), texts.contains("东京") && texts.contains("购物天堂，银座、新宿、涩谷"));
        dest.finish();
        // The second route finds the 东京 place tag on a feed row by scrolling the list, without
        // using the grid.
        dest = tapInList(host, feed.mPullContentListview, R.id.location_top, "东京");
        assertEquals(DestDetailActivity.class, dest.getClass());
        assertTrue(Host.texts(dest).contains("购物天堂，银座、新宿、涩谷"));
    }

    @Test
    public void brandTagOpensTheBrandPage() throws Exception {
        signIn("13200000017");
        Host host = new Host();
        MainFragment feed = home(host).mMainFragment;
        Activity brand = tapInList(host, feed.mPullContentListview, R.id.tv_brand, "资生堂");
        assertEquals(BrandDetailActivity.class, brand.getClass());
        List<String> texts = Host.texts(brand);
        assertTrue(texts.toString(), texts.contains("日本美妆品牌"));
        brand.finish();
        // a destination's brand tag opens the brand too
        DestDetailActivity.startActivity(brand, "31", "group");
        // The destination page is started from the finishing brand activity as its context. 31 is
        // the same destination id the grid test uses.
        Activity dest = host.run(Duration.ofSeconds(3));
        ((View) find(dest.getWindow().getDecorView(), R.id.tv_brand, "资生堂 (1)").getParent()).performClick();
        brand = host.run(Duration.ofSeconds(3));
        assertEquals(BrandDetailActivity.class, brand.getClass());
        assertTrue(Host.texts(brand).contains("日本美妆品牌"));
    }

    @Test
    public void productRowShowsTheProductAndItsStoreOpensTheBuyLink() throws Exception {
        UserInfoBean me = signIn("13200000021");
        Host host = new Host();
        // Topic 81 is opened through ToplistActivity's own starter from the home tab, without
        // going through the ranking list.
        ToplistActivity.startActivity(home(host), "81");
        ToplistActivity topic = (ToplistActivity) host.run(Duration.ofSeconds(3));
        // mBottom is the topic's product list, and position 1 is its second entry.
        topic.mBottom.performItemClick(null, 1, 0);
        Activity product = host.run(Duration.ofSeconds(3));
        assertEquals(ProductDetailActivity.class, product.getClass());
        List<String> texts = Host.texts(product);
        assertTrue(texts.toString(), texts.contains("保湿化妆水") && texts.contains("官方旗舰店") && texts.contains("120")
                && texts.contains("￥150")); // the store's price, and the same topic's other product in the grid
        // the product's favour goes to the post it is linked to, and its author row opens that post
        product.findViewById(R.id.product_favor_btn).performClick();
        host.run(Duration.ofSeconds(2));
        // The server is asked directly whether product 101 under topic 81 is now favoured by this
        // user, and 1 means it is.
        assertEquals(1, new com.android.toplist.io.ToplistApi(null).getProductInfo(me.userId, me.token, "101", "81")
                .productBean.isCollected);
        product.findViewById(R.id.userinfo_layout).performClick();
        Activity post = host.run(Duration.ofSeconds(3));
        assertTrue(Host.texts(post).toString(), Host.texts(post).contains("春天用的保湿化妆水，清爽好吸收"));
        assertEquals("1", ((TextView) post.findViewById(R.id.favor_count)).getText().toString());
        post.finish();
        ((ViewGroup) product.findViewById(R.id.store_layout)).getChildAt(0).performClick();
        // The first child of the store layout is the store row, and tapping it opens
        // WebviewActivity.
        WebviewActivity web = (WebviewActivity) host.run(Duration.ofSeconds(2));
        String url = shadowOf(web.mWebview).getLastLoadedUrl();
        // Only the local host prefix and the page path with the product id are checked, so the
        // port the backend happens to use does not matter.
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/h5/page/s_detail.html?id=101"));
    }

    @Test
    public void careFeedListsThePostsOfAFollowedEditor() throws Exception {
        signIn("13200000022");
        Host host = new Host();
        ToplistMainActivity home = home(host);
        // The follow of user 1 on their profile has to happen before the care tab is opened, so
        // that its feed holds that editor's posts.
        PersonalInfoActivity.startActivity(home, "1", 0);
        Activity editor = host.run(Duration.ofSeconds(3));
        editor.findViewById(R.id.btn_careuncare).performClick();
        host.run(Duration.ofSeconds(2));
        editor.finish();
        host.run(Duration.ofSeconds(2));
        home.findViewById(R.id.tab_toplist_care).performClick();
        host.run(Duration.ofSeconds(1));
        // After the follow, the care tab shows its red dot and the home tab does not, and only the
        // pull to refresh below clears the care dot.
        assertTrue(home.findViewById(R.id.care_red_prompt).isShown());
        assertTrue(!home.findViewById(R.id.home_red_prompt).isShown());
        MyFavorListFragment care = home.mCareListFragment;
        pull(host, care.getView().findViewById(R.id.swipe_container));
        assertTrue(!home.findViewById(R.id.care_red_prompt).isShown());
        List<String> texts = rows((AbsListView) care.getView().findViewById(R.id.pull_content_listview));
        // The followed editor's two posts appear and the third home post does not, so the care
        // feed is narrowed by follows.
        assertTrue(texts.toString(), texts.contains("东京药妆店买到的防晒霜，清爽不油腻")
                && texts.contains("轻薄的旅行充电宝，能带上飞机") && !texts.contains("京都的抹茶点心，送人很合适"));
    }
}
