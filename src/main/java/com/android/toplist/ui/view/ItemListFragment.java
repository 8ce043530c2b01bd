/*
 * Shows a paged list of favor items for one list type and user. Pages are loaded through
 * IOServiceHelper and delivered back by ResultReceiver subclasses, which write into this
 * fragment's package-private fields mItemList, mCurrentIndex, mFavorAdapter and mUpdateListener.
 * The first onResume after onCreate loads page 1 by pull-down, and reaching the list end calls
 * onLoadMore, which requests page mCurrentIndex. removeItem, reportItem and careItemUser send
 * server actions with the token and uid cached in onResume, so they rely on onResume having run
 * while a user was logged in. The root view is built once and reused whenever the view is
 * recreated.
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
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.GroupSharePopupWindow;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.android.toplist.widget.pulltorefresh.XListView.IXListViewListener;
import com.avos.avoscloud.AVAnalytics;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

@SuppressLint("ValidFragment")
public class ItemListFragment extends BaseFragment implements
		View.OnClickListener, IRefreshDataView<List<TopListBean>>,
		XListView.IXListViewListener {
	/**
	 * This code and ItemDetailActivity.RESULT_CODE together mark a returning item-detail result in
	 * onActivityResult.
	 */
	private static final int RequestCode = 0x13;

    /**
     * Sends a care request for target_uid on behalf of the cached mUid. The receiver's new
     * Handler() binds to the calling thread's looper, so this must be called from a thread that
     * has one, such as the UI thread.
     */
    final void careItemUser(final String target_uid) {
    	 IOServiceHelper helper = new IOServiceHelper(null);
         helper.careUncareItemOp(mContext, "care", mUid, target_uid, 
        		 new ItemListFragment$CareUserResultReceiver(this,new Handler()));
	}
    
	static final String TAG = ItemListFragment.class.getSimpleName();

	private View mIntervalEmptyHeader;
	private View mRootView;
	private XListView mPullContentListview = null;
	FavorListAdapter mFavorAdapter = null;
	/**
	 * Next page to request on load-more. GetFavorListResultReceiver sets it to 2 after each
	 * refresh and increments it after each appended page.
	 */
	int mCurrentIndex = 1;
	private String mCurrentType = "home";
	private String mCurrentUserID = null;
	int mHeaderCount = 0;
	int mFragmentIndex = -1;
	/**
	 * Equals the message what value that GetFavorListResultReceiver sends when a load ends.
	 */
	private static final int TASK_COMPLETE = 1;

	private String mFragmentName = ItemListFragment.class.getSimpleName();

	/**
	 * Set in onCreate and cleared on the first onResume, so the automatic pull-down runs once per
	 * fragment instance.
	 */
	private boolean mIsAutoRefresh = false;

	/**
	 * Height of the top spacer header; at 0, onCreateView leaves the spacer with default layout
	 * and no background.
	 */
	private int mIntervalEmptyHeaderHeight = 0;
	

	/**
	 * Cached from UserSession in onResume; both values stay null unless a user was logged in at
	 * some resume.
	 */
	private String mAccessToken = null;
	private String mUid = null;
	
	
	/**
	 * Backing list shared with the result receivers, which pass it to the adapter after each page.
	 */
	ArrayList<ItemDataBean> mItemList =new ArrayList<ItemDataBean>();
	
	OnFragmentEventChanged mOnFragmentEventChanged;
	IUpdateInfo mUpdateListener;
	Context mContext;

	/**
	 * The framework needs this no-arg constructor to recreate the fragment; an instance built this
	 * way keeps type "home", a null user id and null listeners.
	 */
	public ItemListFragment() {
	}

	
	public ItemListFragment(int listUpdateAnimMode, final String listType, final String user_id, IUpdateInfo infoListener, OnFragmentEventChanged l,int fragmentIndex) {
		 this.mCurrentType = listType;
		 this.mCurrentUserID=user_id;
		 this.mUpdateListener=infoListener;
	
		 this.mOnFragmentEventChanged=l;
		 this.mFragmentIndex=fragmentIndex;
	
		 // The analytics name joins FocusFanListFragment's simple name and listType; for example,
		 // listType "home" gives "FocusFanListFragment-home".
		 this.mFragmentName = FocusFanListFragment.class.getSimpleName() + "-" + listType;
	}

	/**
	 * Stops both the pull-down indicator and the load-more footer, so it serves as the end step
	 * for either kind of load.
	 */
	final void onLoadFinish() {
		swipeRefreshLayout.setRefreshComplete();
		mPullContentListview.stopLoadMore();
	}

	/**
	 * Requests page 1 with 10 items in refresh mode (listMode 1). Token and uid are read fresh
	 * from the session and are passed as null when there is no user info.
	 */
	final void doPullDown() {
		IOServiceHelper helper = new IOServiceHelper(this.getActivity());

		String tooken = null;
		String uid = null;

		if (UserSession.getInstance().userInfo != null) {
			tooken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}

		helper.getFavorList(this.getActivity(), tooken, uid, 
				10, 1, this.mCurrentType, new ItemListFragment$GetFavorListResultReceiver(
						this,new ItemListHandler(this), 1),
						mCurrentUserID);
	}

	/**
	 * Requests page mCurrentIndex with 10 items in append mode (listMode 0); only the receiver
	 * advances the index, after the page arrives.
	 */
	private void doPullUp() {
		IOServiceHelper helper = new IOServiceHelper(this.getActivity());

		String tooken = null;
		String uid = null;
		if (UserSession.getInstance().userInfo != null) {
			tooken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}

		helper.getFavorList(this.getActivity(), tooken, uid, 
				10, mCurrentIndex, this.mCurrentType,
				new ItemListFragment$GetFavorListResultReceiver(this,new ItemListHandler(this), 0),
				mCurrentUserID);
	}

	/**
	 * Builds a remove-confirmation dialog for item_id without showing it; tapping outside does not
	 * close it.
	 */
	protected Dialog buildDialogBaseProperty(Activity activity, String item_id) {
		final Dialog mDialog = new Dialog(activity, 2131558412);

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View globalMenuPopView = inflater.inflate(2130903121,
				null);
		mDialog.setContentView(globalMenuPopView);

		// button
		Button btnCancel = (Button) mDialog.findViewById(R.id.btn_remove_item);
		Button btnRemove = (Button) mDialog
				.findViewById(R.id.btn_cancel_remove);

		// Despite the variable names, btnCancel holds the remove button and gets the remove
		// listener, while btnRemove holds the cancel button and only dismisses the dialog.
		btnCancel.setOnClickListener(new RemoveItemClickListener3(this, item_id,
				mDialog));
		btnRemove.setOnClickListener(new DismissDialogClickListener3(this, mDialog));

		mDialog.setCanceledOnTouchOutside(false);

		return mDialog;
	}

	public boolean getAutoRefresh() {
		return mIsAutoRefresh;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.d(TAG, "onActivityCreated");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only an item-detail return with both codes matching updates the adapter's collect state.
		// A null bean returns early, which also skips the Weibo callback below.
		if(resultCode == ItemDetailActivity.RESULT_CODE&&requestCode==RequestCode)
		{
			Bundle bundle = intent.getExtras(); 
			final ItemDataBean bean=bundle.getParcelable("com.android.toplist.ui.view.EXTRA_ITEM_ID");
			
			if(bean!=null)
			{
				// Guards get(0); the log line is the only place the pictures are used here.
				if (!bean.itemPics.isEmpty())
				Logger.e(TAG, "----bean----"+bean.itemId+"---bean="+bean.itemPics.size()+"bean.item_pics="+bean.itemPics.get(0).picUrl);
				this.mFavorAdapter.updateCollectState(bean);
			}
			else
			{
				 return;
			}
			
		}

		// Forwards the result to the Weibo login callback, which exists only after weiboLogin has
		// run.
		if (mWeiboCallback != null) {
			mWeiboCallback.onAuthResult(requestCode, resultCode, intent);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_part_item:
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this.getActivity();
		// Arms the one-time automatic refresh, which the next onResume uses up.
		this.setAutoRefresh(true);
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.d(TAG, "onCreateView");
		// Reusing the cached root keeps the list, the adapter and the loaded items across view
		// recreation.
		if (mRootView != null) {
			// 缓存的rootView需要判断是否已经被加过parent，
			// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
			ViewGroup parent = (ViewGroup) mRootView.getParent();
			if (parent != null) {
				parent.removeView(mRootView);
			}
		} else {
			mIntervalEmptyHeader = new View(this.getContext());
			// At height 0 the spacer keeps default layout; updateIntervalEmptyHeaderHeight can
			// size it later.
			if (mIntervalEmptyHeaderHeight > 0) {
				mIntervalEmptyHeader.setBackgroundColor(this.getResources()
						.getColor(2131230760));
				mIntervalEmptyHeader.setLayoutParams(new AbsListView.LayoutParams(
						android.view.ViewGroup.LayoutParams.MATCH_PARENT,
						mIntervalEmptyHeaderHeight));
			}

			mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(
					this.getActivity(), "YOUR_WEIBO_APP_KEY", false);
			mWeiboShareAPI.registerApp();

			mRootView = inflater.inflate(2130903133,
					null);
			mPullContentListview = (XListView) mRootView
					.findViewById(R.id.pull_refresh_list_item);
			// The list's own pull-down stays off because refresh is driven by the
			// PullToRefreshLayout set up in onResume.
			mPullContentListview.setPullRefreshEnable(false);
			swipeRefreshLayout = (PullToRefreshLayout) mRootView.findViewById(R.id.ptr_layout_item);
			

			this.mPullContentListview.addHeaderView(mIntervalEmptyHeader);
			
			ScrollView emptyView = (ScrollView) mRootView.findViewById(R.id.list_empty_view);
			mPullContentListview.setEmptyView(emptyView);
			mPullContentListview.setPullRefreshEnable(false);
			mPullContentListview.setPullLoadEnable(true);
			mPullContentListview.setAutoLoadEnable(true);
			mPullContentListview.setXListViewListener(this);

			// The adapter starts with its own empty list; the receivers later hand it mItemList
			// through update.
			mFavorAdapter = new FavorListAdapter(this.getActivity(),
					new ArrayList<ItemDataBean>(10), 0);
			mHeaderCount = mPullContentListview.getHeaderViewsCount();

			ItemListAdapterListener mListener = new ItemListAdapterListener(
					this);
			mFavorAdapter.setAdapterListener(mListener);

			mPullContentListview.setAdapter(mFavorAdapter);
			mPullContentListview.setOnScrollListener(new ItemListScrollListener(this));
			
		}

		return mRootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onLoadMore() {
		doPullUp();
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.b.b(mFragmentName);
		com.umeng.analytics.b.a(this.getContext());
		// Ends the fragment timing started under the same name in onResume.
		AVAnalytics.onFragmentEnd(mFragmentName);
	}

	@Override
	public void onRefresh() {
		
	}
	  private PullToRefreshLayout swipeRefreshLayout;
	@Override
	public void onResume() {
		super.onResume();
		
		com.umeng.analytics.b.a(mFragmentName);
		com.umeng.analytics.b.b(this.getContext());
		AVAnalytics.onFragmentStart(mFragmentName);


		// The cached credentials are refreshed on every resume, so a login made on another screen
		// is picked up on return.
		if (UserSession.getInstance().loggedIn) {
			mAccessToken = UserSession.getInstance().userInfo.token;
			mUid = UserSession.getInstance().userInfo.userId;
		}

		 uk.co.senab.actionbarpulltorefresh.library.a setupWizard =
				 AppUtil.pullToRefreshSetup(this.getActivity()).a();

		// Listen for the PullToRefresh events
		 setupWizard.a = new PullDownRefreshListener(this);
		 setupWizard.a(swipeRefreshLayout);

		// Runs at most once per instance: the flag is cleared before the load, so later resumes do
		// not refetch.
		if (this.getAutoRefresh()) {
			setAutoRefresh(false);
			
			this.swipeRefreshLayout.setRefreshing(true);
			this.doPullDown();
		}

	}
	
	

	public void refreshData(List<TopListBean> data) {

	}

	/**
	 * Deletes item_id as the cached user; the receiver keeps the id so that the adapter removes
	 * the matching row on success.
	 */
	final void removeItem(final String item_id) {
		IOServiceHelper helper = new IOServiceHelper(null);
		helper.removeItem(this.getContext(), mUid, mAccessToken, item_id,
				new ItemListFragment$RemoveItemResultReceiver(this,new Handler(),  item_id));
	}

	/**
	 * Reports item_id with the cached token and uid; the outcome is only shown as a toast.
	 */
	final void reportItem(final String item_id)
	{
		IOServiceHelper helper = new IOServiceHelper(null);
		helper.reportItem(mContext, mAccessToken, mUid, item_id,
				new ItemListFragment$ReportResultReceiver(this,new Handler()));
	}
	// scroll to top
	@Override
	public void scrollToTop() {
		this.mPullContentListview.smoothScrollToTop();
	}

	public void setAutoRefresh(boolean autoRefresh) {
		mIsAutoRefresh = autoRefresh;
	}

	public void showLoginWindow(String position) {
		 // The menu is created once and reused, but its click listener is set again on every call.
		 if(mPopupWindow ==null){
			 mPopupWindow = new CategoryPopupMenu(this.getActivity(), 2130903063);}
			 mPopupWindow.setPopupwindowItemClickListener(new ItemListLoginMenuListener(this));
			 mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * iscare 0 turns on the care option, and the delete option appears only when user_id equals
	 * the cached mUid. For example, iscare 1 with another user's id turns on neither. user_id must
	 * be non-null because equals is called on it.
	 */
	public void showShareWindow(Bitmap bit,String item_id,String content,
			int iscare,String user_id,boolean isdel,String type,String title) {	

    	boolean iscaretype=false;
		boolean delete=false;
		if(iscare==0)
		{
			iscaretype=true;
		}
		 if(user_id.equals(this.mUid))
		 {
			 delete=true;
		 }
		 
	// A new popup is built on every call and replaces the previous reference.
	this.mSharePopupWindow = new GroupSharePopupWindow(
	this.getActivity(), 2130903144,
	false,iscaretype,content,delete,true);
	
	Logger.e(TAG,"------careType="+iscare+"----userID="+user_id+"----mUid="+this.mUid+"---isShowDel"+delete);
	
	mSharePopupWindow
	.setPopupwindowItemClickListener(new ItemShareClickListener
	(this,bit,title,item_id, isdel,type,user_id));
	mSharePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM,
	0,0);
		
	}

	/**
	 * 登陆QQ
	 */
	final void qqLogin() {
	
		
		// Passes the hash of this class's simple name as the int argument, the same value
		// weiboLogin uses.
		QQApiUtil.getInstance().login(this.getActivity(), ItemListFragment.class
				.getSimpleName().hashCode());
	}

	/**
	 * 登陆新浪微博
	 */
	final void weiboLogin(final int share_target,final ShareInfoBean info) {
		// The returned callback is kept so that onActivityResult can forward the authorization
		// result to it.
		mWeiboCallback = WeiboApiUtils.getInstance().login(
				this.getActivity(), ItemListFragment.class.getSimpleName()
						.hashCode(),share_target, info);
	}

	/**
	 * Stores the height for a later onCreateView and resizes the spacer at once if it already
	 * exists; unlike onCreateView, this also applies a height of 0.
	 */
	public void updateIntervalEmptyHeaderHeight(final int intervalEmptyHeaderHeight) {
		this.mIntervalEmptyHeaderHeight = intervalEmptyHeaderHeight;
		
		if(mIntervalEmptyHeader!=null)
		{
			mIntervalEmptyHeader.setBackgroundColor(this.getResources()
					.getColor(2131230760));		
		mIntervalEmptyHeader.setLayoutParams(new AbsListView.LayoutParams(
						android.view.ViewGroup.LayoutParams.MATCH_PARENT,
						intervalEmptyHeaderHeight));
		}
	}


	GroupSharePopupWindow mSharePopupWindow=null;
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	IWeiboShareAPI mWeiboShareAPI;
	CategoryPopupMenu mPopupWindow=null;
}
