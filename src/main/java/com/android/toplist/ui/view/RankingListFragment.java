package com.android.toplist.ui.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.toplist.R;
import com.android.toplist.bean.RankingCatInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * Ranking categories (榜单), the third page of the home tab. A row opens ToplistActivity for its
 * category; refresh comes from the PullToRefreshLayout wired in onResume.
 */
@SuppressLint("ValidFragment")
public class RankingListFragment extends BaseFragment {
	static final String TAG = RankingListFragment.class.getSimpleName();

	XListView mPullContentListview = null;
	PullToRefreshLayout swipeRefreshLayout;
	ArrayList<RankingCatInfoBean> mRankingList = new ArrayList<RankingCatInfoBean>();
	ImageAdapter mAdapter;
	DisplayImageOptions options;

	OnFragmentEventChanged mOnFragmentEventChanged;
	int mCurrentFragmentIndex;

	private View mRootView = null;
	private boolean mIsAutoRefresh = false;

	public RankingListFragment() {
	}

	/**
	 * After a platform re-creation through the no-argument constructor, the listener is null and
	 * the index 0.
	 */
	public RankingListFragment(OnFragmentEventChanged listener, int fragmentIndex) {
		mOnFragmentEventChanged = listener;
		mCurrentFragmentIndex = fragmentIndex;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_banner)
				.showImageForEmptyUri(R.drawable.default_banner)
				.showImageOnFail(R.drawable.default_banner)
				.cacheInMemory(true).cacheOnDisc(true).build();
		// The first onResume loads the list.
		setAutoRefresh(true);
	}

	/**
	 * The view is built once and reused, as in MyFavorListFragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mRootView != null) {
			ViewGroup parent = (ViewGroup) mRootView.getParent();
			if (parent != null) {
				parent.removeView(mRootView);
			}
		} else {
			mRootView = inflater.inflate(R.layout.fragment_ranking_list, null);
			swipeRefreshLayout = (PullToRefreshLayout) mRootView.findViewById(R.id.swipe_container);
			mPullContentListview = (XListView) mRootView.findViewById(R.id.ranking_listview);
			mPullContentListview.setEmptyView((ScrollView) mRootView.findViewById(R.id.no_data_layout));
			mPullContentListview.setPullRefreshEnable(false);
			mPullContentListview.setPullLoadEnable(false);
			mPullContentListview.setOnScrollListener(new RankingScrollListener(this));
			mPullContentListview.setOnItemClickListener(new RankingItemClickListener(this));
			mAdapter = new ImageAdapter();
			mPullContentListview.setAdapter(mAdapter);
		}
		return mRootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(RankingListFragment.class.getSimpleName());
		MobclickAgent.onResume(getContext());
		AVAnalytics.onFragmentStart(RankingListFragment.class.getSimpleName());
		// A positive count of new rankings forces a reload; otherwise only the counts are fetched.
		if (ConfigCache.getInstance(getContext()).prefs.getLong("rank_count", 0L) > 0L) {
			setAutoRefresh(true);
		} else {
			super.getMsgNewCount();
		}

		uk.co.senab.actionbarpulltorefresh.library.a attacher = AppUtil
				.pullToRefreshSetup(getActivity()).a();
		attacher.a = new RankingRefreshListener(this);
		attacher.a(swipeRefreshLayout);
		if (getAutoRefresh()) {
			setAutoRefresh(false);
			swipeRefreshLayout.setRefreshing(true);
			doPullDown();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(RankingListFragment.class.getSimpleName());
		MobclickAgent.onPause(getContext());
		AVAnalytics.onFragmentEnd(RankingListFragment.class.getSimpleName());
	}

	public void setAutoRefresh(boolean isAutoRefresh) {
		mIsAutoRefresh = isAutoRefresh;
	}

	public boolean getAutoRefresh() {
		return mIsAutoRefresh;
	}

	/**
	 * Reloads the first page of rankings. Token and uid stay null when logged out.
	 */
	final void doPullDown() {
		String uid = null;
		String accessToken = null;
		if (UserSession.getInstance().userInfo != null) {
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}
		IOServiceHelper.getRankingList(getActivity(), uid, accessToken, 20, 1,
				new GetRankingListResultReceiver(this, new LoadFinishHandler(this, (byte) 0)));
	}

	final void onLoadFinish() {
		mPullContentListview.stopRefresh();
		swipeRefreshLayout.setRefreshComplete();
	}

	@Override
	public void scrollToTop() {
		mPullContentListview.smoothScrollToTop();
	}

	/**
	 * A success stores the ranking mark under "rank_c", so the next count request stops reporting
	 * these rankings as new, and then fetches the counts again.
	 */
	static class GetRankingListResultReceiver extends ResultReceiver {
		private RankingListFragment fragment;
		private Handler handler;

		public GetRankingListResultReceiver(RankingListFragment fragment, Handler handler) {
			super(handler);
			this.fragment = fragment;
			this.handler = handler;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.e(TAG, "GetRankingListResultReceiver resultCode = " + resultCode);
			if (resultCode == 1) {
				if (resultData.containsKey("com.android.toplist.extra.EXTRA_RANKING_LIST_DATA")) {
					ConfigCache cache = ConfigCache.getInstance(fragment.getContext());
					cache.editor.putLong("rank_c", resultData.getLong("com.android.toplist.extra.RV"));
					cache.editor.commit();
					ArrayList<RankingCatInfoBean> list = resultData
							.getParcelableArrayList("com.android.toplist.extra.EXTRA_RANKING_LIST_DATA");
					fragment.mRankingList = list;
					fragment.mAdapter.notifyDataSetChanged();
					fragment.getMsgNewCount();
				}
				handler.sendEmptyMessageDelayed(1, 1000L);
			} else {
				Toast.makeText(fragment.getContext(),
						"\u4EB2\uFF0C\u8FDE\u4E0D\u4E0A\u7F51\uFF0C\u8BF7\u68C0\u67E5\u4E00\u4E0B\u7F51\u7EDC\u5566",
						Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(1);
			}
		}
	}

	static class ViewHolder {
		ImageView imageView;
		TextView detail;
	}

	/**
	 * One row per ranking: its picture and description. holder is the row bound last.
	 */
	class ImageAdapter extends BaseAdapter {
		ViewHolder holder;

		@Override
		public int getCount() {
			return mRankingList.size();
		}

		@Override
		public Object getItem(int position) {
			return mRankingList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.ranking_list_item, null);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.ranking_image);
				holder.detail = (TextView) convertView.findViewById(R.id.ranking_detail);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			RankingCatInfoBean bean = mRankingList.get(position);
			holder.detail.setText(bean.detail);
			ImageLoader.getInstance().displayImage(bean.picUrl, holder.imageView, options,
					new RankingImageLoadListener(this));
			return convertView;
		}
	}
}
