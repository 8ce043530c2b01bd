/*
 * A fragment showing a paged list of fans-care entries for one notification tab. A refresh is
 * started on resume; doPullDown asks the IO service for page 1, and the list footer's load-more
 * calls doPullUp for page mCurrentIndex, 10 rows per page. Results arrive on a
 * GetFansCareListResultReceiver, which changes fansCareList, mCurrentIndex and mListAdapter
 * directly. It then sends message 1 to mHandler. Those fields are therefore package-visible and
 * shared with the receiver classes. The tab index survives recreation through onSaveInstanceState
 * and onCreate.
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
import com.android.toplist.adapter.FocusFansListAdapter;
import com.android.toplist.bean.FansCareBean;
import com.android.toplist.bean.TopListBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.provider.ItemsTable;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.android.toplist.widget.pulltorefresh.XListView.IXListViewListener;
import com.avos.avoscloud.AVAnalytics;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * The ValidFragment check is suppressed because of the constructor that takes the tab index. When
 * the system recreates the fragment with the no-argument constructor, mFragmentIndex comes back
 * from the saved state.
 */
@SuppressLint("ValidFragment")
public class NotificationFocusListFragment extends BaseFragment implements
		View.OnClickListener, IRefreshDataView<List<TopListBean>>,
		XListView.IXListViewListener {

	/**
	 * Package-visible so the receiver classes log under the same tag.
	 */
	static final String TAG = NotificationFocusListFragment.class
			.getSimpleName();

	private static final int PUSH_AD_AUTO_SCROLL = 2;

	/**
	 * Equals the message value the result receivers send to mHandler when a request ends.
	 */
	private static final int TASK_COMPLETE = 1;

	private PullToRefreshLayout swipeRefreshLayout;
	
	IUpdateInfo mUpdateListener;
	
	private XListView mPullContentListview = null;

	private Context mContext;

	FocusFansListAdapter mListAdapter;

	private View mRootView;

	ArrayList<FansCareBean> fansCareList;

	/**
	 * Page number the next load-more requests. A refresh sets it to 2, and each non-empty
	 * load-more adds 1, so refresh and then two load-mores leave it at 4.
	 */
	int mCurrentIndex = 1;

	NotificationFocusHandler mHandler = new NotificationFocusHandler(this);

	private boolean mIsAutoRefresh = false;

	private String mUserID;

	/**
	 * Tab position passed to clearMsgNoticeCount. It is lost with the no-argument constructor
	 * unless restored from saved state.
	 */
	private int mFragmentIndex;

	private String mCurrentListType;

	private static final String EXTRA_DEST_URI = "com.android.toplist.EXTRA_DEST_URI";

	public NotificationFocusListFragment() {
	}

	public NotificationFocusListFragment(int fragmentIndex) {
		this.mFragmentIndex = fragmentIndex;
	}

	/**
	 * Sends the session token and its userId in both user positions; both are null when no user is
	 * logged in. loadMode 1 makes the receiver clear and replace the list and reset the page
	 * counter.
	 */
	final void doPullDown() {
		String secretCode = null;
		String userId = null;
		if (UserSession.getInstance().userInfo != null) {
			secretCode = UserSession.getInstance().userInfo.token;
			userId = UserSession.getInstance().userInfo.userId;
		}
		IOServiceHelper helper = new IOServiceHelper(getActivity());
		helper.getFansList(getContext(), userId, secretCode,
				new NotificationFocusListFragment$GetFansCareListResultReceiver(this, new Handler(), 1), userId,
				10, 1);

	}

	/**
	 * loadMode 0 makes the receiver append the returned page and advance mCurrentIndex only when
	 * rows come back.
	 */
	private void doPullUp() {
		String secretCode = null;
		String userId = null;
		if (UserSession.getInstance().userInfo != null) {
			secretCode = UserSession.getInstance().userInfo.token;
			userId = UserSession.getInstance().userInfo.userId;
		}

		if (UserSession.getInstance().userInfo != null) {
			secretCode = UserSession.getInstance().userInfo.token;
			userId = UserSession.getInstance().userInfo.userId;
		}
		IOServiceHelper helper = new IOServiceHelper(getActivity());
		helper.getFansList(getContext(), userId, secretCode,
				new NotificationFocusListFragment$GetFansCareListResultReceiver(this, new Handler(), 0), userId,
				10, mCurrentIndex);

	}

	int mLoadID;

	/**
	 * Ends both the pull-to-refresh header and the list's footer loading state.
	 */
	final void onLoadFinish() {
		// Call setRefreshComplete when your list has been refreshed.
		swipeRefreshLayout.setRefreshComplete();
		mPullContentListview.stopLoadMore();
	}

	public void clearMsgNoticeCount() {
		super.clearMsgNoticeCount(mFragmentIndex);
	}

	public boolean getAutoRefresh() {
		return mIsAutoRefresh;
	}

	@Override
	public void getMsgNewCount() {
		super.getMsgNewCount();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.i(TAG, "onActivityCreated");
		final Bundle args = new Bundle();
		args.putParcelable(EXTRA_DEST_URI, ItemsTable.contentUri);
		// The loader is keyed by mLoadID and reads ItemsTable's content uri passed in args.
		getActivity().getSupportLoaderManager().initLoader(mLoadID, args,
				new NotificationFocusLoaderCallbacks(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The second argument keeps the current index if the key is missing.
			mFragmentIndex = savedInstanceState.getInt("com.android.toplist.STATE_FRAGMENT_INDEX", mFragmentIndex);
		}
		mContext = getActivity();
		// Guarantees the first onResume performs a refresh.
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
		Logger.i(TAG, "onCreateView");
		// The cached view is reused on later calls. It must leave its old parent first, since
		// adding a view that already has a parent throws IllegalStateException.
		if (mRootView != null) {
			ViewGroup parent = (ViewGroup) mRootView.getParent();
			if (parent != null) {
				parent.removeView(mRootView);
			}

		} else {
			// This single list instance is shared with the adapter and the receivers, which change
			// it in place.
			fansCareList = new ArrayList<FansCareBean>();
			mRootView = inflater.inflate(R.layout.fragment_list, null);
			swipeRefreshLayout = (PullToRefreshLayout) mRootView
					.findViewById(R.id.ptr_layout);
			mPullContentListview = (XListView) mRootView
					.findViewById(R.id.lyric_content_view);
			ScrollView sv = (ScrollView) mRootView
					.findViewById(R.id.data_empty);
			mPullContentListview.setEmptyView(sv);
			// Pull-down is handled by PullToRefreshLayout, so the XListView only offers a footer
			// load-more, and that footer does not load automatically.
			mPullContentListview.setPullRefreshEnable(false);
			mPullContentListview.setPullLoadEnable(true);
			mPullContentListview.setAutoLoadEnable(false);

			mPullContentListview.setXListViewListener(this);
			mListAdapter = new FocusFansListAdapter(getContext(), fansCareList);
			mListAdapter.setAdapterStateChanged(new FocusFansStateListener(this));
			// A 30-pixel gray spacer added as a non-selectable header, so it shifts list positions
			// by one.
			View headview = new View(getContext());
			headview.setBackgroundColor(getResources().getColor(
					R.color.page_bg_gray));
			headview.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, 30));
			mPullContentListview.addHeaderView(headview, null, false);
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
    	com.umeng.analytics.b.b(NotificationFocusListFragment.class.getSimpleName()); //统计时长
		com.umeng.analytics.b.a(getContext());
		AVAnalytics.onFragmentEnd(NotificationFocusListFragment.class.getSimpleName());
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onResume() {
		super.onResume();
    	com.umeng.analytics.b.a(NotificationFocusListFragment.class.getSimpleName());
		com.umeng.analytics.b.b(getContext());
		AVAnalytics.onFragmentStart(NotificationFocusListFragment.class.getSimpleName());
		// A pending care-message count forces a refresh; otherwise the base class is asked for new
		// counts.
		if (ConfigCache.getInstance(getContext()).getMsgCareCount() > 0L)
			setAutoRefresh(true);
		else
			getMsgNewCount();
		
		uk.co.senab.actionbarpulltorefresh.library.a setupWizard = AppUtil
				.pullToRefreshSetup(getActivity()).a();
		// The refresh listener is rebuilt and attached on every resume.
		setupWizard.a = new NotificationFocusRefreshListener(this);
		setupWizard.a(swipeRefreshLayout);// this line connects the Attacher with your layout
		
		if (getAutoRefresh()) {
			// The flag is cleared before requesting, so each trigger yields exactly one automatic
			// refresh.
			setAutoRefresh(false);
			swipeRefreshLayout.setRefreshing(true);
			doPullDown();
		}

		
	}

	public void refreshData(List<TopListBean> mTopList) {

	}

	@Override
	public void scrollToTop() {
		mPullContentListview.smoothScrollToTop();
	}

	public void setAutoRefresh(boolean isAutoRefresh) {
		this.mIsAutoRefresh = isAutoRefresh;

	}

}
