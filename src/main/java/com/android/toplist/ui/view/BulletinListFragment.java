/*
 * Shows a paged list of bulletins in a pull-to-refresh layout and passes page requests to
 * IOServiceHelper. The first resume, or a resume with a positive cached bulletin count, calls
 * doPullDown to fetch page 1. Reaching the list's end calls onLoadMore, which fetches page
 * mCurrentIndex. Both requests carry a GetBulletinResultReceiver that writes into bulletinList,
 * mCurrentIndex and the adapter directly, then posts the completion message to mHandler. The root
 * view, list and adapter are built once and reused when the view is re-created.
 */
package com.android.toplist.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.android.toplist.R;
import com.android.toplist.adapter.BulletinListAdapter;
import com.android.toplist.bean.ADInfoBean;
import com.android.toplist.bean.TopListBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.android.toplist.widget.pulltorefresh.XListView.IXListViewListener;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * The system re-creates fragments through the no-arg constructor, so mFragmentIndex comes back
 * from the saved state after such a re-creation.
 */
@SuppressLint("ValidFragment")
public class BulletinListFragment extends BaseFragment implements View.OnClickListener,IRefreshDataView<List<TopListBean>>,XListView.IXListViewListener{
	
	/**
	 * Package-visible so the result receiver logs under the same tag.
	 */
	static final String TAG = BulletinListFragment.class.getSimpleName();
	private static final String EXTRA_DEST_URI = "com.android.toplist.EXTRA_DEST_URI";
	
	/**
	 * Equals the message code the result receiver posts to mHandler when a request ends.
	 */
	private static final int TASK_COMPLETE = 1;
	private PullToRefreshLayout swipeRefreshLayout;
	private XListView mPullContentListview = null;
	private View mRootView;
	
	Context mContext;
	BulletinListAdapter mListAdapter;
	/**
	 * Next page number for a pull-up request; the receiver resets it to 2 after a reload and adds
	 * one after each appended page.
	 */
	int mCurrentIndex = 1;
	/**
	 * Passed to the adapter and changed in place by the result receiver.
	 */
	ArrayList<ADInfoBean> bulletinList ;
	/**
	 * One-shot request for a reload on the next resume; onResume clears it when it acts on it.
	 */
	private boolean mIsAutoRefresh = false;
	private String mReqTime;
	private int mLoadID;
	/**
	 * Index handed to the base class when clearing the notice count, and kept in the saved state.
	 */
	private int mFragmentIndex;

	BulletinHandler mHandler = new BulletinHandler(this, (byte) 0);

	public BulletinListFragment() {
		super();
	}

	public BulletinListFragment(int index) {
		super();
		mFragmentIndex = index;
	}

	public void refreshData(List<TopListBean> data) {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	
	@SuppressWarnings("unused")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The current value is the default, so a bundle without the key leaves it unchanged.
			mFragmentIndex = savedInstanceState.getInt("com.android.toplist.STATE_FRAGMENT_INDEX", mFragmentIndex);
		}
		mContext = getActivity();
        // Makes the first onResume start a reload of page 1.
        setAutoRefresh(true);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("com.android.toplist.STATE_FRAGMENT_INDEX", mFragmentIndex);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSte) {
		Logger.e(TAG, "BulletinListFragment onCreateView");
		// The cached root view is reused so the list and adapter survive view re-creation. It is
		// detached first because a View that has a parent cannot be added to another.
		if(mRootView != null){
			ViewGroup parent =  (ViewGroup) mRootView.getParent();
			if(parent!= null){
				parent.removeView(mRootView);
			}
		} else {
			// Created only with the first view, so reused views keep the same list and adapter.
			bulletinList = new ArrayList<ADInfoBean>();
			mRootView = inflater.inflate(R.layout.fragment_message, null);
			swipeRefreshLayout = (PullToRefreshLayout) mRootView.findViewById(R.id.pull_refresh_content);
						
			mPullContentListview = (XListView)mRootView.findViewById(R.id.pull_content_listview);
			// The outer PullToRefreshLayout handles pull-down, so the list only offers a manual
			// load-more on pull-up, reported through onLoadMore.
			mPullContentListview.setPullRefreshEnable(false);
			mPullContentListview.setPullLoadEnable(true);
			mPullContentListview.setAutoLoadEnable(false);
			mPullContentListview.setXListViewListener(this);
			ScrollView view = (ScrollView)mRootView.findViewById(R.id.null_list_layout);
			mPullContentListview.setEmptyView(view);
			
			mListAdapter = new BulletinListAdapter(getContext(), bulletinList);
			mPullContentListview.setOnItemClickListener(new BulletinItemClickListener(this));
			View headerLine = new View(getContext());
			headerLine.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_a));
			// A 30-pixel, full-width gray strip above the items; added as not selectable and
			// before setAdapter, yet it still counts in the positions the item click listener
			// receives.
			AbsListView.LayoutParams headerLineParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,30);
			headerLine.setLayoutParams(headerLineParams);
			mPullContentListview.addHeaderView(headerLine,null,false);
			mPullContentListview.setAdapter(mListAdapter);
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
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Logger.log(TAG, "onActivityCreated");
		
	}
	
	void doPullDown() {
		// Without a logged-in user both IDs stay null and are sent as such.
		String sessionID = null;
        String userID = null;
        if (UserSession.getInstance().userInfo != null) {
            userID = UserSession.getInstance().userInfo.userId;
            sessionID = UserSession.getInstance().userInfo.token;
        }
		IOServiceHelper ioServiceHelper = new IOServiceHelper();
		// Always asks for page 1 with 10 items, in mode 1 so the result replaces the list.
		ioServiceHelper.getBulletin(getContext(),userID,sessionID,10, 1,new BulletinListFragment$GetBulletinResultReceiver(this, new Handler(),1));
	}
	
	private void doPullUp() {
		String sessionID = null;
        String userID = null;
        if (UserSession.getInstance().userInfo != null) {
            userID = UserSession.getInstance().userInfo.userId;
            sessionID = UserSession.getInstance().userInfo.token;
        }
		IOServiceHelper ioServiceHelper = new IOServiceHelper();
		// Asks for page mCurrentIndex with 10 items, in mode 0 so the result is appended; the
		// counter advances only when a non-empty result arrives.
		ioServiceHelper.getBulletin(getContext(),userID,sessionID,10, mCurrentIndex,new BulletinListFragment$GetBulletinResultReceiver(this, new Handler(),0));
		
	}
	
	public void clearMsgNoticeCount() {
		super.clearMsgNoticeCount(mFragmentIndex );
	}
	
	void onLoadFinish() {
		// Stops both the layout's refresh indicator and the list's load-more footer, whichever was
		// running.
		swipeRefreshLayout.setRefreshComplete();
		mPullContentListview.stopLoadMore();
	}

	void updateMsgCount() {
		// Called by the receiver after a reload has stored the new count.
		super.getMsgNewCount();
	}
	
	public boolean getAutoRefresh() {
		return mIsAutoRefresh ;
	}
	public void setAutoRefresh(boolean isAutoRefresh) {
		mIsAutoRefresh = isAutoRefresh;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page and session tracking that onResume starts, for both analytics services.
		MobclickAgent.onPageEnd(BulletinListFragment.class.getSimpleName());  
        MobclickAgent.onPause(getContext());
        AVAnalytics.onFragmentEnd(BulletinListFragment.class.getSimpleName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(BulletinListFragment.class.getSimpleName());  
        MobclickAgent.onResume(getContext());
        AVAnalytics.onFragmentStart(BulletinListFragment.class.getSimpleName());
        
        // A positive cached bulletin count schedules a reload below; otherwise the base class is
        // asked for the new count.
        if (ConfigCache.getInstance(getContext()).getBulletinCount() > 0) {
            setAutoRefresh(true);
        } else {
            super.getMsgNewCount();
        }
        
		// Runs on every resume, building a new BulletinRefreshListener for this fragment and
		// handing it to the set-up for swipeRefreshLayout.
		uk.co.senab.actionbarpulltorefresh.library.a refreshSetup = AppUtil.pullToRefreshSetup(getActivity()).a();
		refreshSetup.a = new BulletinRefreshListener(this);
		refreshSetup.a(swipeRefreshLayout);
		
        if (this.getAutoRefresh()) {
            // The flag is cleared first so each request triggers one reload, and the indicator is
            // shown before the request goes out.
            this.setAutoRefresh(false);
            swipeRefreshLayout.setRefreshing(true);
            doPullDown();
        }
 	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	@Override
	public void onStart() {
		Logger.e(TAG, "BulletinListFragment onStart");
		super.onStart();
		
	}
	
	@Override
	public void onStop() {
		Logger.e(TAG, "BulletinListFragment onStop");
		super.onStop();
		
	}
	
	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public void onLoadMore() {
		doPullUp();
	}

	@Override
	public void scrollToTop() {
		mPullContentListview.smoothScrollToTop();
	}

}
