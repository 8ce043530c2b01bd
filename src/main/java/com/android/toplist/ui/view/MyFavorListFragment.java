/*
 * Shows a paged list of ItemDataBean items, fetched with IOServiceHelper.getFavorList, in an
 * XListView inside a PullToRefreshLayout. A refresh asks for page 1 with load type 1, and load
 * more asks for page mCurrentIndex with load type 0. GetFavorListResultReceiver writes each page
 * into the package-private mItemList and mCurrentIndex and pushes it to mFavorAdapter. Care,
 * remove and report requests each use their own ResultReceiver that answers with a toast. The root
 * view is inflated once and kept.
 */
package com.android.toplist.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ScrollView;

import com.android.toplist.R;
import com.android.toplist.adapter.FavorListAdapter;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.bean.TopListBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.GroupSharePopupWindow;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.android.toplist.widget.pulltorefresh.XListView.IXListViewListener;
import com.avos.avoscloud.AVAnalytics;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * The annotation silences the lint check on the argument constructor; when the system recreates
 * the fragment it calls the no-argument one, so type, user id and listener fall back to defaults.
 */
@SuppressLint("ValidFragment")
public class MyFavorListFragment extends BaseFragment implements View.OnClickListener, IRefreshDataView<List<TopListBean>>, XListView.IXListViewListener{

	final static String TAG = MyFavorListFragment.class.getSimpleName();
	
	private XListView mPullContentListview = null;
	FavorListAdapter mFavorAdapter = null;
	
	/**
	 * Next page for load more; it starts at 1, becomes 2 after each refresh and grows by one after
	 * each non-empty load more.
	 */
	int mCurrentIndex = 1;
	/**
	 * Sent as the type argument of every getFavorList call; stays "home" when the no-argument
	 * constructor is used.
	 */
	private String mCurrentType = "home";
	private String mCurrentUserID = null;
    Context mContext;
    private View mRootView;
    
    CategoryPopupMenu mPopupWindow = null;
    GroupSharePopupWindow mSharePopupWindow =null;
    
    /**
     * The list on screen; the receiver appends to it or replaces it, then gives it to the adapter.
     */
    ArrayList<ItemDataBean> mItemList = new ArrayList<ItemDataBean>();
    
    /**
     * Filled from the session only while logged in, otherwise null; reportItem, careItemUser and
     * showShareWindow use these, while page loads read the session directly.
     */
    private String mAccessToken = null;
    private String mUid = null;
    private boolean mIsAutoRefresh = false;
    
    
    private static final int RequestCode = 18;
    
	private static final int TASK_COMPLETE  = 1;

    OnFragmentEventChanged mOnFragmentEventChanged;
    int mCurrentFragmentIndex;
    public MyFavorListFragment(){
    	
    }
    
	public MyFavorListFragment(int index, String type, String uid, OnFragmentEventChanged listener, int fragmentIndex){
		mCurrentType = type;
		mCurrentUserID = uid;
		mOnFragmentEventChanged = listener;
		mCurrentFragmentIndex=fragmentIndex;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.d(TAG, "onActivityCreated");
	}
	public void refreshData(final List<TopListBean> cursor){
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and reused across view recreations. A view can have only
		// one parent, so it is detached first.
		if (mRootView != null) {
			ViewGroup parent = (ViewGroup) mRootView.getParent();
			if (parent != null) {
				parent.removeView(mRootView);
			}
		}else{
			Logger.e(TAG, "pw MyFavorListFragment onCreateView");
			// The Weibo share API is created and registered once, together with the root view.
			mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(getActivity(), "YOUR_WEIBO_APP_KEY", false);
			mWeiboShareAPI.registerApp();
			mRootView = inflater.inflate(R.layout.favor_list_fragment, null);
			
			swipeRefreshLayout = (PullToRefreshLayout) mRootView.findViewById(R.id.swipe_container);
			
			
			mPullContentListview = (XListView)mRootView.findViewById(R.id.pull_content_listview);
			
			ScrollView emptyView = (ScrollView)mRootView.findViewById(R.id.no_data_layout);
			mPullContentListview.setEmptyView(emptyView);
			
			// Pull-down on the list itself is off, so refresh comes through swipeRefreshLayout,
			// which onResume attaches; load more stays on and calls onLoadMore.
			mPullContentListview.setPullRefreshEnable(false);
			mPullContentListview.setPullLoadEnable(true);
			mPullContentListview.setAutoLoadEnable(true);
			mPullContentListview.setXListViewListener(this);
			mPullContentListview.setOnScrollListener(new FavorScrollListener(this));
	
			// Starts empty with capacity 10; items arrive only through update(mItemList) from the
			// list receiver.
			mFavorAdapter = new FavorListAdapter(getActivity(), new ArrayList<ItemDataBean>(10), 0);
			
			// A blank 30-pixel header that cannot be selected adds top spacing; it goes in before
			// setAdapter, as older Android versions require.
			View headerView = new View(getContext());
	        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
	        		AbsListView.LayoutParams.MATCH_PARENT, 30);
	        headerView.setLayoutParams(params);
			mPullContentListview.addHeaderView(headerView, null , false);
			
			mFavorAdapter.setAdapterListener(new FavorItemListener(this));
			mPullContentListview.setAdapter(mFavorAdapter);
		}
		return mRootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is later used for care, remove and report requests, so those need onCreate to
		// have run.
		mContext = this.getActivity();
		if (UserSession.getInstance().loggedIn) {
			mAccessToken = UserSession.getInstance().userInfo.token;
			mUid = UserSession.getInstance().userInfo.userId;
		}
		setAutoRefresh(true);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
	@Override
	public void onRefresh() {
		doPullDown();

	}
	public void setAutoRefresh(boolean  isAutoRefresh) {
		mIsAutoRefresh = isAutoRefresh;
	}
	public boolean getAutoRefresh() {
		return mIsAutoRefresh;
	}
	/**
	 * Without userInfo, the token and uid go as null. Each call builds a new handler and receiver,
	 * so overlapping loads apply to mItemList in the order their results arrive.
	 */
	final void doPullDown() {
		String access_token = null, uid = null;
		if (UserSession.getInstance().userInfo != null) {
			access_token = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}
		new IOServiceHelper(getActivity());
		// load type 1: refresh from the first page
		IOServiceHelper.getFavorList(getActivity(), access_token, uid,
				10, 1, mCurrentType,
				new MyFavorListFragment$GetFavorListResultReceiver(this, new MyFavorHandler(this),
						1), mCurrentUserID);

		
	}
	@Override
	public void onLoadMore() {
		doPullUp();

	}

	final void updateMsgCount(){
		super.getMsgNewCount();
	}

	@Override
	public void scrollToTop() {
	    mPullContentListview.smoothScrollToTop();
	}
	/**
	 * The popup is built once and reused, but its click listener is replaced on each call;
	 * mRootView anchors it, so onCreateView must have run first.
	 */
	public void showLoginWindow(String title){
		if(mPopupWindow == null){
			mPopupWindow = new CategoryPopupMenu(getActivity(), R.layout.loginwindow_layout);
		}
		mPopupWindow.setPopupwindowItemClickListener(new MyFavorLoginMenuListener(this));
		mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}
    /**
     * careType 0 turns on hasCare, and the delete option appears only when userID equals mUid;
     * userID must be non-null. Example: careType 0 with the viewer's own id sets both flags true.
     */
    public void showShareWindow(final Bitmap imgBm, final String itemId, final String itemName,
    		final int careType, final String userID, final boolean isHavePic,
			final String nickName, final String itemDesc){
    	boolean hasCare = false;
    	boolean isShowDel = false;
    	if(careType == 0){ hasCare = true;}
    	if(userID.equals(mUid)) {isShowDel = true;}
    	Logger.e(TAG, "------careType=" + careType + "----userID=" + userID+ "----mUid=" + mUid
    			+ "---isShowDel"+isShowDel);
    	mSharePopupWindow = new GroupSharePopupWindow(getActivity(),
				R.layout.grouppopupwindow_layout, false, hasCare, itemName,
				isShowDel, true);
    	mSharePopupWindow.setPopupwindowItemClickListener(new SharePopupClickListener3(this, imgBm, itemDesc, itemId, isHavePic, nickName, userID));
    	mSharePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }
	
	private PullToRefreshLayout swipeRefreshLayout;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.e(TAG, "---requestCode="+requestCode+"--resultCode="+resultCode);
         // Only request 18 with ItemDetailActivity.RESULT_CODE updates the adapter from the
         // returned bean, and data must then be non-null. A null bean returns early and skips the
         // Weibo forwarding below.
         if(resultCode == ItemDetailActivity.RESULT_CODE && requestCode == 18){
        	 ItemDataBean itemBean = data.getExtras().getParcelable("com.android.toplist.ui.view.EXTRA_ITEM_ID");
        	 if(itemBean==null){
        		 return;
        	 }
        	 mFavorAdapter.updateCollectState(itemBean);
         }
        // mWeiboCallback is set only by weiboLogin, so results are forwarded only after a Weibo
        // login has begun.
        if(mWeiboCallback != null) {
        	mWeiboCallback.onAuthResult(requestCode, resultCode, data);
        }
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(MyFavorListFragment.class.getSimpleName());
		MobclickAgent.onPause(getContext());
		AVAnalytics.onFragmentEnd(MyFavorListFragment.class.getSimpleName());
	}
	@Override
	public void onResume() {
		super.onResume();
		Logger.e(TAG, "---RankingListFragment--onResume-" + getActivity());
		MobclickAgent.onPageStart(MyFavorListFragment.class.getSimpleName());
		MobclickAgent.onResume(getContext());
		AVAnalytics.onFragmentStart(MyFavorListFragment.class.getSimpleName());
		// Refreshes the cached token and uid; when logged out they keep their previous values.
		if (UserSession.getInstance().loggedIn) {
			mAccessToken = UserSession.getInstance().userInfo.token;
			mUid = UserSession.getInstance().userInfo.userId;
		}
		// A stored care_count above 0 arms a refresh; otherwise only the message count is fetched.
		// The first resume refreshes anyway, because onCreate armed it.
		if(ConfigCache.getInstance(this.getContext()).prefs.getLong("care_count", 0L)>0L){
			setAutoRefresh(true);
		}else{
			super.getMsgNewCount();
		}
		
		uk.co.senab.actionbarpulltorefresh.library.a mPullToRefreshAttacher = AppUtil
				.pullToRefreshSetup(getActivity()).a();
		mPullToRefreshAttacher.a = new FavorPullDownListener(this);
		mPullToRefreshAttacher.a(swipeRefreshLayout);
		// Clearing the flag first makes the refresh one-shot; the spinner shown here stays on
		// until onLoadFinish clears it.
		if(getAutoRefresh()){
			setAutoRefresh(false);
			swipeRefreshLayout.setRefreshing(true);
			doPullDown();
		}
	}
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	IWeiboShareAPI mWeiboShareAPI; 
	
	/**
	 * Requests page mCurrentIndex with load type 0. The last argument is mCurrentUserID, as in
	 * refresh.
	 */
	private void doPullUp() {
		String access_token=null, uid=null;
		if (UserSession.getInstance().userInfo != null) {
			access_token = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}
		new IOServiceHelper(getActivity());
		// load type 0: append the next page
		IOServiceHelper.getFavorList(getActivity(),
				access_token, uid, 10, mCurrentIndex, mCurrentType,
				new MyFavorListFragment$GetFavorListResultReceiver(this, new MyFavorHandler(this), 0), mCurrentUserID);
	}
	/**
	 * Resets both XListView indicators and the swipe layout's refreshing state together, so one
	 * call covers refresh and load more alike.
	 */
	final void onLoadFinish(){
		mPullContentListview.stopRefresh();
		mPullContentListview.stopLoadMore();
		swipeRefreshLayout.setRefreshComplete();
	}
	
	/**
	 * The request code is the hashCode of the simple class name, the same value weiboLogin uses.
	 */
	final void qqLogin(){
		 QQApiUtil.getInstance().login(this.getActivity(), (MyFavorListFragment.class.getSimpleName()).hashCode());
	}
    final void weiboLogin(final int index, ShareInfoBean shareInfo){
    	mWeiboCallback = WeiboApiUtils.getInstance().login(this.getActivity(), MyFavorListFragment.class.getSimpleName().hashCode(), index, shareInfo);
	}
	/**
	 * Sends the "care" action with the cached mUid and no token; the reply arrives on a Handler
	 * bound to the calling thread's Looper.
	 */
	final void careItemUser(String itemId){
		new IOServiceHelper(null);
		IOServiceHelper.careUncareItemOp(mContext,
				"care", mUid, itemId,
				new MyFavorListFragment$CareUserResultReceiver(this, new Handler()));
	}
	/**
	 * Reads uid and token straight from the session, so userInfo must be non-null here, unlike the
	 * page loads, which fall back to null.
	 */
	final void removeItem(String itemId){
		new IOServiceHelper(null);
		IOServiceHelper.removeItem(mContext, UserSession.getInstance().userInfo.userId,
				UserSession.getInstance().userInfo.token, itemId, new MyFavorListFragment$RemoveItemResultReceiver(this,
                					new Handler()));
	}
	/**
	 * Uses the cached token and uid, which are null if no login was seen in onCreate or onResume.
	 */
	final void reportItem(String itemId){
		new IOServiceHelper(null);
		IOServiceHelper.reportItem(mContext, mAccessToken, mUid, itemId,
				new MyFavorListFragment$ReportResultReceiver(this, new Handler()));
	}
	/**
	 * Builds the confirm dialog but does not show it; confirm goes to RemoveItemClickListener4
	 * with the text and dialog, cancel goes to DialogDismissListener2, and outside touches do not
	 * close it.
	 */
	protected Dialog buildDialogBaseProperty(Activity activity, String text){
		Dialog dialog = new Dialog(activity, 2131558412);
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialog.setContentView(layoutInflater.inflate(2130903121, null));
		Button confirmButton = (Button) dialog.findViewById(2131296429);
		Button cancelButton = (Button) dialog.findViewById(2131296345);
		confirmButton.setOnClickListener(new RemoveItemClickListener4(this, text, dialog));
		cancelButton.setOnClickListener(new DialogDismissListener2(this, dialog));
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
	
}
