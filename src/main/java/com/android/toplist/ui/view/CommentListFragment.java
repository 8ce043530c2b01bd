/*
 * Shows the signed-in user's comment list in a pull-to-refresh layout wrapped around a paging
 * XListView. A pull-down or an auto refresh on resume calls doPullDown, which requests page 1.
 * Reaching the end of the list calls onLoadMore and then doPullUp, which requests page
 * mCurrentIndex. Both requests ask for 10 items and deliver them to a
 * GetUserCommentListResultReceiver, which writes mCommentList, mCurrentIndex and the adapter
 * directly, then posts TASK_COMPLETE to mHandler so onLoadFinish stops both indicators.
 * mIsAutoRefresh is set in onCreate and whenever the cached comment count is positive, and it
 * decides whether onResume reloads.
 */
package com.android.toplist.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.android.toplist.R;
import com.android.toplist.adapter.UserCommentListAdapter;
import com.android.toplist.bean.ItemCommentBean;
import com.android.toplist.bean.TopListBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

@SuppressLint("ValidFragment")
public class CommentListFragment extends BaseFragment
		implements
		View.OnClickListener,
		IRefreshDataView<List<TopListBean>>,
		XListView.IXListViewListener {
	/**
	 * Package-private so the result receiver logs under the same tag.
	 */
	static final String TAG = CommentListFragment.class.getSimpleName();
	private static final String EXTRA_DEST_URI = "com.android.toplist.EXTRA_DEST_URI";
	private Context mContext;
	private View mRootView;
	private static final int TASK_COMPLETE = 1;
	private static final int PUSH_AD_AUTO_SCROLL = 2;

	private XListView mPullContentListview = null;
	UserCommentListAdapter mListAdapter;
	private PullToRefreshLayout swipeRefreshLayout;
	/**
	 * Next page to request on load-more; it starts at 1, a refresh sets it to 2, and it goes up by
	 * one after each appended page.
	 */
	int mCurrentIndex = 1;
	/**
	 * Shared with the result receiver, which either appends to it or clears and refills it; the
	 * adapter is handed this list after every change.
	 */
	ArrayList<ItemCommentBean> mCommentList = new ArrayList<ItemCommentBean>();
	/**
	 * Created on the thread that constructs the fragment, so handleMessage runs there; result
	 * receivers send TASK_COMPLETE here even when a request fails.
	 */
	CommentHandler mHandler = new CommentHandler();
	private int mLoadID;
	private boolean mIsAutoRefresh = false;
	/**
	 * Index passed to clearMsgNoticeCount; it stays 0 when the no-argument constructor is used.
	 */
	private int mFragmentIndex;

	@SuppressLint("HandlerLeak")
	class CommentHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TASK_COMPLETE:
				onLoadFinish();
				break;
			case PUSH_AD_AUTO_SCROLL:
				// PUSH_AD_AUTO_SCROLL is accepted but does nothing.
				break;
			}

		}
	}

	public CommentListFragment() {

	}

	public CommentListFragment(int fragmentIndex) {
		mFragmentIndex = fragmentIndex;
	}

	void doPullDown() {
		// Without a session user, both values stay null and are passed on as they are.
		String userId = null, authToken = null;
		if (UserSession.getInstance().userInfo != null) {
			userId = UserSession.getInstance().userInfo.userId;
			authToken = UserSession.getInstance().userInfo.token;
		}
		IOServiceHelper helper = new IOServiceHelper();
		// Page size 10, page 1, mode 1: the receiver replaces the list and resets mCurrentIndex to
		// 2.
		helper.getUserCommentList(getContext(), userId, authToken,
				10, 1, new CommentListFragment$GetUserCommentListResultReceiver(
						this, new Handler(), 1));

	}

	private void doPullUp() {
		String userId = null, authToken = null;
		if (UserSession.getInstance().userInfo != null) {
			userId = UserSession.getInstance().userInfo.userId;
			authToken = UserSession.getInstance().userInfo.token;
		}
		IOServiceHelper helper = new IOServiceHelper();
		// Mode 0 appends. For example, after a refresh mCurrentIndex is 2, so this asks for page
		// 2, and a non-empty result moves it to 3.
		helper.getUserCommentList(getContext(), userId, authToken,
				10, mCurrentIndex,
				new CommentListFragment$GetUserCommentListResultReceiver(this, new Handler(), 0));

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.debug(TAG, "onActivityCreated");
	
	}

	void onLoadFinish() {
		// Both indicators are stopped here because a single completion message serves both refresh
		// and load-more.
		swipeRefreshLayout.setRefreshComplete();
		mPullContentListview.stopLoadMore();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		setAutoRefresh(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.debug(TAG, "onCreateView");
		// The inflated view is kept when the view is recreated. It is first detached from its
		// previous parent because a view can have only one parent, and the list and adapter are
		// reused as they are.
		if (mRootView != null) {
			ViewGroup p = (ViewGroup) mRootView.getParent();
			if (p != null) {
				p.removeView(mRootView);
			}
			return mRootView;
		}
		mRootView = inflater.inflate(R.layout.fragment_message_list_content,
				null);
		mPullContentListview = (XListView) mRootView
				.findViewById(R.id.pinterest_listview);
		swipeRefreshLayout = (PullToRefreshLayout) mRootView
				.findViewById(R.id.pinterest_layout);
		mListAdapter = new UserCommentListAdapter(getContext(), true);
		ScrollView empty = (ScrollView) mRootView
				.findViewById(R.id.topiclist_empty_view);
		mPullContentListview.setEmptyView(empty);
		// Pull-down is handled by the surrounding PullToRefreshLayout, so the list itself only
		// offers manual load-more at the bottom.
		mPullContentListview.setPullRefreshEnable(false);
		mPullContentListview.setPullLoadEnable(true);
		mPullContentListview.setAutoLoadEnable(false);
		mPullContentListview.setXListViewListener(this);
		View tEmptyView = new View(getContext());
		tEmptyView.setBackgroundColor(getResources().getColor(
				R.color.message_head_color));
		tEmptyView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 30));
		// A 30-pixel, non-selectable spacer in the message header colour; as a header it counts in
		// the positions passed to the item click listener.
		mPullContentListview.addHeaderView(tEmptyView, null, false);
		mPullContentListview
				.setOnItemClickListener(new CommentItemClickListener(this));
		mPullContentListview.setAdapter(mListAdapter);
		uk.co.senab.actionbarpulltorefresh.library.a pullSetup = AppUtil
				.pullToRefreshSetup(getActivity()).a();
		// Every onResume runs this same setup again with a CommentRefreshListener in place of this
		// one.
		pullSetup.a = new CommentPullDownListener(this);
		pullSetup.a(swipeRefreshLayout);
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
		MobclickAgent.onPageEnd(CommentListFragment.class.getSimpleName());
		MobclickAgent.onPause(getContext());
		AVAnalytics.onFragmentEnd(CommentListFragment.class.getSimpleName());
	}

	@Override
	public void onRefresh() {

	}

	public void refreshData(List<TopListBean> data) {

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(CommentListFragment.class.getSimpleName());
		MobclickAgent.onResume(getContext());
		AVAnalytics.onFragmentStart(CommentListFragment.class.getSimpleName());
		// A positive cached comment count forces a reload; otherwise only the new-message count is
		// fetched.
		if (ConfigCache.getInstance(getContext()).getMsgCommentCount() > 0) {
			setAutoRefresh(true);
		} else {
			super.getMsgNewCount();
		}
		uk.co.senab.actionbarpulltorefresh.library.a pullSetup = AppUtil
				.pullToRefreshSetup(getActivity()).a();
		pullSetup.a = new CommentRefreshListener(this);
		pullSetup.a(swipeRefreshLayout);
		if(getAutoRefresh()){
			// The flag is cleared before loading, so later resumes reload only when the count
			// check sets it again; onCreate sets it, so the first resume loads.
			setAutoRefresh(false);
			swipeRefreshLayout.setRefreshing(true);
			doPullDown();
		}
	}

	@Override
	public void scrollToTop() {
		mPullContentListview.smoothScrollToTop();
	}

	private void updateMsgCount() {
		super.getMsgNewCount();
	}

	public void clearMsgNoticeCount() {
		// Passes this fragment's index to the base class; the receiver calls this after each
		// refresh that returns data.
		super.clearMsgNoticeCount(mFragmentIndex);
	}

	@Override
	public void getMsgNewCount() {
		super.getMsgNewCount();
	}

	public void setAutoRefresh(boolean isAutoRefresh) {
		mIsAutoRefresh = isAutoRefresh;
	}

	public boolean getAutoRefresh() {
		return mIsAutoRefresh;
	}
}
