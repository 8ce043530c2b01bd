/*
 * Lists the items other users have collected, one page of ten at a time, inside a pull-to-refresh
 * layout. Pulling down or an auto-refresh calls doPullDown, which requests page 1. Scrolling to
 * the list's end calls doPullUp, which requests page mCurrentIndex. Both hand a result receiver to
 * the IO service helper; the receiver updates mCurrentIndex, the shared item list and the adapter,
 * then messages mHandler. onResume decides whether a reload is due, using mIsAutoRefresh and the
 * cached favor count.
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
import com.android.toplist.adapter.CollectByOthersListAdapter;
import com.android.toplist.bean.CollectByOthersBean;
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
 * The fragment is created with an index argument; when the system recreates it, it goes through
 * the no-argument constructor, and mFragmentIndex comes back from the saved state.
 */
@SuppressLint("ValidFragment")
public class FavorByOthersListFragment extends BaseFragment implements
		View.OnClickListener, IRefreshDataView<List<TopListBean>>,
		XListView.IXListViewListener {

	private PullToRefreshLayout swipeRefreshLayout;

	static final String TAG = FavorByOthersListFragment.class.getSimpleName();

	private Context mContext;

	private View mRootView;

	private static final int TASK_COMPLETE = 1;

	private XListView mPullContentListview = null;

	CollectByOthersListAdapter mListAdapter;

	/**
	 * Next page for load-more to request. It starts at 1, is reset to 2 after each reload and
	 * grows by one after each appended page: reload, then two load-mores, gives 4.
	 */
	int mCurrentIndex = 1;

	/**
	 * The result receiver posts message 1 here when a request finishes.
	 */
	FavorHandler mHandler = new FavorHandler(this);

	private static final String EXTRA_DEST_URI = "com.android.toplist.EXTRA_DEST_URI";

	private int mLoadID;

	/**
	 * Created once with the root view and shared with the adapter; the result receiver appends to
	 * it or replaces its contents.
	 */
	ArrayList<CollectByOthersBean> collectByOthersBean;

	private static final int PUSH_AD_AUTO_SCROLL = 2;

	/**
	 * One-shot flag that onResume consumes to start a reload.
	 */
	private boolean mIsAutoRefresh = false;

	/**
	 * Tab position, kept across recreation through the saved state and passed to
	 * clearMsgNoticeCount after a reload.
	 */
	int mFragmentIndex;

	/**
	 * Used when the system recreates the fragment; mFragmentIndex stays 0 until onCreate restores
	 * it.
	 */
	public FavorByOthersListFragment() {

	}

	public FavorByOthersListFragment(int fragmentIndex) {
		mFragmentIndex = fragmentIndex;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.log(TAG, "onActivityCreated");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Falls back to the current field, so a fragment built with an index keeps it when
			// there is no saved value.
			mFragmentIndex = savedInstanceState.getInt("com.android.toplist.STATE_FRAGMENT_INDEX", mFragmentIndex);
		}
		mContext = getActivity();

		// Makes the first onResume trigger a reload from page 1.
		setAutoRefresh(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("com.android.toplist.STATE_FRAGMENT_INDEX", mFragmentIndex);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.log(TAG, "onCreateView");
		// The root view is inflated only once, and later calls return the cached one, so the list
		// and adapter survive view recreation.
		if (mRootView != null) {
			// 缓存的rootView需要判断是否已经被加过parent，
			// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
			ViewGroup parent = (ViewGroup) mRootView.getParent();
			if (parent != null) {
				parent.removeView(mRootView);
			}
		} else {
			// Must exist before any result arrives, because the receiver adds into it without a
			// null check.
			collectByOthersBean = new ArrayList<CollectByOthersBean>();
			// rootView
			mRootView = inflater.inflate(R.layout.op_fragment_favor_by_others,
					null);
			mPullContentListview = (XListView) mRootView
					.findViewById(R.id.com_listview_content);

			swipeRefreshLayout = (PullToRefreshLayout) mRootView
					.findViewById(R.id.ptr_layout);

			ScrollView emptyView = (ScrollView) mRootView
					.findViewById(R.id.layout_empty);
			mPullContentListview.setEmptyView(emptyView);
			// Pull-down is left to the PullToRefreshLayout; the list itself only offers load-more,
			// which reaches onLoadMore.
			mPullContentListview.setPullRefreshEnable(false);
			mPullContentListview.setPullLoadEnable(true);
			mPullContentListview.setAutoLoadEnable(false);
			mPullContentListview.setXListViewListener(this);

			mListAdapter = new CollectByOthersListAdapter(getContext(), true);

			View headerView = new View(getContext());
			headerView.setBackgroundColor(getResources().getColor(
					R.color.op_all_background_color));
			headerView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, 30));

			// Adds a 30-pixel spacer row in the page background colour that cannot be selected.
			mPullContentListview.addHeaderView(headerView, null, false);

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
	public void onLoadMore() {

		doPullUp();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(FavorByOthersListFragment.class.getSimpleName());
		MobclickAgent.onPause(getContext());
		AVAnalytics.onFragmentEnd(FavorByOthersListFragment.class
				.getSimpleName());
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(FavorByOthersListFragment.class.getSimpleName());
		MobclickAgent.onResume(getContext());
		AVAnalytics.onFragmentStart(FavorByOthersListFragment.class
				.getSimpleName());

		// A pending favor count forces a reload; otherwise only the new-message count is fetched.
		if (ConfigCache.getInstance(getContext()).getMsgFavorCount() > 0) {
			setAutoRefresh(true);
		} else {
			getMsgNewCount();
		}

		uk.co.senab.actionbarpulltorefresh.library.a mPullToRefreshAttacher = AppUtil
				.pullToRefreshSetup(getActivity()).a();
		// The pull-to-refresh setup is attached on every resume, with a listener bound to this
		// fragment.
		mPullToRefreshAttacher.a = new FavorRefreshListener(this);
		mPullToRefreshAttacher.a(swipeRefreshLayout);

		// The flag is cleared before loading, so one setting leads to exactly one reload.
		if (getAutoRefresh()) {
			setAutoRefresh(false);
			swipeRefreshLayout.setRefreshing(true);
			doPullDown();
		}
	}

	public void refreshData(List<TopListBean> topListGridViewInfoBean) {

	}

	@Override
	public void scrollToTop() {
		mPullContentListview.smoothScrollToTop();
	}

	public boolean getAutoRefresh() {
		return mIsAutoRefresh;
	}

	public void setAutoRefresh(boolean isAutoRefresh) {
		mIsAutoRefresh = isAutoRefresh;
	}

	/**
	 * Always asks for page 1 with ten items, using load type 1 so the result replaces the list. A
	 * signed-out user sends null uid and token.
	 */
	final void doPullDown() {
		String accessToken = null;
		String uid = null;
		if (UserSession.getInstance().userInfo != null) {
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}

		new IOServiceHelper().getCollectedByOthers(getContext(), uid,
				accessToken, 10, 1, new FavorByOthersListFragment$GetCollectByOthersResultReceiver(this,
						new Handler(), 1));
	}

	/**
	 * Asks for page mCurrentIndex with ten items, using load type 0 so the result is appended.
	 */
	private void doPullUp() {
		String accessToken = null;
		String uid = null;
		if (UserSession.getInstance().userInfo != null) {
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}
		new IOServiceHelper().getCollectedByOthers(getContext(), uid,
				accessToken, 10, mCurrentIndex,
				new FavorByOthersListFragment$GetCollectByOthersResultReceiver(this, new Handler(), 0));
	}

	/**
	 * Stops both the pull-down spinner and the load-more footer, so it works after either kind of
	 * load.
	 */
	final void onLoadFinish() {
		swipeRefreshLayout.setRefreshComplete();
		mPullContentListview.stopLoadMore();
	}

}
