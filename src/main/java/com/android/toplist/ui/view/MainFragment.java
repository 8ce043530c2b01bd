/*
 * Builds and drives the home list: an XListView whose three header views (ad pager, today
 * recommendation, destination grid) sit above rows from FavorListAdapter. doPullDown and doPullUp
 * send requests through IOServiceHelper. Each reply arrives in a MainFragment$…ResultReceiver,
 * which writes to the provider or calls back into package-private members here such as
 * updatePushData, updateTodayView, mCurrentIndex and mFavorAdapter. Two loaders over the
 * destination and item tables start in onActivityCreated and end in onDestroyView. The root view
 * is inflated once and reused, with the login broadcast receiver registered on that first
 * inflation and unregistered in onDestroy.
 */
package com.android.toplist.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.adapter.DestGridviewAdapter;
import com.android.toplist.adapter.FavorListAdapter;
import com.android.toplist.bean.ADInfoBean;
import com.android.toplist.bean.DestDataBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.bean.TodayBean;
import com.android.toplist.bean.TopListBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.provider.AllTopDestTable;
import com.android.toplist.provider.BeanCursor;
import com.android.toplist.provider.ItemsTable;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;
import com.android.toplist.widget.CategoryPopupMenu;
import com.android.toplist.widget.GroupSharePopupWindow;
import com.android.toplist.widget.MyGridView;
import com.android.toplist.widget.MyViewPager;
import com.android.toplist.widget.pulltorefresh.XListView;
import com.android.toplist.widget.pulltorefresh.XListView.IXListViewListener;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

@SuppressLint("ValidFragment")
public class MainFragment extends BaseFragment implements OnPageChangeListener,
		OnClickListener, IRefreshDataView<List<TopListBean>>,
		IXListViewListener {

	/**
	 * Only this constructor sets mOnFragmentEventChanged and mCurrentFragmentIndex; the framework
	 * re-creates fragments through the no-arg constructor, which leaves the listener null, and the
	 * lint check for that is suppressed.
	 */
	@SuppressLint("ValidFragment")
	public MainFragment(int i,
			OnFragmentEventChanged mOnFragmentEventChanged2, int mCurrentFragmentIndex) {
		this.mOnFragmentEventChanged = mOnFragmentEventChanged2;
		this.mCurrentFragmentIndex = mCurrentFragmentIndex;
	}

	public MainFragment() {
	}

	/**
	 * Bundle key under which onActivityCreated hands each loader its content URI.
	 */
	private static final String EXTRA_DEST_URI = "com.android.toplist.EXTRA_DEST_URI";
	/**
	 * Loader ids shared by initLoader in onActivityCreated and destroyLoader in onDestroyView; the
	 * two must stay distinct.
	 */
	private static final int DEST_LIST_LOADER_ID = 17;
	private static final int FAVOR_LIST_LOADER_ID = 18;

	/**
	 * Static, so it is shared by every MainFragment instance; showLoginWindow stores the item id
	 * here before the login popup opens.
	 */
	static String mToCollectItemId = null;
	/**
	 * A collect result in onActivityResult is only handled when the request code equals this and
	 * the result code is ItemDetailActivity.RESULT_CODE.
	 */
	final private static int RequestCode = 17;
	/**
	 * Set from getActivity in onCreate; onDestroy unregisters the login receiver through it, and
	 * removeItem, reportItem and careItemUser pass it to IOServiceHelper.
	 */
	Context mContext;
	static final String TAG = MainFragment.class.getSimpleName();
	XListView mPullContentListview = null;
	private DestGridviewAdapter mDestAdapter;
	ArrayList<DestDataBean> mDestList = null;
	/**
	 * Created once in onCreateView; CollectResultReceiver and onActivityResult update its collect
	 * state in place.
	 */
	FavorListAdapter mFavorAdapter = null;
	private ImageView mFavorAnimatView = null;
	private static int mTaskCounter = 0;
	/**
	 * Page number doPullUp requests next: GetFavorListResultReceiver resets it to 1 on a refresh
	 * and adds one after each insert that returns true.
	 */
	int mCurrentIndex = 1;

	private MyGridView mGridView;
	private View mRootView = null;

	private View mPushADView;
	private BannerPagerAdapter mPushADadapter = null;
	RelativeLayout mPushLayout;

	/**
	 * 广告自动切换
	 */
	private static final int PUSH_AD_AUTO_SCROLL = 2;

	/**
	 * loading 的动画
	 */
	private static final int LOADING_ANIMATION = 3;
	/**
	 * Same value as the message GetFavorListResultReceiver sends to its handler after each reply.
	 */
	private static final int TASK_COMPLETE = 1;
	/**
	 * Posts AutoRefreshRunnable in onResume and carries the ad auto-scroll message; updatePushData
	 * re-creates it if null.
	 */
	private MainFragmentHandler mHandler = new MainFragmentHandler(this);

	View mRecommendView;

	private ViewGroup group;
	/**
	 * Pages of the ad pager: one view for a single ad, otherwise two per ad, so onPageSelected
	 * reduces the position modulo this length.
	 */
	ImageView[] mImageViews;
	/**
	 * One dot per ad; stays null until a list of two or more ads arrives.
	 */
	private ImageView[] tips;
	private MyViewPager viewPager;

	RelativeLayout recommentLayout;

	OnFragmentEventChanged mOnFragmentEventChanged;
	int mCurrentFragmentIndex;

	CategoryPopupMenu mPopupWindow = null;
	GroupSharePopupWindow mSharePopupWindow = null;

	/**
	 * Returned by weiboLogin and kept so onActivityResult can hand it the authorization result.
	 */
	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	IWeiboShareAPI mWeiboShareAPI;

	PullToRefreshLayout swipeRefreshLayout;

	/**
	 * Token and user id copied from UserSession in onCreateView and onResume when logged in,
	 * otherwise left as they were; reportItem, careItemUser and showShareWindow read them.
	 */
	private String mAccessToken = null;
	private String mUid = null;

	private boolean mIsAutoRefresh = false;

	private BroadcastReceiver mLoginReceiver = null;

	/**
	 * Inflates the ad header and binds the indicator group, pager and layout that updatePushData
	 * and GetADListResultReceiver fill or hide later; an offscreen limit of 1 keeps one page on
	 * each side alive.
	 */
	private View initPushADView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.push_advertisement_view, null);
		group = (ViewGroup) view.findViewById(R.id.viewGroup);
		viewPager = (MyViewPager) view.findViewById(R.id.adv_pager);
		viewPager.setOffscreenPageLimit(1);
		mPushLayout = (RelativeLayout) view
				.findViewById(R.id.advertisement_layout);

		return view;
	}

	/**
	 * initLoader keeps an existing loader with the same id rather than starting a new one; both
	 * loaders get FavorLoaderCallbacks and differ only in the URI put in args.
	 */
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		Logger.log(TAG, "onActivityCreated");
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_DEST_URI, AllTopDestTable.contentUri);
		getActivity().getSupportLoaderManager().initLoader(DEST_LIST_LOADER_ID,
				args, new FavorLoaderCallbacks(this));

		args = new Bundle();
		args.putParcelable(EXTRA_DEST_URI, ItemsTable.contentUri);
		getActivity().getSupportLoaderManager()
				.initLoader(FAVOR_LIST_LOADER_ID, args,
						new FavorLoaderCallbacks(this));

	}

	public void onActivityResult(int i, int j, Intent intent) {
		Logger.e(TAG, "--onActivityResult-- requestCode=" + i + "---resultCode=" + j);
		if (j == ItemDetailActivity.RESULT_CODE && i == RequestCode) {
			// getExtras is read without a check, so a matching result must carry extras holding
			// the item.
			Bundle bundle = intent.getExtras();
			final ItemDataBean item = (ItemDataBean) bundle.getParcelable("com.android.toplist.ui.view.EXTRA_ITEM_ID");
			// A null item returns at once, which also skips forwarding to the Weibo callback
			// below.
			if ( item == null ) {
				return ;
			}
			mFavorAdapter.updateCollectState(item);
		}
		// Every other request and result code, including non-matching ones, reaches the Weibo
		// callback once weiboLogin has set it.
		if(mWeiboCallback != null){
			Logger.e(TAG,"----onActivityResult---main---");
			mWeiboCallback.onAuthResult(i, j, intent);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recommendation: {
			startActivity(new Intent(getActivity(),
					RecommentWebviewActivity.class));
		}
			break;
		default:
			break;
		}

	}

	
	/**
	 * Ends the XListView's refresh and load-more states and the pull-to-refresh layout's refresh
	 * together, whichever of them started the load.
	 */
	final void onLoadFinish(){
		Logger.e(TAG, "----------onLoadFinish-------");
		mPullContentListview.stopRefresh();
		mPullContentListview.stopLoadMore();
		swipeRefreshLayout.setRefreshComplete();	
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		setAutoRefresh(true);

	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// On later calls the cached view is detached from its old parent first, because a View
		// that has a parent cannot be added to another container.
		if (mRootView != null) {
			ViewGroup parent = (ViewGroup) mRootView.getParent();
			if (parent != null) {
				parent.removeView(mRootView);
			}
		} else {	
			if (UserSession.getInstance().loggedIn == true) {
				mAccessToken = UserSession.getInstance().userInfo.token;
				mUid = UserSession.getInstance().userInfo.userId;
			}
			Logger.e(TAG, " mRootView onCreateView");

			mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(getActivity(),
					"YOUR_WEIBO_APP_KEY", false);
			mWeiboShareAPI.registerApp();
			mRootView = inflater.inflate(R.layout.fragment_maincontent, null);
			
			swipeRefreshLayout = (PullToRefreshLayout) mRootView
					.findViewById(R.id.ptr_layout);
			mPullContentListview = (XListView) mRootView
					.findViewById(R.id.main_content_listview);
			// XListView's own pull refresh is off while its load-more stays on and reaches
			// onLoadMore through the listener set below; refreshes come through onRefresh instead.
			mPullContentListview.setPullRefreshEnable(false);
			mPullContentListview.setPullLoadEnable(true);
			mPullContentListview.setAutoLoadEnable(true);
		

			mPullContentListview.setXListViewListener(this);
			
			mPullContentListview.setOnScrollListener(new ListScrollListener(
					this));

			ArrayList<ItemDataBean> items = new ArrayList<ItemDataBean>(10);
			mFavorAdapter = new FavorListAdapter(getActivity(), items, 0);
			mFavorAdapter.setAdapterListener(new MainItemListener(this));

			mPushADView = initPushADView(inflater);

			// Headers are added in display order (ad pager, recommendation, destination grid), all
			// before setAdapter, which ListView required before API 19.
			mPullContentListview.addHeaderView(mPushADView, null, false);

			mRecommendView = inflater.inflate(R.layout.recommentation_view,
					null);

			recommentLayout = (RelativeLayout) mRecommendView
					.findViewById(R.id.recommendation);
			recommentLayout.setOnClickListener(this);
			mPullContentListview.addHeaderView(mRecommendView, null, false);

			
			View gv = inflater.inflate(R.layout.destination_view, null);
			mGridView = (MyGridView) gv.findViewById(R.id.recommed_dest);
			mGridView.setOnItemClickListener(new GridItemClickListener(this));
			ArrayList<DestDataBean> mDestList = new ArrayList<DestDataBean>();
			mDestAdapter = new DestGridviewAdapter(getActivity(), mDestList);
			mGridView.setAdapter(mDestAdapter);

			mPullContentListview.addHeaderView(gv, null, false);

			mPullContentListview.setAdapter(mFavorAdapter);
			mPullContentListview
					.setOnItemClickListener(new ItemClickToastListener(this));

			mTaskCounter = 0;
			// Registered only on the first onCreateView, since later calls reuse mRootView, and
			// paired with the unregister in onDestroy.
			mLoginReceiver = new LoginResultReceiver2(this);
			LocalBroadcastManager.getInstance(
					getActivity().getApplicationContext()).registerReceiver(
					mLoginReceiver,
					new IntentFilter("actoin_login"));
		}
		return mRootView;
	}

	public void onDestroy() {
		// Nulling the field makes a second onDestroy skip the unregister.
		if (mLoginReceiver != null) {
			LocalBroadcastManager.getInstance(mContext.getApplicationContext())
					.unregisterReceiver(mLoginReceiver);
			mLoginReceiver = null;
		}
		super.onDestroy();
	}

	public void onDestroyView() {
		Logger.e(TAG, "--onDestroyView-");
		// Destroying both loaders here pairs with initLoader in onActivityCreated, which runs
		// again when the view is rebuilt.
		getActivity().getSupportLoaderManager().destroyLoader(DEST_LIST_LOADER_ID);
		getActivity().getSupportLoaderManager().destroyLoader(FAVOR_LIST_LOADER_ID);
		super.onDestroyView();
	}

	public void onLoadMore() {
		doPullUp();
	}

	@Override
	public void onPageScrollStateChanged(int pos) {

	}

	@Override
	public void onPageScrolled(int pos, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int pos) {
		// Example with 3 ads: mImageViews has 6 entries, position 4 gives 4, and
		// setImageBackground marks dot 4 % 3 = 1.
		setImageBackground(pos % mImageViews.length);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(MainFragment.class.getSimpleName());
		MobclickAgent.onPause(getContext());
		AVAnalytics.onFragmentEnd(MainFragment.class.getSimpleName());
	}

	public void onRefresh() {
		doPullDown();
	}

	public void onResume() {
		super.onResume();
		// onPageStart here must pair with onPageEnd in onPause under the same name, the class's
		// simple name.
		MobclickAgent
				.onPageStart(MainFragment.class.getSimpleName());
		MobclickAgent.onResume(getContext());
		AVAnalytics.onFragmentStart(MainFragment.class.getSimpleName());

		if (UserSession.getInstance().loggedIn == true) {
			mAccessToken = UserSession.getInstance().userInfo.token;
			mUid = UserSession.getInstance().userInfo.userId;
		}
		// A positive cached item_count turns auto refresh on; otherwise the base class fetches the
		// new-message count.
		long count = ConfigCache.getInstance(getContext()).prefs.getLong("item_count", 0);
		if ( count > 0 ){
			setAutoRefresh(true);
		} else {
			super.getMsgNewCount();
		}

		Logger.e(TAG, "--mainfragment--onResume--");
		uk.co.senab.actionbarpulltorefresh.library.a pullSetup = AppUtil
				.pullToRefreshSetup(getActivity()).a();
		// A new listener is built on every resume; its override forwards to onRefresh and so to
		// doPullDown.
		pullSetup.a = new OnRefreshListener() {

			@Override
			public void a() {
				onRefresh();
			}
		};
		pullSetup.a(swipeRefreshLayout);

		mHandler.postDelayed(new AutoRefreshRunnable(this), 1000);
	}

	public void refreshData(Object data) {
		refreshData((List<TopListBean>) data);
	}

	/**
	 * Refresh: sends four independent requests, each with its own receiver, so their replies can
	 * arrive in any order. Token and uid come straight from UserSession and are null when no
	 * userInfo exists.
	 */
	final void doPullDown() {
		String uid = null;
		String accessToken = null;
		if (UserSession.getInstance().userInfo != null) {
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}

		new IOServiceHelper(getActivity()).getDest(getActivity(), 0, 1,
				new MainFragment$GetDestResultReceiver(this, new MainFragmentHandler(this)));
		// Passes 1 in the slot where doPullUp passes mCurrentIndex, and its receiver (getType 1,
		// delete true) resets mCurrentIndex to 1.
		new IOServiceHelper(getActivity()).getFavorList(getActivity(),
				accessToken, uid, 10, 1, "home", new MainFragment$GetFavorListResultReceiver(
						this, new MainFragmentHandler(this), true, 1), null);
		// The ad and today receivers use a plain Handler, bound to the calling thread's looper.
		new IOServiceHelper().getADList(getContext(),
				new MainFragment$GetADListResultReceiver(this, new Handler()));
		getToday();
	}

	private void doPullUp() {
		String uid = null;
		String accessToken = null;
		if (UserSession.getInstance().userInfo != null) {
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}
		// Load more: asks for page mCurrentIndex with a receiver of getType 0 and delete false,
		// which advances mCurrentIndex only when insertItems returns true.
		new IOServiceHelper(getActivity()).getFavorList(getActivity(),
				accessToken, uid, 10, mCurrentIndex, "home",
				new MainFragment$GetFavorListResultReceiver(this,
						new MainFragmentHandler(this), false, 0), null);
	}

	/**
	 * The IRefreshDataView callback ignores the data; the Object overload above casts its argument
	 * and forwards it here.
	 */
	public void refreshData(List<TopListBean> data) {

	}

	@Override
	public void scrollToTop() {
		mPullContentListview.smoothScrollToTop();
	}

	public void setAutoRefresh(boolean isAutoRefresh) {
		this.mIsAutoRefresh = isAutoRefresh;
	}

	public boolean getAutoRefresh() {
		return mIsAutoRefresh;
	}

	/**
	 * The popup is created once and reused, but each call sets a fresh PopupItemClickListener on
	 * it before it opens at the bottom of mRootView.
	 */
	public void showLoginWindow(String itemId) {
		mToCollectItemId = itemId;
		if (mPopupWindow == null) {
			mPopupWindow = new CategoryPopupMenu(getActivity(),
					R.layout.bottom_login_selection);
		}
		mPopupWindow
				.setPopupwindowItemClickListener(new PopupItemClickListener(
						this));
		mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}

	public void showShareWindow(Bitmap bitmap, String itemId, String itemName,
			int isCare, String userId, boolean isDetroy, String url, String img) {
		// isCare 0 offers the care choice. userId equal to the cached mUid adds the delete choice,
		// so while mUid is null delete never shows. userId itself must not be null.
		boolean isCareOrUnCare = false;
		boolean isShowDel = false;
		if (isCare == 0) {
			isCareOrUnCare = true;
		}
		if(userId.equals(mUid))isShowDel = true;
		Logger.e(TAG,"------careType=" + isCare + "----userID=" + userId+ "----mUid=" + mUid+"---isShowDel" + isShowDel);
		// A new share popup is built on each call and replaces the previous reference.
		mSharePopupWindow = new GroupSharePopupWindow(getActivity(),
				R.layout.bottom_share_dialog_run, false, isCareOrUnCare,
				itemName, isShowDel,true);
		mSharePopupWindow
				.setPopupwindowItemClickListener(new MainSharePopupClickListener(
						this, bitmap, img, itemId, isDetroy, url, userId));
		mSharePopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}

	final void qqLogin() {

		// The request code is the hash of the string MainFragment; weiboLogin uses the same one.
		QQApiUtil.getInstance().login(getActivity(),
				MainFragment.class.getSimpleName().hashCode());
	}

	
	final void weiboLogin(int userType, ShareInfoBean bean) {
		mWeiboCallback = WeiboApiUtils.getInstance().login(getActivity(),
				MainFragment.class.getSimpleName().hashCode(), userType, bean);
	}

	final void startPushAdAutoScroll() {
		// Advances one page and wraps: with 3 pages at index 2, (2 + 1) % 3 = 0 goes back to the
		// first. Zero or one page does nothing.
		final int count = mPushADadapter.getCount();
		if (count <= 1) {
			return;
		}
		int index = (viewPager.getCurrentItem() + 1) % count;
		viewPager.setCurrentItem(index, true);
	}

	
	final void updateDestGridByCursor(Cursor cursor)
	{
		// A null or empty cursor leaves the grid as it was.
		if ( cursor == null || cursor.getCount() == 0 )
			return ;
		int count = cursor.getCount();
		BeanCursor<DestDataBean> beanCursor = new BeanCursor<DestDataBean>(cursor,DestDataBean.EMPTY);
		// Example: 5 rows give a list of 5 whose last entry is dropped, so the grid shows 4; a
		// single row leaves an empty list.
		mDestList = new ArrayList<DestDataBean>( count - 1 );
		if ( beanCursor.moveToFirst() ){
			do {
				DestDataBean bean = beanCursor.getBean();
				mDestList.add(bean);
			} while ( beanCursor.moveToNext()  );
		}
		// the last row is not shown in the grid
		mDestList.remove(count - 1);
		mDestAdapter.update(mDestList);
		mDestAdapter.notifyDataSetChanged();
	}

	final void updateMsgCount() {
		super.getMsgNewCount();

	}

	/**
	 * One ad: indicator dots hidden, a single view and setDispatchMode(false). Two or more: a dot
	 * per ad with the first selected, two views per ad, a page change listener to move the dot,
	 * and an auto-scroll message. An empty list changes nothing.
	 */
	final void updatePushData(ArrayList<ADInfoBean> adList) {
		final int count = adList.size();
		if (count == 1) {
			group.setVisibility(View.GONE);
			ImageView view = new ImageView(getContext());
			view.setScaleType(ScaleType.FIT_XY);
			mImageViews = new ImageView[1];
			mImageViews[0] = view;
			ImageLoader.getInstance().loadImage(adList.get(0).pic,
					new DisplayImageOptions.Builder().showStubImage(2130837766)
							.showImageForEmptyUri(2130837766)
							.showImageOnFail(2130837766).cacheInMemory(true)
							.cacheOnDisc(true).build(),
					new SingleImageLoadingListener(this, view));
			view.setTag(R.drawable.page, adList.get(0));

			view.setTag(R.drawable.page, adList.get(0));
			mPushADadapter = new BannerPagerAdapter(this,count);
			viewPager.setAdapter(mPushADadapter);
			viewPager.setDispatchMode(false);
			viewPager.setCurrentItem(0);
		} else if (count > 1) {
			group.setVisibility(View.VISIBLE);
			if ( mHandler == null ){
				mHandler = new MainFragmentHandler(this) ;
			}
			// Any pending auto-scroll is removed before a new one is queued five seconds out, so
			// repeated updates do not stack messages.
			mHandler.removeMessages(PUSH_AD_AUTO_SCROLL);
			mHandler.sendEmptyMessageDelayed(PUSH_AD_AUTO_SCROLL,5000L);
			group.removeAllViews();
			tips = new ImageView[count];
			for (int i = 0; i < count; i++) {
				ImageView imageView = new ImageView(mContext);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						10, 10);
				params.setMargins(0, 0, 15, 30);
				imageView.setLayoutParams(params);
				tips[i] = imageView;
				if (i == 0) {
					tips[i].setBackgroundResource(R.drawable.page);
				} else {
					tips[i].setBackgroundResource(R.drawable.page_normal);
				}
				group.addView(imageView);
			}
			// two views per ad so the pager can wrap around
			mImageViews = new ImageView[2 * count];
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showStubImage(2130837766).showImageForEmptyUri(2130837766)
					.showImageOnFail(2130837766).cacheInMemory(true)
					.cacheOnDisc(true).build();
			// With 3 ads, ad i fills mImageViews[i] and mImageViews[i + 3]; its image is requested
			// once and both views are handed to DualImageLoadingListener.
			for (int i = 0; i < count; i++) {
				ImageView imageView = new ImageView(getContext());
				ImageView imageView2 = new ImageView(getContext());
				imageView.setScaleType(ScaleType.FIT_XY);
				imageView2.setScaleType(ScaleType.FIT_XY);
				imageView.setTag(R.drawable.page, adList.get(i));
				imageView2.setTag(R.drawable.page, adList.get(i));
				mImageViews[i] = imageView;
				mImageViews[i + count] = imageView2;
				ImageLoader.getInstance().loadImage(
						adList.get(i).pic,
						options,
						new DualImageLoadingListener(this, imageView,
								imageView2));
			}
			mPushADadapter = new BannerPagerAdapter(this,count);
			viewPager.setAdapter(mPushADadapter);
			viewPager.setDispatchMode(true);
			viewPager.setOnPageChangeListener(this);
			viewPager.setCurrentItem(0);
		}
	}

	/**
	 * Marks the dot at selectItem modulo the dot count and clears the others; does nothing while
	 * tips is null.
	 */
	private void setImageBackground(int selectItem) {
		if (tips != null) {
			for (int i = 0; i < tips.length; i++) {
				if (i == selectItem % tips.length) {
					tips[i].setBackgroundResource(R.drawable.page);
				} else {
					tips[i].setBackgroundResource(R.drawable.page_normal);
				}
			}
		}
	}

	/**
	 * Returns pageSize empty maps, e.g. 3 gives three; zero or a negative size gives an empty
	 * list.
	 */
	public ArrayList<HashMap<String, String>> getSimulationNews(int pageSize) {
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < pageSize; i++) {
			data.add(new HashMap<String, String>());
		}
		return data;
	}

	/**
	 * Looks up the recommendation views on every call and fills them from todayBean, loading the
	 * picture with exact stretch scaling.
	 */
	final void updateTodayView(TodayBean todayBean) {
		ImageView imgPic = (ImageView) mRecommendView
				.findViewById(R.id.today_img);
		TextView textHead = (TextView) mRecommendView
				.findViewById(R.id.today_header_text);
		TextView txtItemName = (TextView) mRecommendView
				.findViewById(R.id.tv_want);
		TextView txtRecommend = (TextView) mRecommendView
				.findViewById(R.id.tv_name);
		TextView txtTag0 = (TextView) mRecommendView
				.findViewById(R.id.tv_rows_text);
		TextView txtTag1 = (TextView) mRecommendView
				.findViewById(R.id.label_discount_tv);
		TextView txtTag2 = (TextView) mRecommendView
				.findViewById(R.id.tv_want_1);
		TextView txtWantCount = (TextView) mRecommendView
				.findViewById(R.id.tv_want_2);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(2130837766).showImageForEmptyUri(2130837766)
				.showImageOnFail(2130837766).cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
		ImageLoader.getInstance().displayImage(todayBean.pic, imgPic, options,
				null);
		textHead.setText(todayBean.header);
		txtItemName.setText(todayBean.title);
		txtRecommend.setText(todayBean.detail);
		txtWantCount.setText(todayBean.wantCount + "想要");
		// Up to three tags are shown; with fewer, the remaining tag views keep whatever text they
		// had. tags must not be null.
		if (todayBean.tags.size() > 0) {
			txtTag0.setText(todayBean.tags.get(0).name);
		}
		if (todayBean.tags.size() > 1) {
			txtTag1.setText(todayBean.tags.get(1).name);
		}
		if (todayBean.tags.size() > 2) {
			txtTag2.setText(todayBean.tags.get(2).name);
		}

	}

	private void getToday() {
		String uid = null;
		String accessToken = null;
		if (UserSession.getInstance().userInfo != null) {
			accessToken = UserSession.getInstance().userInfo.token;
			uid = UserSession.getInstance().userInfo.userId;
		}
		// Passes uid before the token, the reverse of the getFavorList calls.
		new IOServiceHelper().getToday(getContext(), uid, accessToken,
				new MainFragment$GetTodayResultReceiver(this, new Handler()));
	}

	/**
	 * Reads userInfo from UserSession directly, so it must only be called while userInfo is set.
	 */
	final void removeItem(String removeItemId) {
		new IOServiceHelper(null).removeItem(mContext,
				UserSession.getInstance().userInfo.userId,
				UserSession.getInstance().userInfo.token, removeItemId,
				new MainFragment$RemoveItemResultReceiver(this, new Handler()));
	}

	/**
	 * Uses the token and uid cached in onCreateView or onResume rather than reading UserSession
	 * now.
	 */
	final void reportItem(String itemId) {
		new IOServiceHelper(null).reportItem(mContext, mAccessToken, mUid, itemId,
				new MainFragment$ReportResultReceiver(this, new Handler()));
	}

	final void careItemUser(String userId) {
		new IOServiceHelper(null).careUncareItemOp(mContext, "care", mUid, userId,
				new MainFragment$CareUserResultReceiver(this, new Handler()));
	}

	/**
	 * Builds the confirm dialog without showing it; the confirm button gets DialogConfirmListener2
	 * with itemId and the cancel button DialogDismissListener, each holding the dialog.
	 */
	protected Dialog buildDialogBaseProperty(Activity activity, final String itemId) {
		Dialog dialog = new Dialog(activity, R.style.cancel_reward_dialog);
		final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		dialog.setContentView(inflater.inflate(R.layout.confirmdialog, null));

		Button btnConfirm = (Button) dialog.findViewById(R.id.confirm);
		Button btnCancel = (Button) dialog.findViewById(R.id.cancel);
		btnConfirm.setOnClickListener(new DialogConfirmListener2(this,itemId, dialog));
		btnCancel.setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
