/*
 * Runs the group, sharing and posting flows under Robolectric, checking both what the screens show
 * and what the server stored, read back through ToplistApi and ServerRows. Before each test, the
 * static instances of the QQ, Weibo and WeChat helpers are nulled, and the WeChat API is
 * registered again. A test signs in either as a fresh phone user or as the seeded moderator,
 * launches MainActivity with Host.launch, and then opens the group tab or a group page by its id.
 * Screens started for a result are answered by hand. pickFromAlbum acts as the album, while
 * returnResult and addTag hand back the tag search screen, so the order of requests queued on the
 * caller matters.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.EditText;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.ItemPicsBean;
import com.android.toplist.bean.PhoneLoginDataBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.provider.TopListProviderHelper;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.android.toplist.session.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ServerRows;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    /** Each test is a fresh app process: the share helpers are process-wide and hold the first app's context. */
    @Before
    public void newProcess() {
        // Each helper's static instance field is nulled, so no helper object created under an
        // earlier test's application stays in place for this one.
        ReflectionHelpers.setStaticField(QQApiUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(WeiboApiUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(WXApiUtils.class, "instance", null);
        // The registration is made again on the WeChat helper that getInstance now returns,
        // because the registration held by the cleared instance is gone.
        WXApiUtils.getInstance().getApi().registerApp("YOUR_WEIXIN_APP_ID"); // as TopListApplication.onCreate does
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static UserInfoBean signIn(String phone) throws Exception {
        // Clearing first leaves the newly registered phone user as the only user in the session.
        UserSession.clear();
        return Start.register(Backend.get(), phone);
    }

    /** Signs the seeded moderator of groups 12 and 13 in through the app's phone login, stored as a login stores it. */
    private static UserInfoBean signInModerator() throws Exception {
        UserSession.clear();
        Backend.get();
        // phoneLogin returns the seeded moderator's id, token and user name. The bean copies them
        // and reuses the id and token as its open id and open token.
        PhoneLoginDataBean d = new ToplistApi(null).phoneLogin("13500000002", "editor2", "86").phoneLoginDataBean;
        UserInfoBean user = new UserInfoBean();
        user.userId = d.userId;
        user.token = d.token;
        user.nickName = d.userName;
        user.nickIsSet = 1;
        user.openId = d.userId;
        user.openToken = d.token;
        // Inserting the bean through TopListProviderHelper stores the moderator where the app
        // reads the signed-in user, as a real login would.
        TopListProviderHelper.insertUser(app(), user);
        return user;
    }

    /** The signed-in user's main tabs, as the launcher leaves them. */
    private static MainActivity launch(Host host) throws Exception {
        // The launch gets four seconds, longer than the other steps. The cast fails at once if the
        // launcher leaves any screen other than MainActivity in front.
        return (MainActivity) host.launch(Duration.ofSeconds(4));
    }

    @Test
    public void groupListShowsTheSectionsAndOpensAGroup() throws Exception {
        signIn("13500000046");
        Host host = new Host();
        MainActivity main = launch(host);
        main.findViewById(R.id.group).performClick();
        host.run(Duration.ofSeconds(3));
        // The group list runs as the tab's embedded activity, so it is read with getTabActivity
        // and not taken from host.run.
        GroupListActivity list = (GroupListActivity) main.getTabActivity();
        List<String> texts = Host.texts(list);
        assertTrue(texts.toString(), texts.contains("推荐圈子"));
        assertTrue(texts.toString(), texts.contains("美妆护肤") && texts.contains("日本购物") && texts.contains("数码控"));

        // a row opens the group's page with its posts
        list.mRecommendList.performItemClick(null, 2, 0);
        // Clicking position 2 of the recommended list with no view must open GroupDetailActivity,
        // showing the group's name and one of its posts.
        Activity detail = host.run(Duration.ofSeconds(3));
        assertEquals(GroupDetailActivity.class, detail.getClass());
        texts = Host.texts(detail);
        assertTrue(texts.toString(), texts.contains("日本购物") && texts.contains("飞东京的长途航班，靠这个颈枕睡了一路"));
        // a pull reloads the page, and the bar goes once it has
        HomeJobsTest.pull(host, detail.findViewById(R.id.sr_item_detail_layout));
        // HomeJobsTest.pull drags the refresh layout and runs the host; once the reload has
        // finished, the layout must no longer report refreshing.
        assertFalse(((PullToRefreshLayout) detail.findViewById(R.id.sr_item_detail_layout)).isRefreshing());
    }

    @Test
    public void applyForAGroup() throws Exception {
        UserInfoBean me = signIn("13500000047");
        Host host = new Host();
        MainActivity main = launch(host);
        main.findViewById(R.id.group).performClick();
        host.run(Duration.ofSeconds(2));
        Activity list = main.getTabActivity();
        list.findViewById(R.id.add_new_group_btn).performClick();
        Activity form = host.run(Duration.ofSeconds(1));
        // The add button on the group tab must open the application form itself, not some other
        // screen.
        assertEquals(AddGroupActivity.class, form.getClass());
        ((EditText) form.findViewById(R.id.gruopNameEditText)).setText("露营装备");
        ((EditText) form.findViewById(R.id.gruopBriefEditText)).setText("帐篷、炉具和睡袋");
        ((EditText) form.findViewById(R.id.gruopOwnerBrietText)).setText("周末常去露营");
        ((EditText) form.findViewById(R.id.weixin)).setText("camper47");
        ((EditText) form.findViewById(R.id.phoneEditText)).setText("13500000047");
        form.findViewById(R.id.buttonCommit).performClick();
        host.run(Duration.ofSeconds(2));
        // The confirmation is a custom dialog, and its downLoadTitle view carries the received
        // message checked here.
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.downLoadTitle);
        assertEquals("顶顶已经收到啦", title.getText().toString());
        // The user's group_applications rows must hold exactly one name, the one typed into the
        // form.
        assertEquals("[露营装备]", ServerRows.field(Backend.get(), "group_applications", me.userId, "name").toString());
    }

    @Test
    public void followAndUnfollowAGroup() throws Exception {
        UserInfoBean me = signIn("13500000049");
        Host host = new Host();
        GroupDetailActivity.startActivity(launch(host), "13");
        GroupDetailActivity detail = (GroupDetailActivity) host.run(Duration.ofSeconds(3));
        Button care = (Button) detail.findViewById(R.id.group_care_btn);
        // For a user registered just now, group 13 starts unfollowed, so the button shows the
        // follow label before the first tap.
        assertEquals("关注", care.getText().toString());
        care.performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("已关注", care.getText().toString());
        ToplistApi api = new ToplistApi(null);
        // careType is read back from the server after each tap, 1 after the follow and 0 after the
        // unfollow, so the button label and the stored state are checked together.
        assertEquals(1, api.GetGroupInfo(1, 1, "13", me.token, me.userId).groupDataBean.careType);
        care.performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("关注", care.getText().toString());
        assertEquals(0, api.GetGroupInfo(1, 1, "13", me.token, me.userId).groupDataBean.careType);
    }

    @Test
    public void moderatorMarksAPostBest() throws Exception {
        UserInfoBean mod = signInModerator();
        Host host = new Host();
        GroupDetailActivity.startActivity(launch(host), "12");
        GroupDetailActivity detail = (GroupDetailActivity) host.run(Duration.ofSeconds(3));
        int row = 0;
        // Finds the row index of item 101 by its id in the loaded mGroupList; the item must be on
        // the first page the screen loaded.
        while (!"101".equals(detail.mGroupList.get(row).itemId)) {
            row++;
        }
        // The row view is built straight from the adapter, so where the item sits on screen does
        // not matter.
        View cell = detail.mFavorAdapter.getView(row, null, detail.mPullContentListview);
        cell.findViewById(R.id.more_icon).performClick();
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        // The owner actions are visible because the signed-in user is the seeded moderator of
        // group 12.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.group_owner_action).getVisibility());
        menu.findViewById(R.id.group_set_item_best).performClick();
        host.run(Duration.ofSeconds(2));
        // Choosing best opens a second popup, a grid with two best types. Its position 1 is
        // chosen, and the item then reads back bestType 22 from the server.
        GridView types = (GridView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.best_gridview);
        assertEquals(2, types.getCount());
        types.performItemClick(null, 1, 0);
        host.run(Duration.ofSeconds(2));
        assertEquals("加精成功", ShadowToast.getTextOfLatestToast());
        assertEquals(22, new ToplistApi(null).GetFavorItem(mod.token, mod.userId, "101").destDataBean.bestType);
    }

    @Test
    public void shareAGroupToWeChat() throws Exception {
        signIn("13500000051");
        Host host = new Host();
        GroupDetailActivity.startActivity(launch(host), "11");
        GroupDetailActivity detail = (GroupDetailActivity) host.run(Duration.ofSeconds(3));
        detail.findViewById(R.id.group_detail_share).performClick();
        // The share button opens a popup, and the WeChat friends option in it is pressed directly.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_share_wxhy).performClick();
        host.run(Duration.ofSeconds(2));
        assertTrue(ShadowToast.showedToast("分享到微信成功"));
    }

    /**
     * Plays the album: it writes the picked picture into the file the screen asked for and answers OK. The
     * device keeps that file on /sdcard; here it is a temporary file, the screen's picture file pointed at it.
     */
    private static void pickFromAlbum(Activity caller) throws Exception {
        // Both the caller's queue of requests for a result and the application's queue of started
        // intents must hold the pick; each get call also takes that intent off its queue.
        ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(Intent.ACTION_PICK, shadowOf(app()).getNextStartedActivity().getAction());
        // A 64 by 64 JPEG of a single colour is written to a temp file that is deleted when the
        // JVM exits, so the screen has real image bytes to read.
        File out = File.createTempFile("album", ".jpg");
        out.deleteOnExit();
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream o = new FileOutputStream(out)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The result intent passed below is empty, so the picture reaches the screen only through
        // mCurrentPicUri. The field is set by reflection on the class itself when static, and on
        // the caller otherwise.
        Field file = caller.getClass().getDeclaredField("mCurrentPicUri");
        file.setAccessible(true);
        file.set(Modifier.isStatic(file.getModifiers()) ? null : caller, Uri.fromFile(out));
        // Delivers RESULT_OK for the original pick request, which runs the caller's result
        // handling.
        shadowOf(caller).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void postPicturesToAGroup() throws Exception {
        UserInfoBean me = signIn("13500000052");
        Host host = new Host();
        GroupDetailActivity.startActivity(launch(host), "11");
        GroupDetailActivity detail = (GroupDetailActivity) host.run(Duration.ofSeconds(3));
        detail.findViewById(R.id.add_group_item).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.eachlocal_option).performClick();
        pickFromAlbum(detail);
        Activity tags = host.run(Duration.ofSeconds(1));
        // After the pick, the tags screen comes up, and its done button leads to the post
        // composer.
        assertEquals(PrintTagActivity.class, tags.getClass());
        tags.findViewById(R.id.user_add_mutipic_done).performClick();
        Activity post = host.run(Duration.ofSeconds(1));
        assertEquals(AddMutiPicActivity.class, post.getClass());
        ((EditText) post.findViewById(R.id.input_edittxt)).setText("山里的清晨");
        post.findViewById(R.id.OK_btn).performClick();
        host.run(Duration.ofSeconds(3));
        assertTrue(ShadowToast.showedToast("发布成功"));
        // The first item of a ten-item page of group 11 must be this post, with the typed text and
        // exactly one picture.
        ItemDataBean item = new ToplistApi(null).GetGroupFavorList(me.token, me.userId, 10, 1, "itemgroup", "11").destDataBean.get(0);
        assertEquals("山里的清晨", item.itemDetail);
        assertEquals(1, item.itemPics.size());
    }

    /** Plays the system for a screen started for a result: hands the finished screen's result to its caller. */
    private static void returnResult(Activity caller, Activity finished) {
        // Pairs the oldest unanswered request for a result on the caller with the finished
        // screen's result code and data.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** On the tags screen: opens a tag row's search, types, and taps the suggestion that shows that text. */
    private static void chooseTag(Host host, Activity tags, int row, String typed, String suggestion) throws Exception {
        tags.findViewById(row).performClick();
        SearchAdviseActivity search = (SearchAdviseActivity) host.run(Duration.ofSeconds(1));
        // A null typed value skips typing, so the list shows what it offers for an empty field,
        // such as tags the user added earlier.
        if (typed != null) {
            ((EditText) search.findViewById(R.id.editText_search)).setText(typed);
            host.run(Duration.ofSeconds(1));
        }
        ListView list = (ListView) search.findViewById(R.id.advise_list);
        int i = 0;
        // Walks adapter positions until a row's tv_name matches the suggestion; this loop ends
        // only when some row matches.
        while (!suggestion.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText().toString())) {
            i++;
        }
        // Clicking the matching row picks it and must finish the search screen, whose result
        // returnResult then delivers.
        list.getAdapter().getView(i, null, list).performClick();
        assertTrue(search.isFinishing());
        returnResult(tags, search);
    }

    /** On the tags screen: types a brand or place the lists lack and adds it as the user's own tag. */
    private static void addTag(Host host, Activity tags, int row, String typed) throws Exception {
        tags.findViewById(row).performClick();
        SearchAdviseActivity search = (SearchAdviseActivity) host.run(Duration.ofSeconds(1));
        ((EditText) search.findViewById(R.id.editText_search)).setText(typed);
        host.run(Duration.ofSeconds(1));
        assertEquals(typed, ((TextView) search.findViewById(R.id.ToAddTextView)).getText().toString());
        search.findViewById(R.id.add_tag_layout).performClick();
        assertTrue(search.isFinishing());
        // No result is handed back for an added tag. The pending request is only taken off the
        // queue, so the next returnResult pairs with its own search.
        shadowOf(tags).getNextStartedActivityForResult();
    }

    @Test
    public void tagAPictureWithBrandPlaceAndPrice() throws Exception {
        UserInfoBean me = signIn("13500000053");
        Host host = new Host();
        MainActivity main = launch(host);
        main.findViewById(R.id.show).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.eachlocal_option).performClick();
        pickFromAlbum(main);
        Activity tags = host.run(Duration.ofSeconds(1));
        // the server's brands and places are offered while typing
        chooseTag(host, tags, R.id.user_modify_snap_brand_ll, "资生", "资生堂");
        // The chosen brand must now appear on the tags screen.
        assertTrue(Host.texts(tags).contains("资生堂"));
        // a brand and a place the user adds are kept in the user's lists, offered the next time
        addTag(host, tags, R.id.user_modify_snap_brand_ll, "北欧杂货");
        // With nothing typed, the brand added just before is offered as a suggestion, which shows
        // that it was kept for the user.
        chooseTag(host, tags, R.id.user_modify_snap_brand_ll, null, "北欧杂货");
        addTag(host, tags, R.id.user_modify_snap_place_ll, "大阪");
        chooseTag(host, tags, R.id.user_modify_snap_place_ll, null, "大阪");
        chooseTag(host, tags, R.id.user_modify_snap_place_ll, "东", "东京");
        // For the price row, the typed amount stays and the chosen suggestion supplies its unit,
        // so the screen shows the two joined as one text.
        chooseTag(host, tags, R.id.user_modify_snap_price_ll, "1200", "日元");
        List<String> shown = Host.texts(tags);
        assertTrue(shown.toString(), shown.contains("北欧杂货") && shown.contains("东京") && shown.contains("1200日元"));

        tags.findViewById(R.id.user_add_mutipic_done).performClick();
        Activity post = host.run(Duration.ofSeconds(1));
        post.findViewById(R.id.OK_btn).performClick();
        host.run(Duration.ofSeconds(3));
        ItemPicsBean pic = new ToplistApi(null).GetFavorList(me.token, me.userId, 10, 1, "myshare", me.userId).destDataBean.get(0).itemPics.get(0);
        // The stored picture carries the tag id of the place chosen from the server's list, and
        // the price reads back as the amount typed, with its unit in tagType.
        assertEquals("31", pic.locList.get(0).tagId);
        assertEquals("1200", pic.priceList.get(0).title);
        assertEquals("JPY", pic.priceList.get(0).tagType);
        // the brand the user's tag named is made, with its name as its page's title
        BrandDetailActivity.startActivity(main, pic.brandList.get(0).tagId);
        // Opening the brand by the tag id stored on the picture shows the name the user added as
        // the page title, so the server created that brand.
        assertEquals("北欧杂货", ((TextView) host.run(Duration.ofSeconds(3)).findViewById(R.id.fav_page_title)).getText().toString());
    }

    @Test
    public void writeATextPostInAGroup() throws Exception {
        UserInfoBean me = signIn("13500000054");
        Host host = new Host();
        GroupDetailActivity.startActivity(launch(host), "13");
        GroupDetailActivity detail = (GroupDetailActivity) host.run(Duration.ofSeconds(3));
        detail.findViewById(R.id.add_group_item).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_from_txt).performClick();
        Activity write = host.run(Duration.ofSeconds(1));
        // The text option of the add popup opens AddIntroActivity instead of the album.
        assertEquals(AddIntroActivity.class, write.getClass());
        ((EditText) write.findViewById(R.id.inputText)).setText("降噪耳机在地铁上很好用");
        write.findViewById(R.id.share_ok_Btn).performClick();
        host.run(Duration.ofSeconds(3));
        ItemDataBean item = new ToplistApi(null).GetGroupFavorList(me.token, me.userId, 10, 1, "itemgroup", "13").destDataBean.get(0);
        assertEquals("降噪耳机在地铁上很好用", item.itemDetail);
        // The newest item of group 13 must hold the written text and belong to this user.
        assertEquals(me.userId, item.userId);
        // The group page is started again from the writing screen, so it loads afresh and lists
        // the new post.
        GroupDetailActivity.startActivity(write, "13");
        GroupDetailActivity page = (GroupDetailActivity) host.run(Duration.ofSeconds(3));
        assertTrue(Host.texts(page).contains("降噪耳机在地铁上很好用"));
        // the text post, which has no picture, opens its detail
        page.mFavorAdapter.getView(0, null, new android.widget.FrameLayout(page)).findViewById(R.id.row_two_subtitle).performClick();
        // Row 0 is built from the adapter with a throwaway parent, and a tap on its subtitle opens
        // the item detail for the posted item's id.
        assertEquals(item.itemId, ((ItemDetailActivity) host.run(Duration.ofSeconds(3))).mCurrentItemID);
    }

    @Test
    public void addASecondPictureToAGroupPost() throws Exception {
        UserInfoBean me = signIn("13500000152");
        Host host = new Host();
        GroupDetailActivity.startActivity(launch(host), "13");
        GroupDetailActivity detail = (GroupDetailActivity) host.run(Duration.ofSeconds(3));
        detail.findViewById(R.id.add_group_item).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.eachlocal_option).performClick();
        pickFromAlbum(detail);
        host.run(Duration.ofSeconds(1)).findViewById(R.id.user_add_mutipic_done).performClick();
        AddMutiPicActivity post = (AddMutiPicActivity) host.run(Duration.ofSeconds(1));
        // the add tile: album again, tags, next: the post being written (single task) takes the second picture
        post.mAddItemView.findViewById(R.id.griditem_pic).performClick();
        // The add tile reopens the same popup, and the album option in it leads to the pick that
        // follows.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.eachlocal_option).performClick();
        pickFromAlbum(post);
        host.run(Duration.ofSeconds(1)).findViewById(R.id.user_add_mutipic_done).performClick();
        // The intent from the done button is taken from the application's queue. It must target an
        // activity declared singleTask, so the composer that is already open receives it.
        Intent again = shadowOf(app()).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        // The intent is handed to the open composer through callActivityOnNewIntent, as the system
        // would do for a running singleTask activity; the picture count then goes from one to two.
        new Instrumentation().callActivityOnNewIntent(post, again);
        assertEquals(2, post.totalPicCount);
        // removing the first picture leaves only the second to be posted
        post.mMutiPicLayout.getChildAt(0).findViewById(R.id.griditem_remove_pic).performClick();
        // The first tile's remove button was pressed just before, so OK posts only the picture
        // that is left.
        post.findViewById(R.id.OK_btn).performClick();
        host.run(Duration.ofSeconds(3));
        // still a post of the group
        ItemDataBean item = new ToplistApi(null).GetGroupFavorList(me.token, me.userId, 10, 1, "itemgroup", "13").destDataBean.get(0);
        assertEquals(me.userId, item.userId);
        // The post still belongs to this user in group 13 and has a single picture, so the removed
        // picture was not sent.
        assertEquals(1, item.itemPics.size());
    }
}
