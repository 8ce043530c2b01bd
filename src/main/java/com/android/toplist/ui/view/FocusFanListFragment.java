/*
 * Fragment that lists either the users someone follows ("care") or their fans ("myfans"), chosen
 * by the list type given to the constructor, for mUserID. doPullDown asks for page 1 (10 rows) in
 * load mode 1 and runs once automatically on the first resume. A load-more from the list calls
 * doPullUp, which asks for page mCurrentIndex in mode 0. Replies come back through
 * GetFansCareListResultReceiver, which edits mFansCareList, mCurrentIndex and the adapter
 * directly, then messages mHandler. The root view is cached, so list state survives view
 * recreation.
 */
package com.android.toplist.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.android.toplist.R;
import com.android.toplist.adapter.FocusFansListAdapter;
import com.android.toplist.bean.FansCareBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.android.toplist.widget.pulltorefresh.XListView.IXListViewListener;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * Fragment showing a user's followed list or fans list.
 */
@SuppressLint("ValidFragment")
public class FocusFanListFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {
	/**
	 * Package-visible so the result receiver logs under the same tag.
	 */
	static final String TAG = FocusFanListFragment.class.getSimpleName();
	
	private Context mContext;
	
	private XListView mPullContentListview = null;
    FocusFansListAdapter mListAdapter;
    private View mRootView;
	
	/**
	 * Next page number for a load-more. It starts at 1, is set to 2 by a refresh and goes up by
	 * one for each appended page.
	 */
	int mCurrentIndex = 1;
    /**
     * The same list object is handed to the adapter and is edited in place by the result receiver.
     */
    ArrayList<FansCareBean> mFansCareList = new ArrayList<FansCareBean>();
	int mFragmentIndex = -1;
	/**
	 * Header height used when the view is first built; 0 leaves the header unsized until
	 * updateIntervalEmptyHeaderHeight runs.
	 */
	private int mIntervalEmptyHeaderHeight = 0;
	private View mIntervalEmptyHeader;
	
	/**
	 * Set true in onCreate and cleared by the first onResume, so the automatic refresh runs once
	 * per instance.
	 */
	private boolean mIsAutoRefresh = false;
	
	private static final int TASK_COMPLETE = 1;
	private static final int PUSH_AD_AUTO_SCROLL = 2;
	
	private PullToRefreshLayout swipeRefreshLayout;
	
	private static final String EXTRA_DEST_URI = "com.android.toplist.EXTRA_DEST_URI";
	/**
	 * Page name reported to analytics; the full constructor appends the list type, e.g.
	 * "FocusFanListFragment-care".
	 */
	private String mFragmentName = FocusFanListFragment.class.getSimpleName();
	
	FocusFanHandler mHandler = new FocusFanHandler(this);
	IUpdateInfo mUpdateListener;
	OnFragmentEventChanged mOnFragmentEventChanged;
	CategoryPopupMenu mPopupWindow = null;
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
    private String mCurrentListType;
    private String mUserID;
    private int mLoadID;
	
	public boolean getAutoRefresh(){
		return mIsAutoRefresh;
	}
	
	public void setAutoRefresh(boolean isAutoRefresh){
		mIsAutoRefresh = isAutoRefresh;
	}
	
	/**
	 * With this constructor the list type stays null, so neither doPullUp nor doPullDown matches a
	 * type and no request is sent.
	 */
	public FocusFanListFragment(){
    }
    
	/**
	 * listType must be "care" or "myfans" for loads to happen; userID is the user whose list is
	 * shown.
	 */
	public FocusFanListFragment(int loadID, String listType, String userID, IUpdateInfo updateListener, OnFragmentEventChanged onFragmentEventChanged, int index){
		mLoadID = loadID;
		mCurrentListType = listType;
        mUserID = userID;
		mUpdateListener = updateListener;
		mOnFragmentEventChanged = onFragmentEventChanged;
		mFragmentIndex = index;
		mFragmentName = FocusFanListFragment.class.getSimpleName() + "-" + listType;
	}
	
    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.debug(TAG, "onActivityCreated");
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    }
	
	@Override
	public void onClick(View view){
		switch(view.getId()){
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = super.getActivity();
		// Arms the one-time refresh that onResume performs.
		this.setAutoRefresh(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.debug(TAG, "onCreateView");
		// A cached view may still be attached to its old container, and a view can have only one
		// parent, so it is detached before being returned again.
		if(mRootView != null){
			ViewGroup parent = (ViewGroup) mRootView.getParent();
	        if (parent != null) {
	        	parent.removeView(mRootView);
	        }
		}else{
	    	mRootView = inflater.inflate(R.layout.fragment_homepage, null);
            mIntervalEmptyHeader = new View(this.getContext());
	        // Only styled and sized here if the height is already known; otherwise
	        // updateIntervalEmptyHeaderHeight does it later.
	        if(mIntervalEmptyHeaderHeight > 0){ 
	        	mIntervalEmptyHeader.setBackgroundColor(this.getResources().getColor(R.color.maxim_bright_gray_f0f0f0));
	        	mIntervalEmptyHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mIntervalEmptyHeaderHeight));   
	        }
	        
	        swipeRefreshLayout = (PullToRefreshLayout) mRootView.findViewById(R.id.homepixi_layout_pulltorefresh);
			  
	        ScrollView emptyScrollView = (ScrollView) mRootView.findViewById(R.id.homepage_empty_scrollview);
	        
	        mPullContentListview = (XListView) mRootView.findViewById(R.id.tips);
	        // The header is added before setAdapter, as older ListView versions require.
	        mPullContentListview.addHeaderView(mIntervalEmptyHeader);
	        mPullContentListview.setEmptyView(emptyScrollView);
	        // Load-more is on but not automatic, so onLoadMore only fires when the user pulls up
	        // at the end of the list.
	        mPullContentListview.setPullLoadEnable(true);
	        mPullContentListview.setAutoLoadEnable(false);
	        mPullContentListview.setXListViewListener(this);
	        mListAdapter = new FocusFansListAdapter(this.getContext(), mFansCareList);
	        mListAdapter.setAdapterStateChanged(new FocusFanListStateListener(this));
	        mPullContentListview.setAdapter(mListAdapter);
            // Counted after the spacer header is added, so the scroll listener gets an offset that
            // includes it.
            int currentHeaderPosition = mPullContentListview.getHeaderViewsCount();
            mPullContentListview.setOnScrollListener(new FocusFanScrollListener(this, currentHeaderPosition));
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
	
	private void doPullUp(){
        // With no logged-in session, uid and token stay null and the request is still sent.
        String access_token = null, uid = null;
        if(UserSession.getInstance().userInfo != null){
			   access_token = UserSession.getInstance().userInfo.token;
			   uid = UserSession.getInstance().userInfo.userId;
        }
        // load mode 0: append the next page
        if("care".equals(mCurrentListType)){
            IOServiceHelper ioHelper = new IOServiceHelper(this.getActivity());
            // Page size 10, page mCurrentIndex. getCaresList and getFansList take the token and
            // receiver in different argument orders.
            ioHelper.getCaresList(this.getContext(), uid, new FocusFanListFragment$GetFansCareListResultReceiver(this, new Handler(), 0), mUserID, access_token, 10, this.mCurrentIndex);
        }else if("myfans".equals(mCurrentListType)){
            IOServiceHelper ioHelper = new IOServiceHelper(this.getActivity());
            ioHelper.getFansList(this.getContext(), uid, access_token, new FocusFanListFragment$GetFansCareListResultReceiver(this, new Handler(), 0), mUserID, 10, this.mCurrentIndex);
        }
	}
	
	final void doPullDown(){
        String access_token = null, uid = null;
        if(UserSession.getInstance().userInfo != null){
               access_token = UserSession.getInstance().userInfo.token;
               uid = UserSession.getInstance().userInfo.userId;
        }
        // load mode 1: reload from the first page
        if("care".equals(mCurrentListType)){
            IOServiceHelper ioHelper = new IOServiceHelper(this.getActivity());
            // A refresh always requests page 1; the receiver then resets mCurrentIndex to 2.
            ioHelper.getCaresList(this.getContext(), uid, new FocusFanListFragment$GetFansCareListResultReceiver(this, new Handler(), 1), mUserID, access_token, 10, 1);
        }else if("myfans".equals(mCurrentListType)){
            IOServiceHelper ioHelper = new IOServiceHelper(this.getActivity());
            ioHelper.getFansList(this.getContext(), uid, access_token, new FocusFanListFragment$GetFansCareListResultReceiver(this, new Handler(), 1), mUserID, 10, 1);
        }
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd(mFragmentName);
		MobclickAgent.onPause(this.getContext());
		AVAnalytics.onFragmentEnd(mFragmentName);
	}
	
	/**
	 * XListView's own refresh callback does nothing; pull-down refresh goes through the
	 * PullToRefreshLayout listener set in onResume.
	 */
	@Override
	public void onRefresh() {
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart(mFragmentName);
		MobclickAgent.onResume(getContext());
		AVAnalytics.onFragmentStart(mFragmentName);
		// Pull-to-refresh is set up again on every resume and bound to swipeRefreshLayout with
		// FocusFanRefreshListener.
		uk.co.senab.actionbarpulltorefresh.library.a pullToRefreshSetup = AppUtil.pullToRefreshSetup(this.getActivity()).a();
		pullToRefreshSetup.a = new FocusFanRefreshListener(this);
		pullToRefreshSetup.a(swipeRefreshLayout);
		
		  // The flag is cleared before loading so later resumes do not reload; the spinner is
		  // shown first, to match the request.
		  if(this.getAutoRefresh()){
			  this.setAutoRefresh(false);
			  swipeRefreshLayout.setRefreshing(true);
			  doPullDown();
		  }
	}
	
	@Override
	public void scrollToTop(){
		mPullContentListview.smoothScrollToTop();
	}
	
	/**
	 * Stops both the pull-down spinner and the load-more footer, since either kind of request may
	 * be the one finishing.
	 */
	final void onLoadFinish(){
		swipeRefreshLayout.setRefreshComplete();
		mPullContentListview.stopLoadMore();
	}
	
    final void qqLogin(){
    	QQApiUtil qqApiUtils = QQApiUtil.getInstance();
    	// The request code is the hash of the class's simple name, a fixed int that weiboLogin
    	// uses as well.
    	qqApiUtils.login(this.getActivity(), FocusFanListFragment.class.getSimpleName().hashCode());
    }
    
    final void weiboLogin(final int requestType, ShareInfoBean shareInfo){
    	mWeiboCallback = WeiboApiUtils.getInstance().login(this.getActivity(), FocusFanListFragment.class.getSimpleName().hashCode(), requestType, shareInfo);
	}

	public void showLoginWindow(){
		// The popup is built once; its item listener is set again on each show.
		if(mPopupWindow == null){
			mPopupWindow = new CategoryPopupMenu(this.getActivity(), R.layout.login_popupwindow);
		}
		
		mPopupWindow.setPopupwindowItemClickListener(new FocusFanPopupItemClickListener(this));
		mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}
    
    /**
     * Stores the height for a later onCreateView and applies it now if the header already exists.
     */
    public void updateIntervalEmptyHeaderHeight(int height){
    	mIntervalEmptyHeaderHeight = height;
    	if(mIntervalEmptyHeader != null){
    		mIntervalEmptyHeader.setBackgroundColor(this.getResources().getColor(R.color.maxim_bright_gray_f0f0f0));
        	mIntervalEmptyHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
    	}
    }
}
