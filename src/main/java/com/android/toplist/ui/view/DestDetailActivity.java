/*
 * Shows one destination: a header with its name, brands and counts, and below it a pull-up list of
 * items loaded page by page. onCreate reads the login state, then the destination id and type from
 * the intent, builds the views, starts the first page load and requests the destination info. Each
 * request goes through IOServiceHelper with a ResultReceiver that calls back into this activity's
 * package-visible fields and methods. mCurrentIndex and mItemList are shared with
 * GetFavorListResultReceiver, which advances the page and fills the list.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.adapter.FavorListAdapter;
import com.android.toplist.bean.DestInfoBean;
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

/**
 * 目的地主页
 */
public class DestDetailActivity extends BaseActivity implements View.OnClickListener {
	public static final String EXTRA_DEST_ID = "extra_dest_id";
	/**
	 * Used both as the log tag and, through its hashCode, as the request code for Weibo and QQ
	 * login.
	 */
	static final String TAG = DestDetailActivity.class.getSimpleName();
	Context mContext;
	PullToRefreshListView mPullListview = null;
	FavorListAdapter mFavorAdapter = null;
	private String mCurrentDestID = null;
	private ImageView mFavorAnimatView = null;
	private View mRootView = null;
	/**
	 * Page number the next pull-up requests. It starts at 1, is set to 2 after a refresh and is
	 * raised by one after each appended page.
	 */
	int mCurrentIndex = 1;
	public static final String EXTRA_TYPE = "extra_type";
	private String mCurrentType = null;
	private static final int TASK_COMPLETE = 1;
	/**
	 * Item id last passed to showFileCategoryWindow.
	 */
	String mToCollectItemId = null;
	CategoryPopupMenu mPopupWindow = null;
	/**
	 * Every item loaded so far across pages; the adapter is refreshed from this list.
	 */
	ArrayList<ItemDataBean> mItemList = new ArrayList<ItemDataBean>();
	private Animation textAnimation;
	/**
	 * Token and uid stay null until the session reports a login; they are read in onCreate and
	 * again on each onResume.
	 */
	private String mAccessToken = null;
	private String mUid = null;
	GroupSharePopupWindow mSharePopupWindow = null;
	private MyBrandLayout mBrandLayout;
	private TextView mDestFavorCount;
	private TextView mDestShareCount;
	private TextView mDestDetail;
	private LinearLayout mBackBtn;
	private TextView mNavTitleTextView;
	/**
	 * Kept so onActivityResult can hand the login result back to it.
	 */
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	private BroadcastReceiver mShareSuccessReceiver;

	/**
	 * Login without a pending share, passing -1 and null as the share type and content.
	 */
	final void weiboLogin() {
		mWeiboCallback = WeiboApiUtils.getInstance().login(this, TAG.hashCode(), -1,
				null);
	}

	final void weiboLogin(int shareType, ShareInfoBean shareInfo) {

		mWeiboCallback = WeiboApiUtils.getInstance().login(this, TAG.hashCode(), shareType,
				shareInfo);
	}

	final void qqLogin() {
		//保存当前的与回调要求一致
		QQApiUtil.getInstance().login(this, TAG.hashCode());
	}
	
	/**
	 * Sends the report in the background, and ReportResultReceiver shows the outcome. reportItem
	 * passes the token before the uid, while removeItem passes the uid before the token.
	 */
	final void reportItem(String itemId){
		IOServiceHelper ioserviceHelper = new IOServiceHelper(null);
		ioserviceHelper.reportItem(
				mContext, 
				mAccessToken,
				mUid,
				itemId,
				new ReportResultReceiver(this, new Handler()));	
	}
	
	final void removeItem(String itemId){
		IOServiceHelper ioserviceHelper = new IOServiceHelper(null);
		ioserviceHelper.removeItem(
				this,
				mUid,
				mAccessToken,
				itemId,
				new RemoveItemResultReceiver(this, new Handler()));	
	}
	
	/**
	 * Always sends the literal operation "care"; the uid is null when nobody is logged in.
	 */
	final void careItemUser(String id){
		IOServiceHelper ioserviceHelper = new IOServiceHelper(null);
		ioserviceHelper.careUncareItemOp(mContext, "care", mUid, id,
				new CareUserResultReceiver(this, new Handler()));
	}
	 /**
	  * 进入DestUi
	  * @param context
	  * @param destId
	  */
	 public static void startActivity(Context context, String destId, String type) {
		    // parseIntent reads both extras back; a null id or type is passed on unchanged.
		    Intent intent = new Intent(context, DestDetailActivity.class);
		    intent.putExtra(EXTRA_DEST_ID, destId);
		    intent.putExtra(EXTRA_TYPE, type);
		    context.startActivity(intent);
	 }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dest_layout);
		mContext = this;
		if (UserSession.getInstance().loggedIn) {
			mAccessToken = UserSession.getInstance().userInfo.token;
			mUid = UserSession.getInstance().userInfo.userId;
		}

		// parseIntent must run before initView, because initView calls doPullDown, which sends
		// mCurrentDestID and mCurrentType.
		parseIntent();
		initView();
		// The header info request runs independently of the list load, so either may finish first.
		getDestInfo();
	}

	private void parseIntent(){
		mCurrentDestID = getIntent().getStringExtra(EXTRA_DEST_ID);
		mCurrentType = getIntent().getStringExtra(EXTRA_TYPE);
	}
	
	 @Override
	protected void onNewIntent(Intent intent) {
		// Only logs. The new intent's extras are not read, so the screen keeps its current
		// destination.
		Logger.e(TAG, "--onNewIntent----");
		super.onNewIntent(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			finish();
			break;
		default:
			break;
		}
		
	}
	 
     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	 // mWeiboCallback is set only after weiboLogin, so results that arrive before any Weibo
    	 // login are dropped.
    	 if(mWeiboCallback != null)
    		 mWeiboCallback.onAuthResult(requestCode, resultCode, data);
     }

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(DestDetailActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
	    /**
	     *leancloud
	     */
	    AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing the credentials here picks up a login made while this screen was paused.
		if (UserSession.getInstance().loggedIn) {
			mAccessToken = UserSession.getInstance().userInfo.token;
			mUid = UserSession.getInstance().userInfo.userId;
		}
		
		MobclickAgent.onPageStart(DestDetailActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		    /**
		     *leancloud
		     */
		    AVAnalytics.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in initView so the local broadcast receiver does not outlive
		// the activity.
		if (mShareSuccessReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mShareSuccessReceiver);
			mShareSuccessReceiver = null;
		}
		super.onDestroy();
	}
	
	
	/**
	 * Reloads the first page of 10 items. Direction 1 tells the receiver to replace mItemList and
	 * reset mCurrentIndex to 2.
	 */
	final void doPullDown(){
		String OpenId = null;
		String OpenToken = null;
		
		// Credentials come from userInfo whenever it is present, independent of the loggedIn flag
		// checked in onCreate.
		if (UserSession.getInstance().userInfo != null) {
			OpenToken = UserSession.getInstance().userInfo.token;
			OpenId = UserSession.getInstance().userInfo.userId;
		}
		
		IOServiceHelper ioserviceHelper = new IOServiceHelper(mContext);
		ioserviceHelper.getDestFavorList(
				mContext, 
				OpenToken,
				OpenId,
				10,
				1,
				mCurrentType,
				mCurrentDestID,
				new GetFavorListResultReceiver(this, new DestDetailHandler(this), 1));		
	}
	
	/**
	 * Requests page mCurrentIndex with 10 items and direction 0. For example, after a refresh has
	 * set the index to 2, this asks for page 2, and the receiver then raises the index to 3.
	 */
	final void doPullUp(){
		String OpenId = null;
		String OpenToken = null;
		
		if (UserSession.getInstance().userInfo != null) {
			OpenToken = UserSession.getInstance().userInfo.token;
			OpenId = UserSession.getInstance().userInfo.userId;
		}
		
		IOServiceHelper ioserviceHelper = new IOServiceHelper(mContext);
		ioserviceHelper.getDestFavorList(
				mContext, 
				OpenToken,
				OpenId,
				10,
				mCurrentIndex,
				mCurrentType,
				mCurrentDestID,
				new GetFavorListResultReceiver(this, new DestDetailHandler(this), 0));		
	}
	
	/**
	 * Passes 0, 1 and the destination id; GetDestInfoResultReceiver hands the parsed bean to
	 * updateDestInfo.
	 */
	private void getDestInfo(){
		IOServiceHelper ioserviceHelper = new IOServiceHelper(this);
		ioserviceHelper.getDestInfo(
				this, 
				0,
				1,
				mCurrentDestID,
				new GetDestInfoResultReceiver(this, new Handler()),
				mCurrentType);
	}
	
	private void initView() {
		mRootView = (RelativeLayout)findViewById(R.id.dest_rootview);
		
		
		LayoutInflater inflater1 = DestDetailActivity.this.getLayoutInflater(); 
		// Inflated without a parent, so its views are looked up on header itself rather than
		// through the activity until addHeaderView attaches it.
		View header = inflater1.inflate(R.layout.dest_header, null);  
		TextView textView = (TextView) findViewById(R.id.footer_hint_textview);
		textView.setText("\u9876\u9876\u6b63\u5728\u5904\u7406\u4e2d\uff0c\u597d\u7269\u9a6c\u4e0a\u5c31\u7c97\u6765\u5566");
		mBackBtn = (LinearLayout)findViewById(R.id.header_back);
		mNavTitleTextView = (TextView) findViewById(R.id.header_title);
		mPullListview = (PullToRefreshListView)this.findViewById(R.id.pulllist);
		mBackBtn.setOnClickListener(this);
		mBrandLayout = (MyBrandLayout) header.findViewById(R.id.dest_brand); 
		mDestFavorCount = (TextView) header.findViewById(R.id.dest_favor_count);
		mDestShareCount = (TextView) header.findViewById(R.id.dest_share_count);
		mDestDetail = (TextView) header.findViewById(R.id.dest_detail);
		ScrollView emptyView = (ScrollView)mRootView.findViewById(R.id.home_scorll_view);
		mPullListview.setEmptyView(emptyView);
		mPullListview.setMode(Mode.PULL_FROM_END);//only pull up to load more
	
		mPullListview = (PullToRefreshListView)this.findViewById(R.id.pulllist);
		// Add Header view to ListView, before setAdapter
		
		ListView actualListView = mPullListview.getRefreshableView();
		// The false argument makes the header row not selectable.
		actualListView.addHeaderView(header, null, false);  
		
		mPullListview.setOnRefreshListener(new DestPullRefreshListener(this, mPullListview));

		// The adapter starts empty; the first page fills it once it arrives.
		mFavorAdapter = new FavorListAdapter(mContext, new ArrayList<ItemDataBean>(), 0);
		mFavorAdapter.setAdapterListener(new DestDetailAdapterListener(this));
		mPullListview.setAdapter(mFavorAdapter);	
		// The first page load starts here, so the list, header and adapter must already be set up
		// above.
		doPullDown();
		
		mShareSuccessReceiver = new ShareSuccessReceiver(this);
		// Listens only on the local broadcast action named in the filter; onDestroy unregisters
		// it.
		LocalBroadcastManager.getInstance(this).registerReceiver(
			      mShareSuccessReceiver,
			      new IntentFilter("actoin_login"));
	}
	
	
	final void updateDestInfo(DestInfoBean bean){
		
	
		// An empty brand list hides the brand row. bean and bean.brands are read without a null
		// check.
		if (bean.brands.size() == 0) {
			mBrandLayout.setVisibility(View.GONE);
		}else {
			mBrandLayout.setVisibility(View.VISIBLE);
			mBrandLayout.setOnBrandItemClick(new BrandItemClickListener(this));
		}
		
		mNavTitleTextView.setText(bean.name);
		mBrandLayout.setBrandContent(bean.brands);
		// Each count is shown as the number followed by a fixed text suffix.
		mDestFavorCount.setText(bean.favorCount + " \u559c\u6b22");
		mDestShareCount.setText(bean.shareCount + " \u6652\u5355");
		mDestDetail.setText(bean.detail);
	}
	
	/**
	 * Returns count empty maps; a count of zero or less gives an empty list.
	 */
	public ArrayList<HashMap<String, String>> getSimulationNews(int count) {
		ArrayList<HashMap<String, String>> ret = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < count; i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			ret.add(item);
		}

		return ret;
	}
	

	public void showFileCategoryWindow(String itemId) {
		mToCollectItemId = itemId;
		// The popup is created once and reused, but its click listener is replaced on every call.
		if (mPopupWindow == null) {
			mPopupWindow = new CategoryPopupMenu(this, R.layout.loging_popup);
		}
		mPopupWindow.setPopupwindowItemClickListener(new LoginPopupClickListener(this));
		mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}

	public void showShareWindow(Bitmap thumbBmp, String itemId, String title, int attached,
			String userId, boolean needShowInviteFriendBtn,
			String indexPicUrl, String content) {
		
		boolean isAttached = false;
		boolean isShowDel = false;
			
			// Only attached equal to 0 marks the item as attached for the popup.
			if (attached == 0) {
				isAttached = true;
			}
			
			// userId must be non-null here. A null mUid, as when nobody is logged in, keeps the
			// delete option hidden.
			if (userId.equals(mUid)) {
				isShowDel = true;
			}
	
			Logger.e(TAG, "------careType=" + attached +"----userID=" +userId+"----mUid="+mUid+"---isShowDel"+isShowDel);
	
			// A new share popup is built on every call and replaces the previous reference.
			mSharePopupWindow = new GroupSharePopupWindow(this, R.layout.share_popup, false, isAttached, title, isShowDel, true);
			mSharePopupWindow.setPopupwindowItemClickListener(new SharePopupClickListener(this, thumbBmp, content, itemId, needShowInviteFriendBtn, indexPicUrl, userId));
			mSharePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}
	
	protected Dialog buildDialogBaseProperty(
			Activity activity, String userId) {
		// The caller must show the returned dialog. The OK button's listener receives the dialog
		// and userId.
		Dialog d = new Dialog(activity, R.style.TransparentDialog); 

		// 首先新建一个容器
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		d.setContentView(inflater.inflate(R.layout.dialog_layout, null));
		Button okBtn = (Button)d.findViewById(R.id.header_ok);
		Button cancelBtn = (Button)d.findViewById(R.id.header_cancel);
		okBtn.setOnClickListener(new RemoveItemClickListener(this, userId,d));
		cancelBtn.setOnClickListener(new DismissDialogListener(this, d));
		// Touches outside the dialog do not dismiss it, so one of its two buttons must be used.
		d.setCanceledOnTouchOutside(false);
		return d;
	}
	
}
