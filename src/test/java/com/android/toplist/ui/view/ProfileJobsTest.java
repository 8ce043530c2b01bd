/*
 * Exercises the signed-in user's profile and another user's page against the test backend. user
 * resets the session and config cache and registers a phone, post uploads a small JPEG as a share
 * item, and openOwnProfile launches the app and opens the profile tab. ToplistApi calls set up
 * collects, follows and reads outside the UI. Because user replaces the stored session each time,
 * the last user registered in a test is the one the launched app runs as, so tests register the
 * other party first. Each test then checks fragment lists, shown texts, toasts or the server's
 * record.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.FansCareBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.config.ConfigCache;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 33-37: a user's profile, its four lists, and the V application. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** Starts the app for the stored user (me) and opens the "我的" tab, as the user does. */
    static PersonalInfoActivity openOwnProfile(Host host, UserInfoBean me) throws Exception {
        // launch runs the host for four seconds. Then the profile tab button is clicked and the
        // host runs three more seconds before the current tab activity is cast to the profile
        // page.
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(4));
        main.findViewById(R.id.myCollection).performClick();
        host.run(Duration.ofSeconds(3));
        return (PersonalInfoActivity) main.getTabActivity();
    }

    /** Registers the phone and stores it as the signed-in user of a freshly started app (no counts cached yet). */
    static UserInfoBean user(String phone) throws Exception {
        UserSession.clear();
        // Both the session and the config cache are reset before registering, so nothing stored by
        // an earlier test reaches this user's app start.
        ConfigCache.clearInstance();
        return Start.register(Backend.get(), phone);
    }

    static ItemDataBean post(UserInfoBean u, String text) throws Exception {
        // A 16x16 bitmap filled blue and compressed at JPEG quality 90 into a temp file gives the
        // upload a real image. The stream is closed before the upload so the file is complete.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = File.createTempFile("post", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Posts the text with a brand, a place, price 100 in JPY and the image Uri. destDataBean
        // is the created item, whose itemId the list tests compare.
        return new ToplistApi(null).postGroupShareItem(u.token, u.userId, text, "", "无印良品", "", "东京", "100", "JPY",
                Uri.fromFile(file), "", "txt").destDataBean;
    }

    /**
     * Keeps the list's order, so comparing with List.of checks both the content and the order of
     * the ids.
     */
    private static List<String> ids(ArrayList<ItemDataBean> items) {
        List<String> out = new ArrayList<>();
        for (ItemDataBean i : items) {
            out.add(i.itemId);
        }
        return out;
    }

    @Test
    public void ownProfileShowsTheUsersNameCountsAndOwnerButtons() throws Exception {
        UserInfoBean me = user("13400000001");
        post(me, "my first post");
        PersonalInfoActivity profile = openOwnProfile(new Host(), me);
        List<String> texts = Host.texts(profile);
        assertTrue(texts.toString(), texts.contains("13400000001"));
        assertTrue(texts.toString(), texts.contains("设置") && texts.contains("添加好友") && texts.contains("申请达人认证"));
        // One post was made, so the cached user info on the page must report a share count of 1.
        assertEquals(1L, profile.mCurrentUserInfobean.shareCount);
    }

    @Test
    public void wishListAndPostsListTheUsersItems() throws Exception {
        // The other user posts first, so that me, registered second, is the session user when the
        // app starts. me then collects that item through the API.
        ItemDataBean theirs = post(user("13400000003"), "their post");
        UserInfoBean me = user("13400000002");
        ItemDataBean mine = post(me, "my post");
        new ToplistApi(null).CollectItem(me.userId, me.token, theirs.itemId, true);

        Host host = new Host();
        PersonalInfoActivity profile = openOwnProfile(host, me);
        // The favor list is the page shown on opening, and it must hold only the collected item,
        // not me's own post.
        assertEquals(List.of(theirs.itemId), ids(profile.mMyFavorListFragment.mItemList));
        profile.findViewById(R.id.tag_show).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals(List.of(mine.itemId), ids(profile.mMyShareListFragment.mItemList));
    }

    @Test
    public void followingsAndFansListTheFollowedUsers() throws Exception {
        UserInfoBean star = user("13400000004");
        UserInfoBean me = user("13400000005");
        // me follows star through the API. That puts one row in me's followings and puts me among
        // star's fans.
        new ToplistApi(null).careUncareOp("care", me.userId, star.userId);

        Host host = new Host();
        PersonalInfoActivity profile = openOwnProfile(host, me);
        profile.findViewById(R.id.tag_focus).performClick();
        host.run(Duration.ofSeconds(2));
        ArrayList<FansCareBean> cares = profile.mMyCareListFragment.mFansCareList;
        assertEquals(1, cares.size());
        assertEquals("13400000004", cares.get(0).userName);
        assertTrue(Host.texts(profile).contains("13400000004"));

        // the followed user's page, opened from a list row, shows the follow state and me among the fans
        PersonalInfoActivity.startActivity(profile, star.userId, PersonalInfoActivity$FROM.FROM_TOP_LIST);
        // Opening star's page from the profile must show the followed state, because the session
        // user is me.
        PersonalInfoActivity starPage = (PersonalInfoActivity) host.run(Duration.ofSeconds(3));
        assertTrue(Host.texts(starPage).contains("已关注"));
        assertTrue(!starPage.findViewById(R.id.apply_v_btn).isShown()); // the V application is the user's own
        starPage.findViewById(R.id.tag_fans).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals(me.userId, starPage.mMyFansListFragment.mFansCareList.get(0).userId);
    }

    @Test
    public void aFanIsFollowedBackFromTheFansList() throws Exception {
        UserInfoBean fan = user("13400000009");
        UserInfoBean me = user("13400000019");
        // The fan follows me, not the reverse, so the fans list row first offers the follow button
        // text.
        new ToplistApi(null).careUncareOp("care", fan.userId, me.userId);
        Host host = new Host();
        PersonalInfoActivity profile = openOwnProfile(host, me);
        profile.findViewById(R.id.tag_fans).performClick();
        host.run(Duration.ofSeconds(2));
        android.widget.Button follow = (android.widget.Button) profile.mMyFansListFragment.getView().findViewById(R.id.care_button);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        host.run(Duration.ofSeconds(2));
        // After the click, the row's careType must become 2, and me's care list read back from the
        // server must now start with the fan.
        assertEquals(2, profile.mMyFansListFragment.mFansCareList.get(0).careType);
        assertEquals(fan.userId, new ToplistApi(null).getCareList(me.userId, me.userId, me.token, 10, 1).mFansCareList.get(0).userId);
    }

    /**
     * Casts the view found by id to EditText and sets its text, and the form reads these fields on
     * submit.
     */
    private static void fill(android.app.Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void applyForVSendsTheFormAndTheStatusPageShowsIt() throws Exception {
        UserInfoBean me = user("13400000006");
        Host host = new Host();
        PersonalInfoActivity profile = openOwnProfile(host, me);
        profile.findViewById(R.id.apply_v_btn).performClick();
        ApplyVActivity form = (ApplyVActivity) host.run(Duration.ofSeconds(1));
        // All four fields are filled with valid values so the submit passes the form checks.
        fill(form, R.id.edittext_resume, "collects teapots");
        fill(form, R.id.edittext_weibo, "teapot_weibo");
        fill(form, R.id.edittext_wei_xin, "teapot_wx");
        fill(form, R.id.edittext_phone, "13400000006");
        form.findViewById(R.id.btn_summit).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("顶顶已经收到啦", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The server must hold the application with status 0. In the test below, a refused form
        // leaves the status at -2, so the two values tell a sent form from an unsent one.
        assertEquals(0L, new ToplistApi(null).getApplyVInfo(me.userId, me.token).applyVDataBean.applyStatus);

        // the profile now offers the application's status page, which shows it
        Host host2 = new Host();
        PersonalInfoActivity again = openOwnProfile(host2, me);
        assertTrue(Host.texts(again).contains("达人审核中"));
        again.findViewById(R.id.apply_v_btn).performClick();
        ApplyVStatusActivity status = (ApplyVStatusActivity) host2.run(Duration.ofSeconds(2));
        List<String> texts = Host.texts(status);
        assertTrue(texts.toString(), texts.contains("13400000006") && texts.contains("审核中"));
        // The title bar's left button must lie above the content block, which checks the page's
        // layout order.
        assertTrue(status.findViewById(R.id.titlebar_leftbtn).getTop() < status.findViewById(R.id.apply_info_content).getTop());
    }

    @Test
    public void applyForVChecksTheFormBeforeSending() throws Exception {
        UserInfoBean me = user("13400000007");
        Host host = new Host();
        openOwnProfile(host, me).findViewById(R.id.apply_v_btn).performClick();
        ApplyVActivity form = (ApplyVActivity) host.run(Duration.ofSeconds(1));
        // Submitting the empty form first shows the self-introduction message, and nothing is
        // sent.
        form.findViewById(R.id.btn_summit).performClick();
        assertEquals("自我介绍要认真填哟", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.edittext_resume, "collects teapots");
        fill(form, R.id.edittext_weibo, "teapot_weibo");
        fill(form, R.id.edittext_wei_xin, "teapot_wx");
        // A phone number with a country prefix is refused by the form's phone check even though
        // all other fields are valid.
        fill(form, R.id.edittext_phone, "+8613400000007");
        form.findViewById(R.id.btn_summit).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals("粗心了哦，手机号输错了", ShadowToast.getTextOfLatestToast());
        // The server must still have no application for this user after both refused submits.
        assertEquals(-2L, new ToplistApi(null).getApplyVInfo(me.userId, me.token).applyVDataBean.applyStatus);
    }

    @Test
    public void guestSignsInWithQQFromTheProfilesLoginPopup() throws Exception {
        UserInfoBean star = user("13400000008");
        // The session is cleared after registering, so the app starts as a guest and star exists
        // only on the server.
        UserSession.clear();
        Host host = new Host();
        android.app.Activity guidance = host.launch(Duration.ofSeconds(3));
        PersonalInfoActivity.startActivity(guidance, star.userId, PersonalInfoActivity$FROM.FROM_TOP_LIST);
        PersonalInfoActivity page = (PersonalInfoActivity) host.run(Duration.ofSeconds(2));
        assertTrue(Host.texts(page).contains("13400000008"));
        // The login window is opened directly, and its QQ button is found in the latest popup
        // Robolectric tracks for the application.
        page.showLoginWindow();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.wxyy_newregister_button_qq).performClick();
        host.run(Duration.ofSeconds(3));
        assertTrue(UserSession.getInstance().loggedIn);
        // After the QQ sign-in the session must be logged in, and its user info must carry source
        // type 3.
        assertEquals(3, UserSession.getInstance().userInfo.sourceType);
    }
}
