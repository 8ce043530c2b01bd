/*
 * Shows one brand's page: a list header with the brand title, favor and share counts and
 * description, above a paged pull-to-refresh list of items. onCreate reads the brand id and an
 * optional destination id from the intent, builds the views, loads page 1 and requests the brand
 * info. Each network call goes through static IOServiceHelper methods with a ResultReceiver that
 * calls back into this activity's package-private members, such as mItemList, mCurrentIndex,
 * mFavorAdapter and updateBrandInfo. A local login broadcast receiver is registered in initView
 * and unregistered in onDestroy.
 */
package com.android.toplist.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.adapter.FavorListAdapter;
import com.android.toplist.bean.BrandDataBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.GroupSharePopupWindow;
import com.android.toplist.widget.MyBrandLayout;
import com.avos.avoscloud.AVAnalytics;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandDetailActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = BrandDetailActivity.class.getSimpleName();
	
	/**
	 * Passed as the refresh mode in doPullDown, so its value 1 also selects the receiver's
	 * replace-the-list branch.
	 */
	private static final int TASK_COMPLETE = 1;
	
	/**
	 * Written by the two startActivity helpers and read back by parseIntent, so these keys must
	 * stay in step.
	 */
	private static final String EXTRA_BRAND_ID = "com.android.toplist.ui.view.EXTRA_BRAND_ID";
	private static final String EXTRA_DEST_ID = "com.android.toplist.ui.view.EXTRA_DEST_ID";
	
	public static final String EXTRA_DESTINGO = "extra_destingo";
	
	Context mContext;
	
	PullToRefreshListView mPullListview = null;

	FavorListAdapter mFavorAdapter = null;
	
	private String mCurrentBrandID = null;
	
	private String mCurrentDestID = null;
	
	private ImageView mFavorAnimatView = null;
	
	private View mRootView = null;
	
	/**
	 * Next page to request on pull-up. It starts at 1, is set to 2 after a refresh and is
	 * incremented after each appended page.
	 */
	int mCurrentIndex = 1;
	
	/**
	 * Owned jointly with GetFavorListResultReceiver, which clears or appends to it and then passes
	 * it to the adapter.
	 */
	ArrayList<ItemDataBean> mItemList = new ArrayList<ItemDataBean>();
	
	/**
	 * Set only by refreshCachedUser. When the session logs out, the old values are kept rather
	 * than cleared.
	 */
	private String mAccessToken = null;
	
	private String mUid = null;
	
	GroupSharePopupWindow mSharePopupWindow = null;
	
	/**
	 * Item chosen in showFileCategoryWindow, stored before the category popup is shown.
	 */
	String mToCollectItemId = null;
	
	CategoryPopupMenu mPopupWindow = null;
	
	private MyBrandLayout mBrandLayout;
	
	private TextView mDestFavorCount;
	
	private TextView mDestShareCount;
	
	private TextView mDestDetail;
	
	/**
	 * Set by weiboLogin. onActivityResult forwards authorization results to it, and stays idle
	 * while it is null.
	 */
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	
	private BroadcastReceiver mLoginReceiver = null;
	
	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(R.layout.brand_detail_page);
		mContext = this;
		
		this.parseIntent();
		
		this.initView();
		
		getBrandInfo(mCurrentBrandID);
		
		// The token and uid are cached only when logged in. reportItem, careItemUser and the
		// delete check in showShareWindow refresh them before use. doPullDown and doPullUp read
		// the session again on each call.
		refreshCachedUser();
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		Logger.e(TAG, "--onNewIntent----");
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(BrandDetailActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(BrandDetailActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		// Registered in initView. Unregistering here keeps LocalBroadcastManager from holding the
		// activity after it is destroyed.
		if (mLoginReceiver != null)
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginReceiver);
			mLoginReceiver = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Copies the token and uid only while logged in. Otherwise the fields keep whatever they held
	 * before.
	 */
	private void refreshCachedUser()
	{
		if (UserSession.getInstance().loggedIn)
		{
			mAccessToken = UserSession.getInstance().userInfo.token;
			mUid = UserSession.getInstance().userInfo.userId;
		}
	}
	
	private LinearLayout mBackBtn;
	
	private TextView mNavTitleTextView;
	
	final void updateBrandInfo(BrandDataBean brandInfo)
	{
		mBrandLayout.setOnBrandItemClick(new BrandDetailBrandItemClickListener(this));
		// The English name plus a space comes first, when present. For example, "Nike" and "耐克"
		// give "Nike 耐克", and an empty English name gives "耐克".
		String main_titlt = (TextUtils.isEmpty(brandInfo.brandTitleEn) ? "" : brandInfo.brandTitleEn + " ");
		
		mNavTitleTextView.setText(main_titlt + brandInfo.brandTitleCh);
		
		mDestFavorCount.setText(brandInfo.favorCount + " 喜欢");
		
		mDestShareCount.setText(brandInfo.shareCount + " 晒单");
		
		mDestDetail.setText(brandInfo.brandDetail);
	}
	
	private void initView()
	{
		mRootView = (RelativeLayout)this.findViewById(R.id.page_brand_detail_root);
		// Inflated without a parent and attached below as a list header. Its counters and
		// description are filled later by updateBrandInfo.
		View headerView = getLayoutInflater().inflate(R.layout.brand_detail_top, null);
		
		TextView splitter = (TextView)this.findViewById(R.id.message);
		splitter.setText("顶顶正在处理中，好物马上就粗来啦");
		
		mBackBtn = (LinearLayout)this.findViewById(R.id.back_btn);
		mNavTitleTextView = (TextView)findViewById(R.id.fav_page_title);
		mPullListview = (PullToRefreshListView)this.findViewById(R.id.lv_brand_detail_result);
		
		mBackBtn.setOnClickListener(this);
		
		mBrandLayout = (MyBrandLayout) headerView.findViewById(R.id.brand_layout);
		mBrandLayout.setVisibility(View.GONE);
		
		mDestFavorCount = (TextView)headerView.findViewById(R.id.fav_count);
		mDestShareCount = (TextView)headerView.findViewById(R.id.share_count);
		mDestDetail = (TextView)headerView.findViewById(R.id.brand_descrip);
		
		ScrollView emptyView = (ScrollView)mRootView.findViewById(R.id.empty_view);
		mPullListview.setEmptyView(emptyView);
		
		// Only the pull-from-end gesture triggers a load. The first page is loaded by the direct
		// doPullDown call below.
		mPullListview.setMode(Mode.PULL_FROM_END);
		
		mPullListview = (PullToRefreshListView)this.findViewById(R.id.lv_brand_detail_result);
		// Added before setAdapter, which older ListView versions require. Passing false makes the
		// header unselectable.
		mPullListview.getRefreshableView().addHeaderView(headerView, null, false);
		mPullListview.setOnRefreshListener(new BrandDetailRefreshListener(this, mPullListview));
		
		// Starts empty. GetFavorListResultReceiver fills it through update once the first page
		// arrives.
		mFavorAdapter = new FavorListAdapter(mContext, new ArrayList<ItemDataBean>(), 0);
		
		mFavorAdapter.setAdapterListener(new BrandDetailItemListener(this));
		
		mPullListview.setAdapter(mFavorAdapter);
		
		doPullDown();
		
		mLoginReceiver = new BrandDetailLoginCollectReceiver(this);
		// Listens only for local broadcasts with exactly this action string.
		LocalBroadcastManager.getInstance(this).registerReceiver(mLoginReceiver, new IntentFilter("actoin_login"));
	}
	
	final void qqLogin()
	{
		// The hash of TAG serves as the request code for both the QQ and the Weibo login.
		QQApiUtil.getInstance().login(this, TAG.hashCode());
	}
	
	final void weiboLogin(int collect_type, ShareInfoBean share_info)
	{
		mWeiboCallback = WeiboApiUtils.getInstance().login(this, TAG.hashCode(), collect_type, share_info);
	}

	/**
	 * Builds, but does not show, a confirm dialog whose remove button deletes itemId and whose
	 * other button dismisses it. Both listeners receive the dialog so they can close it, and
	 * touching outside leaves it open.
	 */
	protected Dialog buildDialogBaseProperty(Activity ac, String itemId)
	{
		Dialog dialog = new Dialog(ac, R.style.Theme_CustomTranslucent);
		LayoutInflater mLayoutInflater = (LayoutInflater) ac.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View contentLayout = mLayoutInflater.inflate(R.layout.primary_dialog, null);
		dialog.setContentView(contentLayout);
		
		Button removeBtn = (Button)dialog.findViewById(R.id.remove_btn);
		Button dismissBtn = (Button)dialog.findViewById(R.id.nav_back);
		
		removeBtn.setOnClickListener(new BrandDetailRemoveItemClickListener(this, itemId, dialog));
		
		dismissBtn.setOnClickListener(new BrandDetailDialogDismissListener(this, dialog));
		
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
	
	/**
	 * Returns nNewsNum empty maps. A count of zero or less gives an empty list.
	 */
	public ArrayList<HashMap<String, String>> getSimulationNews(int nNewsNum)
	{
		ArrayList<HashMap<String, String>> newsList = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < nNewsNum; i++)
		{
			HashMap<String, String> map = new HashMap<String, String>();
			newsList.add(map);
		}
		return newsList;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only Weibo authorization results are forwarded. Other activity results are dropped.
		if (mWeiboCallback != null)
		{
			mWeiboCallback.onAuthResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	private void parseIntent()
	{
		// Both startActivity helpers put the brand id. The destination id is set only by the
		// three-argument form, and is null otherwise.
		Bundle bundle = this.getIntent().getExtras();
		mCurrentBrandID = bundle.getString(EXTRA_BRAND_ID);
		mCurrentDestID = bundle.getString(EXTRA_DEST_ID);
	}
	
	public static void startActivity(Context context, String brandID) {
		Intent intent = new Intent(context, BrandDetailActivity.class);
		intent.putExtra(EXTRA_BRAND_ID, brandID);
		context.startActivity(intent);
	}
	
	public static void startActivity(Context context, String brandID, String destID) {
		Intent intent = new Intent(context, BrandDetailActivity.class);
		intent.putExtra(EXTRA_BRAND_ID, brandID);
		intent.putExtra(EXTRA_DEST_ID, destID);
		context.startActivity(intent);
	}
	
	public void showFileCategoryWindow(String toCollectItemId)
	{
		mToCollectItemId = toCollectItemId;
		
		if (mPopupWindow == null)
			mPopupWindow = new CategoryPopupMenu(this, R.layout.category_select_panel);
		
		mPopupWindow.setPopupwindowItemClickListener(new BrandDetailPopupListener(this));
		mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * Reads the session fresh on each call, so it works logged out with null credentials. It
	 * always requests page 1 with 10 items of type "brand", and mode 1 replaces the list.
	 */
	final void doPullDown()
	{
		String accessToken = null;
		String uid = null;
		if (UserSession.getInstance().userInfo != null)
		{
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}
		
		new IOServiceHelper(mContext);
		IOServiceHelper.getBrandFavorList(mContext, accessToken, uid, 10, 1, "brand", mCurrentBrandID, mCurrentDestID, 
				new BrandDetailActivity$GetFavorListResultReceiver(this, new BrandDetailHandler(this),TASK_COMPLETE));
	}
	
	/**
	 * Requests page mCurrentIndex with 10 items, and mode 0 appends the result. Right after a
	 * refresh, this asks for page 2.
	 */
	final void doPullUp()
	{
		String accessToken = null;
		String uid = null;
		if (UserSession.getInstance().userInfo != null)
		{
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}
		
		new IOServiceHelper(mContext);
		IOServiceHelper.getBrandFavorList(mContext, accessToken, uid, 10, mCurrentIndex, "brand", mCurrentBrandID, mCurrentDestID, 
				new BrandDetailActivity$GetFavorListResultReceiver(this, new BrandDetailHandler(this),0));
	}
	
	public void showShareWindow(Bitmap bmp, String shareInfo, String itemId, int isCared, String userID, boolean showShareInfo, String category, String displayName)
	{
		// A care value of 0 means the user is not yet cared for, so the care option is offered.
		boolean isShowCare = (isCared == 0);
		refreshCachedUser();
		// Delete is offered only when the item's owner matches the cached uid. A logged-out user
		// with no cached uid never sees it.
		boolean isShowDel = (userID.equals(mUid));
		Logger.e(TAG, "------careType="+isCared + "----userID="+userID + "----mUid="+mUid + "---isShowDel"+isShowDel);
		mSharePopupWindow = new GroupSharePopupWindow(this, R.layout.share_menu_panel, false, isShowCare, itemId, isShowDel, true);
		mSharePopupWindow.setPopupwindowItemClickListener(new BrandDetailSharePopupListener(this, bmp, displayName, shareInfo, showShareInfo, category, userID));
		mSharePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}
	
	private Animation textAnimation;
	
	final void reportItem(String itemId)
	{
		refreshCachedUser();
		new IOServiceHelper(null);
		// Sends the cached token and then the uid, after refreshing them from the session.
		IOServiceHelper.reportItem(mContext, mAccessToken, mUid, itemId, new BrandDetailActivity$ReportResultReceiver(this, new Handler()));
	}
	
	final void removeItem(String itemId)
	{
		new IOServiceHelper(null);
		// Reads the session directly, so a user must be logged in. It passes the user id before
		// the token, the reverse of the order used by reportItem and getBrandFavorList.
		IOServiceHelper.removeItem(mContext, UserSession.getInstance().userInfo.userId, UserSession.getInstance().userInfo.token, itemId, 
				new BrandDetailActivity$RemoveItemResultReceiver(this, new Handler()));
	}
	
	final void careItemUser(String itemId)
	{
		refreshCachedUser();
		new IOServiceHelper(null);
		// The care request carries the uid but no token.
		IOServiceHelper.careUncareItemOp(mContext, "care", mUid, itemId, new BrandDetailActivity$CareUserResultReceiver(this, new Handler()));
	}
	
	private void getBrandInfo(String mBrandID) {
		new IOServiceHelper(this);
		// The result arrives on the main thread's Handler and is applied by updateBrandInfo.
		IOServiceHelper.getBrandInfo(this.getContext(), mBrandID,  new BrandDetailActivity$GetBrandInfoResultReceiver(this, new Handler()));
	}
}
