/*
 * Exercises an item's detail page and the actions around it: favouring, the list of who favoured,
 * comments and replies, reports, deleting comments and posts, following the owner and sharing. A
 * test often first sets up server state as another user, through ToplistApi or
 * ProfileJobsTest.post. It then signs in the acting user and drives the UI through a Host,
 * checking both the screen and what the server now returns. Popups are read from the application's
 * latest popup window and dialogs through ShadowDialog, so a tap on a menu entry comes right after
 * the tap that opened that menu. ServerRows reads backend table rows by user and field for checks
 * the API cannot make.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.ItemCommentBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.session.UserSession;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerRows;

/** Jobs 23-32: an item's detail page, its favours, comments, report, removal, follow and share. */
@RunWith(RobolectricTestRunner.class)
public class ItemJobsTest {

    /**
     * Unlike the home tests, this one leaves ConfigCache as it is and clears only the session
     * before registering.
     */
    private static UserInfoBean signIn(String phone) throws Exception {
        UserSession.clear();
        return Start.register(Backend.get(), phone);
    }

    /** Starts the app and opens the item's page through its own starter, as a feed row does. */
    private static ItemDetailActivity open(Host host, String itemId) throws Exception {
        // The item page is started from whatever activity the launch leaves in front, and the cast
        // fails if some other screen comes up.
        Activity shown = host.launch(Duration.ofSeconds(4));
        ItemDetailActivity.startActivity(shown, itemId, 0, 0);
        return (ItemDetailActivity) host.run(Duration.ofSeconds(3));
    }

    @Test
    public void detailShowsTheItem() throws Exception {
        signIn("13300000001");
        ItemDetailActivity detail = open(new Host(), "101");
        List<String> texts = Host.texts(detail);
        assertTrue(texts.toString(), texts.contains("好物编辑"));
        assertTrue(texts.toString(), texts.contains("东京药妆店买到的防晒霜，清爽不油腻"));
        assertTrue(texts.toString(), texts.contains("日本购物"));
    }

    private static ToplistApi api() {
        // Every direct server call in these tests goes through a ToplistApi built with null, so
        // server state can be read without the UI.
        return new ToplistApi(null);
    }

    private static View popup() {
        // Robolectric records popup windows on the application's shadow and returns only the
        // newest one, so this must be read right after the tap that opened the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static ItemDataBean item(UserInfoBean viewer, String itemId) throws Exception {
        // The item is fetched as the given viewer, so per-viewer fields such as isCollected and
        // careType belong to that user.
        return api().GetFavorItem(viewer.token, viewer.userId, itemId).destDataBean;
    }

    private static ArrayList<ItemCommentBean> comments(String itemId) throws Exception {
        // Reads the first page of the item's comments with no user id or token. Tests index into
        // it by position, so the order is whatever the server returns.
        return api().getItemCommentList(null, null, 0, 1, itemId).commentBean;
    }

    /** The home feed's row that shows the text, bound afresh. */
    private static View homeRow(MainFragment feed, String text) {
        for (int i = 0; i < feed.mFavorAdapter.getCount(); i++) {
            // Each row is bound again with a throwaway FrameLayout as its parent, so the check
            // sees current adapter data even for rows off screen. The first row that shows the
            // text anywhere in its tree is returned.
            View row = feed.mFavorAdapter.getView(i, null, new android.widget.FrameLayout(feed.getActivity()));
            if (shows(row, text)) {
                return row;
            }
        }
        throw new AssertionError("not in the home feed: " + text);
    }

    @Test
    public void aFeedRowOpensTheDetailAndGetsItsCollectBack() throws Exception {
        // One user writes the post and another opens it, so the collect below favours someone
        // else's post.
        String itemId = ProfileJobsTest.post(signIn("13300000015"), "从首页打开的帖子").itemId;
        signIn("13300000016");
        Host host = new Host();
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(5));
        MainFragment feed = ((ToplistMainActivity) main.getTabActivity()).mMainFragment;
        homeRow(feed, "从首页打开的帖子").findViewById(R.id.row_one).performClick();
        // The started intent is peeked rather than taken, so it stays queued for host.run to start
        // and can still be paired with the detail's result later.
        android.content.Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ItemDetailActivity detail = (ItemDetailActivity) host.run(Duration.ofSeconds(3));
        assertEquals(itemId, detail.mCurrentItemID);
        detail.findViewById(R.id.collect_icon).performClick();
        host.run(Duration.ofSeconds(3));
        // Back finishes the detail at once, as isFinishing confirms, and leaves its result code
        // and intent on the shadow to be handed on.
        detail.findViewById(R.id.layout_back).performClick();
        assertTrue(detail.isFinishing());
        // the system hands the detail's result to the tab that asked for it
        shadowOf(main).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        host.run(Duration.ofSeconds(1));
        // The row is bound again after the result is delivered, so its favour count, now 1 from
        // this single collect, comes from the updated adapter data.
        assertEquals("1", ((TextView) homeRow(feed, "从首页打开的帖子").findViewById(R.id.grid_number)).getText().toString());
    }

    @Test
    public void collectAndUncollectAnItem() throws Exception {
        UserInfoBean me = signIn("13300000002");
        Host host = new Host();
        ItemDetailActivity detail = open(host, "102");
        TextView count = (TextView) detail.findViewById(R.id.favor_count);
        // The count is read before the tap, so the checks are relative: if it shows 5, it must
        // read 6 after the collect and 5 again after the second tap.
        long before = Long.parseLong(count.getText().toString());
        detail.findViewById(R.id.collect_icon).performClick();
        host.run(Duration.ofSeconds(3));
        assertEquals(1, item(me, "102").isCollected);
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        // The second tap goes through the enclosing collect_layout rather than the icon, and it
        // undoes the favour both on the server and on screen.
        detail.findViewById(R.id.collect_layout).performClick();
        host.run(Duration.ofSeconds(3));
        assertEquals(0, item(me, "102").isCollected);
        assertEquals(String.valueOf(before), count.getText().toString());

        // signed out on another phone: the server refuses, the user is told and nothing changes
        api().signOut(me.token, me.userId);
        detail.findViewById(R.id.collect_icon).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before), count.getText().toString());
    }

    @Test
    public void aGuestCollectingSignsInFirstAndTheItemIsCollectedAfter() throws Exception {
        // A registered user writes the post, and then the session is cleared so that the rest runs
        // as a guest.
        String itemId = ProfileJobsTest.post(signIn("13300000013"), "无印良品的收纳盒").itemId;
        UserSession.clear();
        Host host = new Host();
        Activity guidance = host.launch(Duration.ofSeconds(3));

        // on the item's page a guest's heart opens the login popup and sends nothing
        ItemDetailActivity.startActivity(guidance, itemId, 0, 0);
        // With no session, the launch's front screen serves only as a context for starting the
        // item page.
        ItemDetailActivity detail = (ItemDetailActivity) host.run(Duration.ofSeconds(3));
        detail.findViewById(R.id.collect_icon).performClick();
        assertTrue(popup().findViewById(R.id.wxyy_newregister_button_qq).isShown());
        assertEquals("0", ((TextView) detail.findViewById(R.id.favor_count)).getText().toString());

        // on the brand's page the pending collect is sent once the login is announced
        BrandDetailActivity.startActivity(detail, "41");
        BrandDetailActivity brand = (BrandDetailActivity) host.run(Duration.ofSeconds(3));
        int row = 0;
        // Brand 41's item list is scanned by id to find the new post's adapter position. The
        // lookup throws past the end if the post is not in the list.
        while (!itemId.equals(brand.mItemList.get(row).itemId)) {
            row++;
        }
        // The row is bound off screen and its heart is tapped, which for a guest opens the login
        // popup again. The QQ button in that newest popup then signs in.
        brand.mFavorAdapter.getView(row, null, new android.widget.FrameLayout(brand)).findViewById(R.id.grid_icon).performClick();
        popup().findViewById(R.id.wxyy_newregister_button_qq).performClick();
        host.run(Duration.ofSeconds(4));
        // No bean was returned for the guest's new account, so it is read from the session after
        // the sign-in.
        UserInfoBean guest = UserSession.getInstance().userInfo;
        assertTrue(UserSession.getInstance().loggedIn);
        assertEquals(1, item(guest, itemId).isCollected);
    }

    @Test
    public void seeWhoCollectedAnItem() throws Exception {
        UserInfoBean owner = signIn("13300000030");
        String itemId = ProfileJobsTest.post(owner, "十一个人收藏的好物").itemId;
        // Eleven users, i from 31 to 41, each favour the post through the API, so the count shown
        // below is 11.
        for (int i = 31; i <= 41; i++) {
            UserInfoBean fan = signIn("133000000" + i);
            api().CollectItem(fan.userId, fan.token, itemId, true);
        }
        // The viewer signs in after the fans, so the viewer is not one of them.
        signIn("13300000003");
        Host host = new Host();
        ItemDetailActivity detail = open(host, itemId);
        TextView more = (TextView) detail.findViewById(R.id.more_favor_users);
        assertEquals("11", more.getText().toString());
        more.performClick();
        AllFavorUsersActivity all = (AllFavorUsersActivity) host.run(Duration.ofSeconds(3));
        // The first page holds 10 of the 11 favouring users, so one is left for the next page.
        assertEquals(10, all.mListAdapter.getCount());
        assertTrue(Host.texts(all).contains("13300000041"));
        // scrolling to the end loads the next page, and then says there is no more
        all.onLoadMore();
        // The first onLoadMore fetches the eleventh user. The second call below finds nothing more
        // and shows the toast saying so.
        host.run(Duration.ofSeconds(2));
        assertEquals(11, all.mListAdapter.getCount());
        all.onLoadMore();
        host.run(Duration.ofSeconds(2));
        assertEquals("亲，别用力拉我啦，就这么多了^ ^", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readTheCommentsOnAnItem() throws Exception {
        UserInfoBean other = signIn("13300000004");
        api().postComment(other.userId, other.token, "103", "1", "能带上飞机吗？", "", "");
        signIn("13300000005");
        ItemDetailActivity detail = open(new Host(), "103");
        List<String> texts = Host.texts(detail);
        assertTrue(texts.toString(), texts.contains("能带上飞机吗？") && texts.contains("13300000004"));
        // The count label is compared with the size of the API's first page of comments rather
        // than with a fixed number.
        assertEquals(String.valueOf(comments("103").size()), ((TextView) detail.findViewById(R.id.comment_num)).getText().toString());
    }

    @Test
    public void postACommentWithAnEmojiAndAReply() throws Exception {
        UserInfoBean other = signIn("13300000006");
        String itemId = ProfileJobsTest.post(other, "评论用的好物").itemId;
        // The owner leaves the first comment, and the reply further down targets it at index 0.
        api().postComment(other.userId, other.token, itemId, other.userId, "欢迎评论", "", "");
        UserInfoBean me = signIn("13300000007");
        Host host = new Host();
        ItemDetailActivity detail = open(host, itemId);
        detail.findViewById(R.id.face_selected).performClick();
        host.run(Duration.ofSeconds(1));
        // The face button reveals the emoji pager, mFaceview.
        assertEquals(View.VISIBLE, detail.mFaceview.getVisibility());
        // The expected character is taken from the first page's adapter, so the test does not
        // depend on which emoji comes first.
        String emoji = ((com.android.toplist.emoji.Emoji) detail.faceAdapters.get(0).getItem(0)).character;
        emojiGrid(detail).performItemClick(null, 0, 0);
        emojiGrid(detail).performItemClick(null, 1, 0);
        emojiGrid(detail).performItemClick(null, 20, 0); // the page's delete key
        // Two emoji taps and then the delete key must leave exactly the first emoji in the input.
        assertEquals(emoji, detail.mInputComment.getText().toString());
        detail.mInputComment.append("真好看");
        detail.findViewById(R.id.input_button).performClick();
        host.run(Duration.ofSeconds(3));
        // Index 1 is this comment, after the owner's welcome at index 0, and it stores the emoji
        // and the typed text as one string.
        assertEquals(emoji + "真好看", comments(itemId).get(1).commentText);
        assertTrue(Host.texts(detail).contains(emoji + "真好看"));

        // tapping the other user's comment makes the next one a reply to it
        ((ListView) detail.findViewById(R.id.comment_list)).performItemClick(null, 0, 0);
        assertEquals("回复13300000006", detail.mInputComment.getHint().toString());
        detail.mInputComment.setText("谢谢");
        detail.findViewById(R.id.input_button).performClick();
        host.run(Duration.ofSeconds(3));
        ItemCommentBean reply = comments(itemId).get(2);
        // The reply at index 2 points to the first comment's id and to that comment's author,
        // while its own userId stays the sender's.
        assertEquals(comments(itemId).get(0).commentId, reply.replyTo);
        assertEquals(other.userId, reply.replyToUserId);
        assertEquals(me.userId, reply.userId);
    }

    @Test
    public void commentRules() throws Exception {
        // a guest who sends is asked to sign in first
        UserSession.clear();
        // The backend is set up without registering anyone, so the page below opens for a guest.
        Backend.get();
        Host guestHost = new Host();
        Activity guidance = guestHost.launch(Duration.ofSeconds(3));
        ItemDetailActivity.startActivity(guidance, "102", 0, 0);
        ItemDetailActivity asGuest = (ItemDetailActivity) guestHost.run(Duration.ofSeconds(3));
        // The send button is checked before any text is typed.
        assertFalse(asGuest.mSendButton.isEnabled());
        asGuest.mInputComment.setText("游客的评论");
        asGuest.mSendButton.performClick();
        assertTrue(popup().findViewById(R.id.wxyy_newregister_button_qq).isShown());

        // a signed-in user's comment over 250 characters is refused before it is sent
        signIn("13300000017");
        Host host = new Host();
        ItemDetailActivity detail = open(host, "102");
        // new char[251] holds 251 NUL chars, and each is replaced by 好, which gives one character
        // over the 250 limit.
        detail.mInputComment.setText(new String(new char[251]).replace('\0', '好'));
        detail.mSendButton.performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("评论250字以内就好，听话哈", ShadowToast.getTextOfLatestToast());
        // No stored comment starts with 好好 or equals the guest's text, so neither the long comment
        // nor the guest's comment reached the server.
        for (ItemCommentBean c : comments("102")) {
            assertFalse(c.commentText.startsWith("好好") || c.commentText.equals("游客的评论"));
        }
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares against the CharSequence directly. Unlike find in the home tests,
        // hidden views count here too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static GridView emojiGrid(ItemDetailActivity detail) {
        // The pager's attached pages are scanned for the GridView whose adapter is the first face
        // adapter, so that page must already be a child of the pager.
        ViewGroup pager = detail.vp_face;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page instanceof GridView && ((GridView) page).getAdapter() == detail.faceAdapters.get(0)) {
                return (GridView) page;
            }
        }
        throw new AssertionError("no emoji page");
    }

    private static int row(ItemDetailActivity detail, String text) {
        int row = 0;
        // Finds the comment's position in the page's own list by exact text, and throws past the
        // end when the text is absent.
        while (!text.equals(detail.mCommentItemBeanList.get(row).commentText)) {
            row++;
        }
        return row;
    }

    @Test
    public void deleteOwnComment() throws Exception {
        UserInfoBean me = signIn("13300000008");
        api().postComment(me.userId, me.token, "101", "1", "我要删掉这条", "", "");
        // The second comment's id is kept so that it can be removed through the API while the page
        // still shows it.
        String gone = api().postComment(me.userId, me.token, "101", "1", "另一台手机删掉的", "", "").commentBean.commentId;
        Host host = new Host();
        ItemDetailActivity detail = open(host, "101");
        ListView list = (ListView) detail.findViewById(R.id.comment_list);

        // a comment already deleted on another phone: the user is told it failed
        api().removeComment(me.userId, me.token, gone);
        // The row index comes from the page's list, which still holds the comment already removed
        // on the server.
        list.performItemClick(null, row(detail, "另一台手机删掉的"), 0);
        popup().findViewById(R.id.txt_del).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());

        list.performItemClick(null, row(detail, "我要删掉这条"), 0);
        popup().findViewById(R.id.txt_del).performClick();
        host.run(Duration.ofSeconds(3));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the successful delete, no comment by this user remains on item 101, since the
        // other one was removed through the API.
        for (ItemCommentBean c : comments("101")) {
            assertFalse(me.userId.equals(c.userId));
        }
        assertFalse(Host.texts(detail).contains("我要删掉这条"));
    }

    @Test
    public void reportAnItem() throws Exception {
        UserInfoBean me = signIn("13300000009");
        Host host = new Host();
        ItemDetailActivity detail = open(host, "102");
        // The report entry sits in the share popup opened from layout_share.
        detail.findViewById(R.id.layout_share).performClick();
        popup().findViewById(R.id.txt_report).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("顶顶收到举报，会认真处理哒", ShadowToast.getTextOfLatestToast());
        // This user's userreport rows must name item 102 and nothing else.
        assertEquals(List.of("102"), ServerRows.field(Backend.get(), "userreport", me.userId, "item_id"));

        // the same from a row's menu on a brand's page
        String itemId = ProfileJobsTest.post(signIn("13300000018"), "无印良品的笔记本").itemId;
        UserInfoBean reporter = signIn("13300000019");
        Host host2 = new Host();
        // A second Host runs the brand part, started afresh with the new reporter signed in.
        BrandDetailActivity.startActivity(host2.launch(Duration.ofSeconds(4)), "41");
        BrandDetailActivity brand = (BrandDetailActivity) host2.run(Duration.ofSeconds(3));
        int row = 0;
        while (!itemId.equals(brand.mItemList.get(row).itemId)) {
            row++;
        }
        // The more icon of the off-screen row opens the menu popup that holds the report entry.
        brand.mFavorAdapter.getView(row, null, new android.widget.FrameLayout(brand)).findViewById(R.id.more_icon).performClick();
        popup().findViewById(R.id.txt_report).performClick();
        host2.run(Duration.ofSeconds(2));
        assertEquals("顶顶收到举报，会认真处理哒", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(itemId), ServerRows.field(Backend.get(), "userreport", reporter.userId, "item_id"));
    }

    @Test
    public void deleteOwnPostFromTheProfile() throws Exception {
        UserInfoBean me = signIn("13300000010");
        String itemId = ProfileJobsTest.post(me, "不要了的帖子").itemId;
        Host host = new Host();
        // The author opens their own profile, and tag_show switches it to the list of their posts.
        PersonalInfoActivity profile = ProfileJobsTest.openOwnProfile(host, me);
        profile.findViewById(R.id.tag_show).performClick();
        host.run(Duration.ofSeconds(2));
        ItemListFragment posts = profile.mMyShareListFragment;
        // This fresh user has only the one post, so the adapter's first cell is it.
        View cell = posts.mFavorAdapter.getView(0, null, new android.widget.FrameLayout(profile));
        cell.findViewById(R.id.more_icon).performClick();
        popup().findViewById(R.id.txt_del).performClick();
        // Deleting takes the menu entry and then a confirm dialog whose remove button sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remove_item).performClick();
        host.run(Duration.ofSeconds(2));
        // The user's own shares, asked for with page size 10 and page 1, come back empty, and the
        // fragment's list is emptied too.
        assertTrue(api().GetFavorList(me.token, me.userId, 10, 1, "myshare", me.userId).destDataBean.isEmpty());
        assertTrue(posts.mItemList.isEmpty());
    }

    @Test
    public void deleteOwnPostFromTheHomeFeed() throws Exception {
        UserInfoBean me = signIn("13300000014");
        String itemId = ProfileJobsTest.post(me, "首页上删掉的帖子").itemId;
        Host host = new Host();
        MainActivity main = (MainActivity) host.launch(Duration.ofSeconds(5));
        MainFragment feed = ((ToplistMainActivity) main.getTabActivity()).mMainFragment;
        View cell = null;
        // Stops at the first row that shows the title.
        for (int i = 0; cell == null && i < feed.mFavorAdapter.getCount(); i++) {
            View row = feed.mFavorAdapter.getView(i, null, new android.widget.FrameLayout(main));
            cell = shows(row, "首页上删掉的帖子") ? row : null;
        }
        cell.findViewById(R.id.more_icon).performClick();
        popup().findViewById(R.id.txt_del).performClick();
        // On the home feed the confirm dialog's button id is confirm, unlike btn_remove_item on
        // the profile.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(api().GetFavorList(me.token, me.userId, 10, 1, "myshare", me.userId).destDataBean.isEmpty());
    }

    @Test
    public void followAndUnfollowTheOwner() throws Exception {
        UserInfoBean me = signIn("13300000011");
        Host host = new Host();
        ItemDetailActivity detail = open(host, "103");
        TextView care = (TextView) detail.findViewById(R.id.btn_care_uncare);
        // 关注 is the not-following label and 已关注 the following label, and the API's careType for
        // this viewer reads 1 and 0 in those states.
        assertEquals("关注", care.getText().toString());
        care.performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("已关注", care.getText().toString());
        assertEquals(1, item(me, "103").careType);

        // the owner's page, opened from the avatar, offers the unfollow
        detail.findViewById(R.id.user_captor_icon).performClick();
        PersonalInfoActivity owner = (PersonalInfoActivity) host.run(Duration.ofSeconds(3));
        TextView ownerCare = (TextView) owner.findViewById(R.id.btn_careuncare);
        assertEquals("已关注", ownerCare.getText().toString());
        ownerCare.performClick();
        host.run(Duration.ofSeconds(2));
        assertEquals("关注", ownerCare.getText().toString());
        // Unfollowing on the owner's page resets the same careType that the detail page set, as
        // read back through item 103.
        assertEquals(0, item(me, "103").careType);
    }

    @Test
    public void shareAnItemToQZoneWeiboAndWeChat() throws Exception {
        UserInfoBean me = signIn("13300000012");
        Host host = new Host();
        ItemDetailActivity detail = open(host, "101");
        int[] targets = {R.id.layout_share_QQweibo, R.id.layout_share_sina, R.id.layout_share_wxhy, R.id.layout_share_wxpyq};
        // The four targets run in order, and the logged share types read 4, 3, 2, 1 with two rows
        // each, so the two WeChat targets log different types even though they expect the same
        // toast.
        String[] toasts = {"分享到QQ空间成功", "分享到微博成功", "分享到微信成功", "分享到微信成功"};
        for (int i = 0; i < targets.length; i++) {
            // Toasts are reset in each round so that showedToast checks only this share's toast.
            ShadowToast.reset();
            // The share popup is reopened each time, because popup() reads only the newest popup
            // window.
            detail.findViewById(R.id.layout_share).performClick();
            popup().findViewById(targets[i]).performClick();
            host.run(Duration.ofSeconds(3));
            assertTrue(toasts[i] + " / " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(toasts[i]));
        }
        // each share is logged when sent and again when the SDK reports it done
        assertEquals(List.of("4", "4", "3", "3", "2", "2", "1", "1"), ServerRows.field(Backend.get(), "share_stat", me.userId, "share_type"));
    }
}
