/*
 * Shows the users who favored one item, identified by the item ID from the launching intent, in a
 * list that loads pages of 10. On the first resume one automatic reload fetches page 1 through
 * doPullDown, and the list's load-more footer fetches page mCurrentIndex through doPullUp. Both
 * pass a result receiver to IOServiceHelper, and that receiver fills mFavorList and the adapter.
 * The activity also offers QQ and Weibo login and forwards activity results to the pending Weibo
 * callback.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.toplist.R;
import com.android.toplist.adapter.FavorUsersListAdapter;
import com.android.toplist.bean.FavorUsersDataBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.android.toplist.widget.pulltorefresh.XListView.IXListViewListener;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class AllFavorUsersActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
  private XListView mPullContentListview;

  private PullToRefreshLayout swipeRefreshLayout;

  private DisplayImageOptions options = null;

  private RelativeLayout mRootView;

  /**
   * Read once in onCreate; it stays null when no user is logged in and is then sent as null with
   * each request.
   */
  private String accessToken;

  private String uid;

  static final String TAG = AllFavorUsersActivity.class.getSimpleName();

  private static final int TASK_COMPLETE = 1;

  private static final String EXTRA_CURRENT_ITEM_ID =
    "com.android.toplist.EXTRA_CURRENT_ITEM_ID";

  private String mCurrentItemID;

  /**
   * Set true in onCreate and cleared on the first onResume, so the automatic reload happens once
   * per activity instance and not on every return to the foreground.
   */
  private boolean mIsAutoRefresh = false;

  private WeiboApiUtils$WeiboCallback mWeiboCallback;

  AllFavorUsersHandler mHandler = new AllFavorUsersHandler(this);

  /**
   * Page number the next load-more request asks for; it starts at 1, a reload sets it to 2, and
   * each append with a non-empty bundle increments it.
   */
  int mCurrentIndex = 1;

  FavorUsersListAdapter mListAdapter;

  /**
   * Shared with the adapter and the result receiver, which append to it or replace its contents in
   * place.
   */
  ArrayList<FavorUsersDataBean> mFavorList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.all_favor_users_layout);
    mRootView = (RelativeLayout) findViewById(R.id.root_id);

    if (UserSession.getInstance().userInfo != null) {
      accessToken = UserSession.getInstance().userInfo.token;
      uid = UserSession.getInstance().userInfo.userId;
    }

    mFavorList = new ArrayList<FavorUsersDataBean>();
    Intent intent = getIntent();
    mCurrentItemID = intent.getStringExtra(EXTRA_CURRENT_ITEM_ID);
    initView();
    setAutoRefresh(true);
  }

  @Override
  public void onLoadMore() {
    doPullUp();
  }

  @Override
  public void onRefresh() {

  }

  /**
   * Created lazily and reused; the item click listener is set again on every show.
   */
  CategoryPopupMenu mPopupWindow = null;

  public void showLoginWindow() {
    if (mPopupWindow == null) {
      mPopupWindow = new CategoryPopupMenu(this, R.layout.more_item_menu);
    }
    mPopupWindow.setPopupwindowItemClickListener(new AllFavorUsersPopupClickListener(this));
    mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
  }

  final void qqLogin() {
    // The request code is the hash of PersonalInfoActivity's simple name, the same value
    // weiboLogin uses.
    QQApiUtil.getInstance().login(this, PersonalInfoActivity.class.getSimpleName()
      .hashCode());
  }

  final void weiboLogin(int actionType, ShareInfoBean shareInfo) {
    // The returned callback is kept so onActivityResult can pass the Weibo authorization result on
    // to it.
    mWeiboCallback = WeiboApiUtils.getInstance()
      .login(this, PersonalInfoActivity.class.getSimpleName().hashCode(), actionType, shareInfo);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results are forwarded only after weiboLogin has run; otherwise only the superclass sees
    // them.
    if (mWeiboCallback != null) {
      Logger.e(TAG, "----onActivityResult---main---");
      mWeiboCallback.onAuthResult(requestCode, resultCode, data);
    }
  }

  /**
   * Launches this screen for one item; the ID becomes mCurrentItemID and is sent with every page
   * request, or is null if the extra is missing.
   */
  public static void startActivity(Context context, String itemIdStr) {
    Intent iintent = new Intent(context, AllFavorUsersActivity.class)
      .putExtra(EXTRA_CURRENT_ITEM_ID, itemIdStr);
    context.startActivity(iintent);
  }

  private void initView() {
    LinearLayout btnBack = (LinearLayout) findViewById(R.id.btn_back);

    btnBack.setOnClickListener(this);
    options = new DisplayImageOptions.Builder().showStubImage(R.drawable.user_default_avatar_icon)
      .showImageForEmptyUri(R.drawable.user_default_avatar_icon)
      .showImageOnFail(R.drawable.user_default_avatar_icon)
      .cacheInMemory(true)
      .cacheOnDisc(true)
      .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
      .build();

    mPullContentListview = (XListView) findViewById(R.id.content_listview);
    ScrollView loadingLayout = (ScrollView) mRootView.findViewById(R.id.loading_content);
    // The loading layout is shown in place of the list while the adapter is empty.
    mPullContentListview.setEmptyView(loadingLayout);

    // The list's own pull-down is off and pull-down goes through the PullToRefreshLayout;
    // load-more stays on and reaches doPullUp through onLoadMore, with automatic loading off.
    mPullContentListview.setPullRefreshEnable(false);
    mPullContentListview.setPullLoadEnable(true);
    mPullContentListview.setAutoLoadEnable(false);
    mPullContentListview.setXListViewListener(this);

    mListAdapter = new FavorUsersListAdapter(this, mFavorList);
    mListAdapter.setAdapterListener(new AllFavorUsersLoginListener(this));

    mPullContentListview.setAdapter(mListAdapter);

    swipeRefreshLayout = (PullToRefreshLayout) findViewById(R.id.favor_content_pull_refresh);

  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(AllFavorUsersActivity.class.getSimpleName());
    MobclickAgent.onResume(this);
    AVAnalytics.onResume(this);

    // attach the pull-to-refresh header with its refresh listener to the layout
    uk.co.senab.actionbarpulltorefresh.library.a pullToRefreshSetup =
      AppUtil.pullToRefreshSetup(this).a();
    pullToRefreshSetup.a = new PullRefreshListener(this);
    pullToRefreshSetup.a(swipeRefreshLayout);

    // The flag is cleared before loading so a later resume does not reload; setRefreshing shows
    // the header spinner while page 1 is fetched.
    if (getAutoRefresh()) {
      setAutoRefresh(false);
      swipeRefreshLayout.setRefreshing(true);
      doPullDown();
    }
  }

  public boolean getAutoRefresh() {
    return mIsAutoRefresh;
  }

  public void setAutoRefresh(boolean isAutoRefresh) {
    mIsAutoRefresh = isAutoRefresh;
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(AllFavorUsersActivity.class.getSimpleName());
    MobclickAgent.onPause(this);
    AVAnalytics.onPause(this);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.btn_back:
        finish();
        break;
      default:
        break;
    }
  }

  // refresh mode 1: reload the first page
  final void doPullDown() {
    new IOServiceHelper(this);
    // Always requests page 1 with 10 items in mode 1, so the receiver replaces the list and sets
    // mCurrentIndex to 2.
    IOServiceHelper
      .getFavorUsersList(
        this,
        accessToken,
        uid,
        10,
        1,
        mCurrentItemID,
        new AllFavorUsersActivity$GetFavorUsersListResultReceiver(this, new Handler(),
          1
        ));
  }

  /**
   * Stops both the pull-down header and the load-more footer, whichever one is active.
   */
  final void onLoadFinish() {
    swipeRefreshLayout.setRefreshComplete();
    mPullContentListview.stopLoadMore();
  }

  private void getGroupList() {

  }

  // refresh mode 0: load the next page
  private void doPullUp() {
    new IOServiceHelper(this);
    // Requests page mCurrentIndex with 10 items in mode 0, so the receiver appends; the index
    // advances only when a non-empty bundle arrives.
    IOServiceHelper
      .getFavorUsersList(
        this,
        accessToken,
        uid,
        10,
        mCurrentIndex,
        mCurrentItemID,
        new AllFavorUsersActivity$GetFavorUsersListResultReceiver(this, new Handler(),
          0));
  }
}
