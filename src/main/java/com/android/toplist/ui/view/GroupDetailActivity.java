/*
 * Shows one group: a header with moderators, counts and a follow button above a paged list of the
 * group's items. The data is loaded through IOServiceHelper calls whose results come back to the
 * GroupDetailActivity$...ResultReceiver classes on Handlers made by the calling code. onCreate
 * builds the views, and each onResume shows the refresh spinner and calls doPullDown, which
 * reloads the group info and page 1; reaching the list end calls onLoadMore for page
 * mCurrentIndex. The receivers write into package-private fields such as groupDataBean,
 * mGroupList, mCurrentIndex, mIsGroupOwner and mToShareBitMap, which the click handlers and share
 * windows then read, and camera or gallery results pass through onActivityResult to
 * PrintTagActivity.
 */
package com.android.toplist.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.adapter.FavorListAdapter;
import com.android.toplist.bean.GroupDetailDataBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.PostSharePicBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.GroupSharePopupWindow;
import com.android.toplist.widget.GroupShowPopupWindow;
import com.android.toplist.widget.SetBestPopupWindow;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.android.toplist.widget.pulltorefresh.XListView.IXListViewListener;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class GroupDetailActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Shared by the receiver classes as their log tag.
     */
    static final String TAG = GroupDetailActivity.class.getSimpleName();
    /**
     * Key that startActivity writes and onCreate reads into mCurrentGroupID.
     */
    public static final String EXTRA_GROUP_ID = "extra_group_id";

    /**
     * Set by initImageUri; the crop step writes its output here, and request 6 hands it to
     * PrintTagActivity. Being static, it is shared by every instance of the screen.
     */
    private static Uri mCurrentScalePicUri = null;

    private static String mToCollectItemId = null;

    XListView mPullContentListview = null;
    FavorListAdapter mFavorAdapter = null;

    private static final int TASK_COMPLETE = 1;
    private static final int PUSH_AD_AUTO_SCROLL = 2;
    private String mCurrentGroupID = null;
    private static String mCurrentPicPath =null;
    /**
     * Target of the camera capture and the output extra of the gallery pick; set by initImageUri.
     */
    private static Uri mCurrentPicUri= null;
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";

    /* 拍照的照片存储位置 */
    private static final String IMAGE_FILE_SCALE_LOCATION = "file:///sdcard/scaletemp.jpg";

    /**
     * Set to this in onCreate; the receivers read it to show toasts.
     */
    Context mContext;

    private Button mBtnCareUncare;


    /**
     * Its spinner is started by onResume and by the set-best receiver before doPullDown, and ended
     * by onLoadFinish.
     */
    PullToRefreshLayout swipeRefreshLayout;

    GroupSharePopupWindow mSharePopupWindow = null;


    /**
     * Starts empty; the group-info receiver swaps in the moderators list.
     */
    GroupDetailActivity$ImageAdapter mGroupOwnerAdapter = null;
    private GridView groupOwnerList;
    
    CategoryPopupMenu mPopupWindow = null;
    SetBestPopupWindow mBestPopupWindow;

    /**
     * Next page for load-more. Example: a refresh loads page 1 and its receiver sets this to 2, so
     * the next doPullUp asks for page 2, and a non-empty reply raises it to 3.
     */
    int mCurrentIndex = 1;

    /**
     * The favor-list receiver sends message 1 here after every reply, whether it succeeded or
     * failed.
     */
    GroupDetailHandler mHandler = new GroupDetailHandler(this);

    String mUserId = null;
    String mAccessToken = null;

    /**
     * Null until the first successful group-info reply; the share click checks it first.
     */
    GroupDetailDataBean groupDataBean = null;

    private boolean mIsAutoRefresh = false;
    DisplayImageOptions mOptions;
    private WeiboApiUtils$WeiboCallback mWeiboCallback;

    private View mRootView;
    TextView mTitle;
    /**
     * Defaults to 0, so before group info arrives onClick treats the group as not yet followed.
     */
    private int mCurrentGroupCareType;

    /**
     * The same list object is given to FavorListAdapter in initView; the favor-list receiver
     * clears it or appends to it in place.
     */
    ArrayList<ItemDataBean> mGroupList;

    /**
     * Null until the group picture is loaded; until then the share click shows a wait toast
     * instead of the window.
     */
    Bitmap mToShareBitMap = null;

    /**
     * Set by the group-info receiver; it controls the owner options in showShareWindow.
     */
    boolean mIsGroupOwner = false;
    GroupShowPopupWindow mShowPopupWindow = null;

    TextView mGroupItemCount;
    TextView mGroupCareCount;

	/**
	 * Shown by the favor-list receiver when a refresh returns nothing.
	 */
	View emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first because initView and the receivers use it.
        mContext = this;
        // Must exist before initView, which hands this list to FavorListAdapter.
        mGroupList = new ArrayList<ItemDataBean>();
        // Null when the extra is missing; every request then sends a null group id.
        mCurrentGroupID = getIntent().getStringExtra(EXTRA_GROUP_ID);
        // Must come before initView, whose findViewById calls need the layout.
        setContentView(R.layout.group_detail_swipe_refresh_layout);

        initView();


        setAutoRefresh(true);
        // 初始化视图缓存
        mOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.icdefault)
                .showImageForEmptyUri(R.drawable.icdefault).showImageOnFail(R.drawable.icdefault)
                .cacheInMemory(true).cacheOnDisc(true).build();

        // Only a first value; doPullDown reads the session again on every refresh.
        if (UserSession.getInstance().loggedIn) {
            mUserId = UserSession.getInstance().userInfo.userId;
            mAccessToken = UserSession.getInstance().userInfo.token;
        }

    }

    /**
     * Asks for the current user to follow targetUserId. A logged-out user sends null as their own
     * id, and the receiver only shows a toast.
     */
    final void careItemUser(String targetUserId) {

        String mCareUserId = null;
        String mCareAccessToken = null;
        if (UserSession.getInstance().loggedIn) {
            mCareAccessToken = UserSession.getInstance().userInfo.token;
            mCareUserId = UserSession.getInstance().userInfo.userId;
        }
        IOServiceHelper helper = new IOServiceHelper(null);
        helper.careUncareItemOp(mContext,
                "care", mCareUserId, targetUserId,
                new GroupDetailActivity$CareUserResultReceiver(this, new Handler()));
    }

    /**
     * action is "care" or "uncare" as chosen in onClick; the receiver updates the button and
     * follower count from the returned bean.
     */
    private void careUncareGroup(String action) {

        String currentUserId = null;
        String currentToken = null;
        if (UserSession.getInstance().loggedIn) {
            currentToken = UserSession.getInstance().userInfo.token;
            currentUserId = UserSession.getInstance().userInfo.userId;
        }
        final IOServiceHelper helper = new IOServiceHelper(null);
        helper.careUncareGroupOp(mContext,
                action, currentUserId, mCurrentGroupID, new GroupDetailActivity$CareUncareResultReceiver(this, new Handler()));
    }

    /**
     * Crops to a 640 by 640 square JPEG written to mCurrentScalePicUri; the image is not returned
     * in the Intent, so the result handler reads the file URI instead.
     */
    private void cropImageUri(Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        intent.putExtra("output", mCurrentScalePicUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the session again so that a login or logout between refreshes takes effect, clearing
     * both values when logged out. It then reloads the header and page 1 with ten items in mode 1,
     * whose receiver replaces mGroupList and resets mCurrentIndex to 2.
     */
    final void doPullDown() {
        if (UserSession.getInstance().loggedIn) {
            mUserId = UserSession.getInstance().userInfo.userId;
            mAccessToken = UserSession.getInstance().userInfo.token;
        } else {
            mUserId = null;
            mAccessToken = null;
        }
        getGroupInfo(mAccessToken, mUserId);

        IOServiceHelper helper = new IOServiceHelper(this);
        helper.getGroupFavorList(getContext(), mAccessToken, mUserId, 10, 1, "itemgroup",
                new GroupDetailActivity$GetGroupFavorListResultReceiver(this, new Handler(), 1), mCurrentGroupID);
    }

    /**
     * Requests page mCurrentIndex in mode 0. The receiver appends the items and raises the index
     * only when the reply is not empty; an empty reply shows a toast and keeps the index.
     */
    private void doPullUp() {
        String accessToken = null;
        String userId = null;
        if (UserSession.getInstance().loggedIn) {
            userId = UserSession.getInstance().userInfo.userId;
            accessToken = UserSession.getInstance().userInfo.token;
        }
        IOServiceHelper helper = new IOServiceHelper(this);
        helper.getGroupFavorList(getContext(), accessToken, userId, 10,
                mCurrentIndex, "itemgroup",
                new GroupDetailActivity$GetGroupFavorListResultReceiver(this, new Handler(), 0),
                mCurrentGroupID);

    }


    /**
     * The reply goes to GetGroupInfoResultReceiver, which fills the header and the owner flag.
     */
    private void getGroupInfo(String token, String userid) {
        IOServiceHelper helper = new IOServiceHelper(this);
        helper.getGroupInfo(getContext(), 0, 1, mCurrentGroupID, token, userid,
                new GroupDetailActivity$GetGroupInfoResultReceiver(this, new Handler()));
    }

    /**
     * Fixed file URIs shared by the capture, pick and crop requests.
     */
    private void initImageUri() {
        mCurrentPicUri = Uri.parse(IMAGE_FILE_LOCATION);
        mCurrentScalePicUri = Uri.parse(IMAGE_FILE_SCALE_LOCATION);
    }

    /**
     * Wires the header, the list and the pull-to-refresh layout. It reads the views of the content
     * view, so it needs setContentView first.
     */
    private void initView() {
        // 初始化UI
        mTitle = (TextView) findViewById(R.id.txt_name);
        mRootView = findViewById(R.id.main_content);

        LinearLayout backBtn = (LinearLayout) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        Button addItemBtn = (Button) findViewById(R.id.add_group_item);
        LinearLayout shareBtn = (LinearLayout) findViewById(R.id.group_detail_share);

        shareBtn.setOnClickListener(this);
        addItemBtn.setOnClickListener(this);

        // onResume applies the same setup again right after this one, and again
        // on every resume.
        swipeRefreshLayout = (PullToRefreshLayout) this.findViewById(R.id.sr_item_detail_layout);

        // Now setup the PullToRefreshLayout
        uk.co.senab.actionbarpulltorefresh.library.a pullToRefreshSetup = AppUtil.pullToRefreshSetup(this).a();
        // Pull-down events go to GroupDetailRefreshListener.
        pullToRefreshSetup.a = new GroupDetailRefreshListener(this);
        pullToRefreshSetup.a(swipeRefreshLayout);

        mPullContentListview = (XListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
        // Looked up under mRootView, so mRootView must be assigned above.
        emptyView = (ScrollView) mRootView.findViewById(R.id.category_empty_view);
        
        View headerView = getLayoutInflater().inflate(R.layout.group_detail_header, null);
        mBtnCareUncare = (Button) headerView.findViewById(R.id.group_care_btn);
        mGroupItemCount = (TextView) headerView.findViewById(R.id.group_ppjs_count);
        mGroupCareCount = (TextView) headerView.findViewById(R.id.group_ppgz_count);

        groupOwnerList = (GridView) headerView.findViewById(R.id.group_owner_list);
        // The two-argument constructor leaves the moderators list empty until group info arrives.
        mGroupOwnerAdapter = new GroupDetailActivity$ImageAdapter(this, this);
        groupOwnerList.setAdapter(mGroupOwnerAdapter);

        mBtnCareUncare.setOnClickListener(this);

        // Headers are added before setAdapter, which older platform versions require.
        mPullContentListview.addHeaderView(headerView);
        // Pull-down is handled by the surrounding refresh layout, so the list keeps only
        // load-more, which also fires by itself near the end.
        mPullContentListview.setPullRefreshEnable(false);
        mPullContentListview.setPullLoadEnable(true);
        mPullContentListview.setAutoLoadEnable(true);
        mPullContentListview.setXListViewListener(this);

        // 为listview保留顶部的空白区域
        View view = new View(GroupDetailActivity.this.getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
        // A 30-pixel spacer header that cannot be selected.
        mPullContentListview.addHeaderView(view, null, false);

        mFavorAdapter = new FavorListAdapter(this, mGroupList, 1);
        mPullContentListview.setAdapter(mFavorAdapter);
        mFavorAdapter.setAdapterListener(new GroupDetailItemListener(this));

        initImageUri();
    }

    @Override
    public void onLoadMore() {
        // Reaching the list end loads the next page.
        doPullUp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page view in the analytics hooks that onResume opens.
        com.umeng.analytics.b.b(GroupDetailActivity.class.getSimpleName());
        com.umeng.analytics.b.a(this);
        AVAnalytics.onPause(this);
    }

    /**
     * Pull-down on the list itself is turned off in initView, so this callback does nothing.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.b.a(GroupDetailActivity.class.getSimpleName());
        com.umeng.analytics.b.b(this);
        AVAnalytics.onResume(this);

        // Repeats the refresh setup from initView on every resume.
        uk.co.senab.actionbarpulltorefresh.library.a pullToRefreshSetup = AppUtil.pullToRefreshSetup(this).a();
        pullToRefreshSetup.a = new GroupDetailRefreshListener(this);
        pullToRefreshSetup.a(swipeRefreshLayout);

        // Every resume reloads, including a return from the photo, publish and share screens.
        swipeRefreshLayout.setRefreshing(true);
        doPullDown();
    }



    public void setAutoRefresh(boolean isAuto) {
        mIsAutoRefresh = isAuto;
    }

    final void onLoadFinish() {
        // Ends both the pull-down spinner and the load-more footer.
        swipeRefreshLayout.setRefreshComplete();
        mPullContentListview.stopLoadMore();
    }

    final void qqLogin() {
        // Uses the hash of the MainActivity simple name as the request code, as weiboLogin does.
        QQApiUtil.getInstance().login(this, MainActivity.class.getSimpleName().hashCode());
    }

    /**
     * Needs a logged-in user, since userInfo is read without a check; the receiver only shows a
     * toast.
     */
    final void removeItem(String itemId) {
        IOServiceHelper helper = new IOServiceHelper(this);
        helper.removeItem(this, UserSession.getInstance().userInfo.userId,
                UserSession.getInstance().userInfo.token, itemId,
                new GroupDetailActivity$RemoveItemResultReceiver(this, new Handler()));
    }

    final void reportItem(String itemId) {
        // A logged-out user sends null for both values.
        String reportToken = null;
        String reportUserId = null;
        if (UserSession.getInstance().loggedIn) {
            reportToken = UserSession.getInstance().userInfo.token;
            reportUserId = UserSession.getInstance().userInfo.userId;
        }
        IOServiceHelper helper = new IOServiceHelper(null);
        helper.reportItem(this, reportToken, reportUserId, itemId,
                new GroupDetailActivity$ReportResultReceiver(this, new Handler()));
    }

    /**
     * Needs a logged-in user. On success the receiver shows the spinner and calls doPullDown, so
     * the list reloads from page 1.
     */
    final void setGroupItemBest(String bestItemId, String currentGroupType) {
        IOServiceHelper helper = new IOServiceHelper(this);
        helper.setGroupItemBest(this, UserSession.getInstance().userInfo.userId,
                UserSession.getInstance().userInfo.token, bestItemId, currentGroupType,
                new GroupDetailActivity$SetGroupItemBestResultReceiver(this, new Handler()));
    }

    private void showPublishPopupWindow() {
        // Built once; its click listener is set again on every show.
        if (mShowPopupWindow == null) {
            mShowPopupWindow = new GroupShowPopupWindow(this, R.layout.show_group_item_popup, null, mRootView);
        }
        mShowPopupWindow.setItemClickListener(new GroupDetailPopupItemClickListener(this));
        mShowPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The group id travels in EXTRA_GROUP_ID.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, id);
        context.startActivity(intent);
    }

    /**
     * Picks from the gallery with request code 5, using crop extras that write to mCurrentPicUri.
     * onActivityResult hands the picked image, or else that URI, directly to PrintTagActivity,
     * with no separate crop step.
     */
    final void startImageAlbum() {
        Logger.e(TAG, "------mCurrentPicUri=" + mCurrentPicUri);
        Intent intent = new Intent(
                "android.intent.action.PICK",
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", mCurrentPicUri);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        // Request code 5 is handled in onActivityResult.
        startActivityForResult(intent, 5);
    }

    final void startImageCapture() {

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes the full image to mCurrentPicUri; request 4 then leads to
        // cropImageUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPicUri);
        startActivityForResult(intent, 4);
        Logger.e(TAG, "----mCurrentPicPath--" + mCurrentPicPath);
    }

    final void startTxtShow() {
        // A text-only post: no picture path, only the group id.
        PostSharePicBean bean = new PostSharePicBean();
        bean.picPath = null;
        AddIntroActivity.startActivity(GroupDetailActivity.this, bean, mCurrentGroupID);
    }

    /**
     * 设置关注按钮状态
     * 
     * @param careType
     */
    final void updateCareBtnState(int careType) {
        // Stored before the switch so onClick knows whether to send care or uncare. -1 hides the
        // button, 0 and 1 show its two labels, and any other value is stored but leaves the button
        // as it is.
        mCurrentGroupCareType = careType;
        switch (careType) {
            case -1:
                mBtnCareUncare.setVisibility(View.GONE);
                break;
            case 0:
                mBtnCareUncare.setVisibility(View.VISIBLE);
                mBtnCareUncare.setText("关注");
                mBtnCareUncare.setTextColor(getResources().getColor(android.R.color.white));
                mBtnCareUncare.setBackgroundResource(R.drawable.public_gray_shadow_button_bg);
                break;
            case 1:
                mBtnCareUncare.setVisibility(View.VISIBLE);
                mBtnCareUncare.setText("已关注");
                mBtnCareUncare.setTextColor(getResources().getColor(R.color.button_text));
                mBtnCareUncare.setBackgroundResource(R.drawable.public_normal_button_bg);
                break;
            default:
                break;
        }
    }

    final void updateCareCount(long careCount) {
        // Formats the count with the same string resource the group-info receiver uses.
        mGroupCareCount.setText(getResources().getString(R.string.group_care_count, careCount));
    }

    /**
     * Keeps the returned callback so onActivityResult can forward login results to it.
     */
    final void weiboLogin(int type, ShareInfoBean shareInfo) {
        // 微博登录
        mWeiboCallback = WeiboApiUtils.getInstance().login(this, MainActivity.class.getSimpleName().hashCode(),
                type, shareInfo);
    }

    /**
     * 删除对话框的公共属性初始化
     */
    protected Dialog buildDialogBaseProperty(final Activity mContext, final String reportId) {

        // Builds a confirm-or-cancel dialog for reportId without showing it; the caller must call
        // show.
        final Dialog dlgShow = new Dialog(mContext, R.style.DialogActivityTheme);

        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_remove_layout, null);
        dlgShow.setContentView(view);

        Button mConfirmBtn = (Button) dlgShow.findViewById(R.id.remove_double_confirm);
        Button mCancelBtn = (Button) dlgShow.findViewById(R.id.cancel_btn);

        // The confirm listener gets the item id and the dialog; the cancel listener gets only the
        // dialog.
        mConfirmBtn.setOnClickListener(new RemoveItemClickListener2(this, reportId, dlgShow));
        mCancelBtn.setOnClickListener(new DismissDialogClickListener2(this, dlgShow));

        // Only the two buttons close it, not a touch outside.
        dlgShow.setCanceledOnTouchOutside(false);

        return dlgShow;

    }

    public boolean getAutoRefresh() {
        return mIsAutoRefresh;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded while a Weibo callback is held, whatever its request code,
        // before the photo handling below.
        if (mWeiboCallback != null) {
            Logger.e(TAG, "----onActivityResult---main---");
            mWeiboCallback.onAuthResult(requestCode, resultCode, data);
        }
        // Cancelled or failed results skip the photo flow.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                // Camera path: request 4 crops the shot, and the crop comes back as request 6.
                cropImageUri(mCurrentPicUri, 6);
            } else if (requestCode == 5) {
                // Gallery path: the returned URI is used when present; otherwise the crop output
                // at mCurrentPicUri is used.
                Uri pickedUri = (data != null && data.getData() != null) ? data.getData() : mCurrentPicUri;
                if (pickedUri != null) {
                    PrintTagActivity.startActivity(GroupDetailActivity.this, pickedUri,
                            mCurrentGroupID);
                }
            } else if (requestCode == 6) {
                if (mCurrentPicUri != null) {
                    // Crop path: the scaled file written by cropImageUri goes on with the group
                    // id.
                    PrintTagActivity.startActivity(GroupDetailActivity.this, mCurrentScalePicUri,
                            mCurrentGroupID);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();

                break;
            case R.id.group_care_btn:
                if (UserSession.getInstance().loggedIn) {
                    // 0 sends care and 1 sends uncare; any other type sends nothing.
                    if (mCurrentGroupCareType == 0) {
                        careUncareGroup("care");
                    } else if (mCurrentGroupCareType == 1) {
                        careUncareGroup("uncare");
                    }
                } else {
                    // Logged-out users get the login popup instead of the action, here and for the
                    // two buttons below.
                    showLoginWindow();
                }

                break;

            case R.id.add_group_item:

                if (UserSession.getInstance().loggedIn) {
                    showPublishPopupWindow();
                } else {
                    showLoginWindow();
                }
                break;

            case R.id.group_detail_share:
                if (UserSession.getInstance().loggedIn) {
                    // Both the group data and the share bitmap must have arrived; until then a
                    // wait toast is shown.
                    if (groupDataBean != null && mToShareBitMap != null) {
                        // The current user's nickname is passed in the targetUserId slot.
                        showShareGroupWindow(mToShareBitMap, groupDataBean.name, groupDataBean.detail,
                                UserSession.getInstance().userInfo.nickName, groupDataBean.pageUrl,
                                groupDataBean.groupId);
                    } else {
                        Toast.makeText(mContext, "请稍候", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    showLoginWindow();
                }
                break;

              default:
              break;

        }
    }

    public void showLoginWindow() {

        // Built once; its listener is set again on every show.
        if (mPopupWindow == null) {
            mPopupWindow = new CategoryPopupMenu(this, R.layout.login_popup);
        }
        mPopupWindow.setPopupwindowItemClickListener(new GroupDetailLoginPopupListener(this));
        mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    public void showSetBestWindow(String itemId) {
        if (mBestPopupWindow == null) {
            mBestPopupWindow = new SetBestPopupWindow(this, R.layout.set_best_popup);
        }
        mBestPopupWindow.setItemClickListener(new SetBestItemClickListener(this, itemId));
        // toggle shows the popup or hides it when it is already open.
        mBestPopupWindow.toggle(mRootView, Gravity.CENTER, 0, 0);
    }

    public void showShareGroupWindow(Bitmap groupAvatar, final String shareTitle,
            final String shareDesc, String targetUserId, final String shareUrl,
            final String resourceId) {
        // A new popup is built on every call and replaces mSharePopupWindow.
        mSharePopupWindow = new GroupSharePopupWindow(this, R.layout.group_share_popup, false,
                false, targetUserId, false, false);
        mSharePopupWindow.setPopupwindowItemClickListener(new GroupSharePopupListener(this, shareUrl,
                groupAvatar, resourceId, shareTitle, shareDesc, targetUserId));
        mSharePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    public void showShareWindow(Bitmap iconBitmap, final String shareUrl, String shareTitle,
            int itemType, String targetUserId, boolean isCollected, String shareDescription,
            String resourceId) {
        // Example: itemType 0 gives true; any other type gives false.
        boolean isOnRanking = (itemType == 0) ? true : false;
        // True only when the item belongs to the current user and that user is not a moderator;
        // when logged out, mUserId is null and this is false.
        boolean validateBestSet = (targetUserId.equals(mUserId) && !mIsGroupOwner) ? true : false;
        mSharePopupWindow = new GroupSharePopupWindow(this, R.layout.group_share_popup,
                mIsGroupOwner, isOnRanking, shareTitle, validateBestSet, true);
        mSharePopupWindow.setPopupwindowItemClickListener(new ItemSharePopupListener(this, iconBitmap,
                resourceId, shareUrl, isCollected, shareDescription, targetUserId));
        mSharePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

}
