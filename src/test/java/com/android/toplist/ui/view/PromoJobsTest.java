package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.ADInfoBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.session.UserSession;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.ServerRows;

/** Jobs 55-57: the recommendation web page, an "I want it" request, the travel promo page. */
@RunWith(RobolectricTestRunner.class)
public class PromoJobsTest {

    /** Each test is a fresh app process: the share helpers are process-wide and hold the first app's context. */
    @Before
    public void newProcess() {
        // Nulling the cached instance makes the next getInstance call build a helper bound to this
        // test's application context, not an earlier test's.
        ReflectionHelpers.setStaticField(QQApiUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(WeiboApiUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(WXApiUtils.class, "instance", null);
        // Unlike the QQ and Weibo helpers, the WeChat helper is rebuilt right away and registered,
        // so the WeChat share taps below go through a registered API object.
        WXApiUtils.getInstance().getApi().registerApp("YOUR_WEIXIN_APP_ID"); // as TopListApplication.onCreate does
    }

    /**
     * Clearing first drops any session left by an earlier test, so the returned user is the one
     * the app launches as; each test passes its own phone number so server rows from different
     * tests do not mix.
     */
    private static UserInfoBean signIn(String phone) throws Exception {
        UserSession.clear();
        return Start.register(Backend.get(), phone);
    }

    /** Taps the home banner with the given code, as the user swipes to it. */
    private static void tapBanner(Host host, MainActivity main, String code) throws Exception {
        // The banner pager lives in the home tab's MainFragment, reached through the tab activity
        // MainActivity currently hosts.
        MainFragment home = ((ToplistMainActivity) main.getTabActivity()).mMainFragment;
        ViewPager pager = ReflectionHelpers.getField(home, "viewPager");
        // The pager gets an exact 480 by 200 size and position before it is paged, since
        // Robolectric lays nothing out by itself and an unmeasured pager has zero width.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 200);
        // Each banner image view carries its ADInfoBean as a tag keyed by R.drawable.page, so a
        // banner is found by its code, such as IWANT, whatever its position in the server's list.
        for (int i = 0; i < home.mImageViews.length; i++) {
            if (code.equals(((ADInfoBean) home.mImageViews[i].getTag(R.drawable.page)).code)) {
                pager.setCurrentItem(i, false);
                // 300 ms of simulated time lets the page change settle before the click.
                host.run(Duration.ofMillis(300));
                assertTrue(home.mImageViews[i].performClick());
                return;
            }
        }
        // Reached only when no image view's tag has the code, for example when the server sends no
        // such banner.
        fail("no " + code + " banner");
    }

    private static String recommendPage() {
        // The server's base URL comes from the toplist.server system property; the page is its
        // /mobile path, which is also the URL the WebView must load first.
        return System.getProperty("toplist.server") + "/mobile";
    }

    @Test
    public void recommendationPageOpensItemLinksOnTheShareScreen() throws Exception {
        signIn("13500000055");
        Host host = new Host();
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(4));
        ((ToplistMainActivity) main.getTabActivity()).mMainFragment.mRecommendView.findViewById(R.id.recommendation).performClick();
        // Running one second brings the page opened by the recommendation button to the front.
        RecommentWebviewActivity page = (RecommentWebviewActivity) host.run(Duration.ofSeconds(1));
        WebView web = (WebView) page.findViewById(R.id.recomment_webview);
        // The shadow records the last URL handed to the WebView, which proves the activity itself
        // loads the recommendation page.
        assertEquals(recommendPage(), shadowOf(web).getLastLoadedUrl());

        // the page lists the recommended items; the user taps one's link
        String html = new String(new URL(recommendPage()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The page is fetched again over HTTP because Robolectric's WebView renders nothing; the
        // item's title and description must be in the served HTML.
        assertTrue(html, html.contains("旅行收纳袋") && html.contains("出行必备，衣物分类收纳"));
        // Takes the first single-quoted href; double-quoted attributes do not match this pattern.
        Matcher link = Pattern.compile("href='([^']*)'").matcher(html);
        assertTrue(link.find());
        // Calling the activity's WebViewClient by hand plays the user's tap, since the shadow
        // WebView does no navigation of its own.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        Activity share = host.run(Duration.ofSeconds(1));
        assertEquals(ShareGoodsActivity.class, share.getClass());
        // The link must lead to item 71, which reaches ShareGoodsActivity as the EXTRA_ITEM_ID
        // string extra.
        assertEquals("71", share.getIntent().getStringExtra("EXTRA_ITEM_ID"));
    }

    @Test
    public void recommendationPageAsksAGuestToSignIn() throws Exception {
        // Backend.get is called only for what it sets up; its result is not kept.
        Backend.get();
        UserSession.clear();
        Host host = new Host();
        Activity guidance = host.launch(Duration.ofSeconds(3));
        // The page is started straight from the guidance screen that a signed-out launch shows, so
        // a guest reaches it without the home tab.
        guidance.startActivity(new android.content.Intent(guidance, RecommentWebviewActivity.class));
        RecommentWebviewActivity page = (RecommentWebviewActivity) host.run(Duration.ofSeconds(1));
        WebView web = (WebView) page.findViewById(R.id.recomment_webview);
        // A guest's tap on an item link must open the login popup instead of the share screen, as
        // the next lines check.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, recommendPage() + "?item=71");
        PopupWindow login = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(login.isShowing());
        // The recommendation page stays in front; nothing replaces it during 500 ms.
        assertEquals(page, host.run(Duration.ofMillis(500)));
        // its WeChat row signs the guest in
        login.getContentView().findViewById(R.id.wxyy_newregister_button_weixin).performClick();
        // Three seconds cover the WeChat sign-in answer and the registration call before the
        // session is checked.
        host.run(Duration.ofSeconds(3));
        assertTrue(UserSession.getInstance().loggedIn);
    }

    @Test
    public void iWantItIsSentOnceShared() throws Exception {
        UserInfoBean me = signIn("13500000056");
        Host host = new Host();
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(4));
        tapBanner(host, main, "IWANT");
        GetBannerGoodsActivity want = (GetBannerGoodsActivity) host.run(Duration.ofSeconds(2));
        Button done = (Button) want.findViewById(R.id.btn_finish);
        ((EditText) want.findViewById(R.id.et_contact)).setText("wx want56");
        // Typing a contact alone leaves the finish button disabled; only a completed share enables
        // it.
        assertFalse(done.isEnabled());
        want.findViewById(R.id.btn_wx).performClick();
        // Two seconds let the WeChat share answer come back, which enables the finish button.
        host.run(Duration.ofSeconds(2));
        assertTrue(done.isEnabled());
        done.performClick();
        host.run(Duration.ofSeconds(2));
        assertTrue(want.isFinishing());
        // ServerRows.field lists one column of the user's rows in the iwant table; a single entry
        // holding the typed contact shows the request was sent exactly once.
        assertEquals("[wx want56]", ServerRows.field(Backend.get(), "iwant", me.userId, "contact").toString());
    }

    @Test
    public void travelPageShowsWhoWantsItAndOpensAfterSharing() throws Exception {
        UserInfoBean me = signIn("13500000057");
        // Collecting item 101 beforehand puts the signed-in user among those who want it, which
        // the name check below relies on.
        new ToplistApi(null).CollectItem(me.userId, me.token, "101", true);
        Host host = new Host();
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(4));
        tapBanner(host, main, "JKTOUR");
        TravelActivity travel = (TravelActivity) host.run(Duration.ofSeconds(2));
        assertEquals(me.nickName, ((TextView) travel.findViewById(R.id.tv_user_name)).getText().toString());
        Button done = (Button) travel.findViewById(R.id.btn_finish);
        assertFalse(done.isEnabled());
        travel.findViewById(R.id.btn_wx).performClick();
        host.run(Duration.ofSeconds(2));
        assertTrue(done.isEnabled());
        // The share is logged in share_stat; the check only needs some category to contain jktour.
        assertTrue(ServerRows.field(Backend.get(), "share_stat", me.userId, "category").contains("jktour"));
        done.performClick();
        // No wait is needed: the enabled finish button closes the page at once.
        assertTrue(travel.isFinishing());
    }

    @Test
    public void iWantItFromARecommendationLinkCarriesTheReason() throws Exception {
        UserInfoBean me = signIn("13500000156");
        Host host = new Host();
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(4));
        // Starting ShareGoodsActivity directly with item 71 skips the web page itself.
        ShareGoodsActivity.startActivity(main, "71"); // as the recommendation page's item link does
        ShareGoodsActivity want = (ShareGoodsActivity) host.run(Duration.ofSeconds(2));
        Button done = (Button) want.findViewById(R.id.btn_finish);
        ((EditText) want.findViewById(R.id.reason_content)).setText("出差常用");
        ((EditText) want.findViewById(R.id.contact_content)).setText("wx want156");
        want.findViewById(R.id.share_toWX_frend).performClick();
        host.run(Duration.ofSeconds(2));
        // Reason and contact are filled before the share, so once the WeChat share answers, the
        // finish button is enabled.
        assertTrue(done.isEnabled());
        done.performClick();
        host.run(Duration.ofSeconds(2));
        assertTrue(want.isFinishing());
        // The typed reason is stored in the reason column of this user's single iwant row.
        assertEquals("[出差常用]", ServerRows.field(Backend.get(), "iwant", me.userId, "reason").toString());
    }
}
