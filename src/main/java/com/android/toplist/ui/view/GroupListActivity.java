/*
 * Shows three group sections (created, care and recommended), each a ListView with a title header,
 * a load-more footer and its own adapter, inside a scroll view under a pull-to-refresh layout.
 * When the auto-refresh flag is set, onResume starts a full load through getGroupList. That load's
 * receiver rebinds all sections through updateGroupList and then messages mHandler.
 * getMoreGroupList asks for one more page of a single section by type and index, and its receiver
 * appends the page. The receivers change the package-visible data lists, adapters, indexes and
 * footers directly. Each rebind ends with setListViewHeight, which sizes a list to all of its
 * rows.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.GroupDetailDataBean;
import com.android.toplist.bean.ListGroupDataBean;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;
import com.android.toplist.util.config.ConfigCache;
import com.android.toplist.widget.CategoryPopupMenu;
import com.avos.avoscloud.AVAnalytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class GroupListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Package-visible so both result receivers can log under this tag.
	 */
	static final String TAG = GroupListActivity.class.getSimpleName();

	/**
	 * Same value as the message the full-load receiver sends to mHandler once a load finishes.
	 */
	private static final int TASK_COMPLETE = 1;

	private List<String> mGroupTitleList = new ArrayList<String>();
	private List<List<GroupDetailDataBean>> mGroupItemList = new ArrayList<List<GroupDetailDataBean>>();

	// list child adapter

	GroupListAdapter mCreateAdapter;
	GroupListAdapter mRecommendAdapter;
	GroupListAdapter mCareAdapter;
	DisplayImageOptions options = null;

	private TextView mCreateTitle;
	private TextView mRecommendTitle;
	private TextView mCareTitle;

	ListView mCreateList;
	ListView mRecommendList;
	ListView mCareList;

	/**
	 * Each holds the same list object its adapter shows. updateGroupList sets them from the latest
	 * full load, and load-more pages are appended to them in place.
	 */
	ArrayList<GroupDetailDataBean> mCreateDataBeanList;
	ArrayList<GroupDetailDataBean> mRecommendDataBeanList;
	ArrayList<GroupDetailDataBean> mCareDataBeanList;

	private Button mAddGroupBtn;

	/**
	 * Page index sent with the next load-more request for each section. It is reset to 2 after
	 * every full load and goes up by one after each non-empty page.
	 */
	int mCreateIndex = 2;
	int mRecommendIndex = 2;
	int mCareIndex = 2;

	/**
	 * Kept as fields so updateGroupList and the load-more receiver can remove and re-add them as
	 * the server's hasMore changes.
	 */
	View mCreateFooterview;
	View mRecommendFooterview;
	View mCareFooterview;

	private PullToRefreshLayout swipeRefreshLayout;

	private RelativeLayout mRootView;

	private ScrollView mMainScrollView;

	/**
	 * Set true by onCreate, and by onResume when the stored item count is positive. onResume
	 * clears it as it starts a full load.
	 */
	private boolean mIsAutoRefresh = false;

	private View emptyview = null;
	GroupListHandler mHandler = new GroupListHandler(this);
	CategoryPopupMenu mPopupWindow = null;
	ListGroupDataBean mGroupList;

	private WeiboApiUtils$WeiboCallback mWeiboCallback;
	private String mUid;
	private String mAccessToken;

	/**
	 * The receiver's Handler is created on the calling thread, so when called from onResume the
	 * result comes back on the UI thread. The credentials are the fields onResume sets, both null
	 * when logged out.
	 */
	final void getGroupList() {
		new IOServiceHelper(this);
		IOServiceHelper.getGroupList(this.getContext(), 0,
				1, mAccessToken, mUid,
				new GroupListActivity$GetGroupListResultReceiver(this, new Handler()));
	}

	/**
	 * Passes a page size of 10 along with the section type and the page index. The type is handed
	 * to the receiver as well, so the reply lands in the matching section.
	 */
	final void getMoreGroupList(String type, int index) {
		new IOServiceHelper(this);
		IOServiceHelper.getMoreGroupList(this.getContext(), mAccessToken,
				mUid, 10,
				index, type, new GroupListActivity$GetMoreGroupListResultReceiver(this,
						new Handler(), type));
	}

	/**
	 * Must run after setContentView, since every view is looked up in that layout. The empty view
	 * starts visible until a load finds items.
	 */
	private void initView() {
		mRootView = (RelativeLayout) this.findViewById(R.id.rootview);
		mMainScrollView = (ScrollView) this
				.findViewById(R.id.group_list_scrollview);
		swipeRefreshLayout = (PullToRefreshLayout) this
				.findViewById(R.id.swipe_container);
		emptyview = (ScrollView) this.findViewById(R.id.scrollview_emptyview);
		emptyview.setVisibility(View.VISIBLE);

		mAddGroupBtn = (Button) this.findViewById(R.id.add_new_group_btn);
		mAddGroupBtn.setOnClickListener(this);

		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.toplist_bg_user_icon_default)
				.showImageForEmptyUri(R.drawable.toplist_bg_user_icon_default)
				.showImageOnFail(R.drawable.toplist_bg_user_icon_default)
				.cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
		mCreateList = (ListView) this.findViewById(R.id.create_group_listview);
		mRecommendList = (ListView) this
				.findViewById(R.id.recommend_group_listview);

		mCareList = (ListView) this.findViewById(R.id.attention_group_listview);

		mRecommendList
				.setOnItemClickListener(new RecommendItemClickListener(this));

		mCareList.setOnItemClickListener(new CareItemClickListener(this));

		mCreateList.setOnItemClickListener(new CreateItemClickListener(this));

		getLayoutInflater();
		LayoutInflater inflater = LayoutInflater.from(this);
		View mCreateHeaderview = inflater.inflate(R.layout.group_header, null);
		mCreateTitle = (TextView) mCreateHeaderview.findViewById(R.id.title);
		View mRecommendHeaderview = inflater.inflate(R.layout.group_header,
				null);
		mRecommendTitle = (TextView) mRecommendHeaderview
				.findViewById(R.id.title);
		View mCareHeaderview = inflater.inflate(R.layout.group_header, null);
		mCareTitle = (TextView) mCareHeaderview.findViewById(R.id.title);

		mCreateFooterview = inflater.inflate(R.layout.group_item_footer, null);
		mCreateFooterview.setOnClickListener(new LoadMoreCreateClickListener(
				this));

		mRecommendFooterview = inflater
				.inflate(R.layout.group_item_footer, null);
		mRecommendFooterview
				.setOnClickListener(new LoadMoreRecommendClickListener(this));

		mCareFooterview = inflater.inflate(R.layout.group_item_footer, null);
		mCareFooterview.setOnClickListener(new LoadMoreCareClickListener(this));

		// Adapters start with no groups, and updateGroupList fills them in. Their codes 1, 2 and 3
		// (created, recommended, care) are not the request types used by load-more, where
		// recommended is "3" and care "2".
		mCreateAdapter = new GroupListAdapter(this, this, null,
				1);
		mRecommendAdapter = new GroupListAdapter(this, this, null,
				2);
		mCareAdapter = new GroupListAdapter(this, this, null,
				3);

		// Headers and footers are added before setAdapter, which older ListView versions require
		// for them to show.
		mCreateList.addHeaderView(mCreateHeaderview);
		mCreateList.addFooterView(mCreateFooterview);
		mRecommendList.addHeaderView(mRecommendHeaderview);
		mRecommendList.addFooterView(mRecommendFooterview);
		mCareList.addHeaderView(mCareHeaderview);
		mCareList.addFooterView(mCareFooterview);

		mCreateList.setAdapter(mCreateAdapter);
		mRecommendList.setAdapter(mRecommendAdapter);
		mCareList.setAdapter(mCareAdapter);
	}

	/**
	 * Ends the pull-to-refresh indicator that onResume or a user pull started.
	 */
	final void onLoadFinish() {
		swipeRefreshLayout.setRefreshComplete();
	}

	/**
	 * Uses the hash of PersonalInfoActivity's simple name, the same value weiboLogin passes.
	 */
	final void qqLogin() {
		QQApiUtil.getInstance().login(this,
				PersonalInfoActivity.class.getSimpleName().hashCode());
	}

	public static void startActivity(Context ctx) {
		Intent intent = new Intent(ctx, GroupListActivity.class);
		ctx.startActivity(intent);
	}

	/**
	 * Rebinds every section from a full reload: groupOne feeds created, groupTwo care and
	 * groupThree recommended. groupOne, groupTwo, groupThree and their data lists must be
	 * non-null. A section with no items is hidden, and its footer stays only while hasMore > 0.
	 */
	final void updateGroupList(ListGroupDataBean groupData) {
		mGroupList = groupData;
		int createCount, carecount, recommendcount;

		createCount = mGroupList.groupOne.data.size();
		carecount = mGroupList.groupTwo.data.size();
		recommendcount = mGroupList.groupThree.data.size();
		// The empty view appears only when all three sections are empty. For example, counts 0, 0
		// and 3 hide it.
		if (createCount + carecount + recommendcount > 0) {
			emptyview.setVisibility(View.GONE);
		} else {
			emptyview.setVisibility(View.VISIBLE);
		}

		if (createCount > 0) {
			mCreateList.setVisibility(View.VISIBLE);
			// The footer is added only when the list has none. A section whose footer an empty
			// page removed gets it back when a reload reports hasMore above 0, and adding it twice
			// is avoided.
			if (mGroupList.groupOne.hasMore > 0) {
				if (mCreateList.getFooterViewsCount() == 0) {
					mCreateList.addFooterView(mCreateFooterview);
				}
			} else {
				mCreateList.removeFooterView(mCreateFooterview);
			}
			// The section list now refers to the bean's own data list, so later load-more pages
			// are appended into that list.
			mCreateDataBeanList = mGroupList.groupOne.data;
			mCreateTitle.setText(mGroupList.groupOne.title);
			mCreateAdapter.groups = mGroupList.groupOne.data;
		} else {
			mCreateList.setVisibility(View.GONE);
		}
		if (carecount > 0) {
			mCareList.setVisibility(View.VISIBLE);
			if (mGroupList.groupTwo.hasMore > 0) {
				if (mCareList.getFooterViewsCount() == 0) {
					mCareList.addFooterView(mCareFooterview);
				}
			} else {
				mCareList.removeFooterView(mCareFooterview);
			}
			mCareDataBeanList = mGroupList.groupTwo.data;
			mCareTitle.setText(mGroupList.groupTwo.title);
			mCareAdapter.groups = mGroupList.groupTwo.data;
		} else {
			mCareList.setVisibility(View.GONE);
		}
		if (recommendcount > 0) {
			mRecommendList.setVisibility(View.VISIBLE);
			if (mGroupList.groupThree.hasMore > 0) {
				if (mRecommendList.getFooterViewsCount() == 0) {
					mRecommendList.addFooterView(mRecommendFooterview);
				}
			} else {
				mRecommendList.removeFooterView(mRecommendFooterview);
			}
			mRecommendDataBeanList = mGroupList.groupThree.data;
			mRecommendTitle.setText(mGroupList.groupThree.title);
			mRecommendAdapter.groups = mRecommendDataBeanList;
		} else {
			mRecommendList.setVisibility(View.GONE);
		}

		// All three adapters are notified, hidden ones included. Heights are then measured only
		// after the new data is in place.
		mCreateAdapter.notifyDataSetChanged();
		mRecommendAdapter.notifyDataSetChanged();
		mCareAdapter.notifyDataSetChanged();

		setListViewHeight(mCreateList);
		setListViewHeight(mRecommendList);
		setListViewHeight(mCareList);
	}

	/**
	 * The returned callback is kept so that onActivityResult can forward the authorization result
	 * to it.
	 */
	final void weiboLogin(int eventcode, ShareInfoBean share) {
		mWeiboCallback = WeiboApiUtils.getInstance().login(this,
				PersonalInfoActivity.class.getSimpleName().hashCode(),
				eventcode, share);

	}

	public boolean getAutoRefresh() {
		return mIsAutoRefresh;
	}

	@Override
	public void getMsgNewCount() {
		super.getMsgNewCount();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded only after weiboLogin has stored a callback.
		if (this.mWeiboCallback != null) {
			this.mWeiboCallback.onAuthResult(requestCode, resultCode,
					data);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_new_group_btn:
			// Only a logged-in user can open the add-group screen. Others get the login popup.
			if (UserSession.getInstance().loggedIn) {
				Intent intent = new Intent(this, AddGroupActivity.class);
				this.startActivity(intent);
			} else {
				showLoginWindow();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.group_list_main);
		this.initView();
		// Makes the first onResume start a full load.
		setAutoRefresh(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(GroupListActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A stored item_group_count above 0 triggers a full reload on this resume, for example a
		// value of 1. At 0 only the new-message count is refreshed.
		if (ConfigCache.getInstance(this.getContext()).prefs.getLong(
				"item_group_count", 0L) > 0L) {

			setAutoRefresh(true);

		} else {
			super.getMsgNewCount();
		}
		// The credentials are read before getGroupList below sends them. When logged out, they
		// are cleared.
		if (UserSession.getInstance().loggedIn) {
			mUid = UserSession.getInstance().userInfo.userId;
			mAccessToken = UserSession.getInstance().userInfo.token;
		} else {
			mUid = null;
			mAccessToken = null;
		}

		uk.co.senab.actionbarpulltorefresh.library.a attacher = AppUtil
				.pullToRefreshSetup(this).a();
		GroupListRefreshListener listener = new GroupListRefreshListener(this);
		attacher.a = listener;
		attacher.a(swipeRefreshLayout);
		// The flag is cleared before loading, so a later resume reloads only if something sets it
		// again.
		if (getAutoRefresh()) {
			setAutoRefresh(false);
			swipeRefreshLayout.setRefreshing(true);
			getGroupList();
		}
		MobclickAgent.onPageStart(GroupListActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}

	@Override
	public void scrollToTop() {
		mMainScrollView.smoothScrollTo(0, 0);
	}

	public void setAutoRefresh(boolean mIsAutoRefresh) {
		this.mIsAutoRefresh = mIsAutoRefresh;
	}

	/**
	 * Adds up the height of every row the adapter returns. Rows that are LinearLayouts are first
	 * measured with 0 specs, which means UNSPECIFIED, and any other row adds its current measured
	 * height. The dividers are added on top. For example, 3 rows of 100 px with a 2 px divider
	 * give 300 + 2 × 2 = 304. This is done so a list inside the scroll view shows every row rather
	 * than scrolling on its own.
	 */
	public void setListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter

		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				if (listItem != null) {
					if (listItem instanceof LinearLayout) {
						listItem.measure(0, 0); // 计算子项View 的宽高
					}
					totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
				}
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight
					+ (listView.getDividerHeight() * (listView.getCount() - 1));
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		}
	}

	/**
	 * The popup is created once and reused, but its item listener is replaced on every call. It is
	 * shown at the bottom of the root view.
	 */
	public void showLoginWindow() {
		if (mPopupWindow == null) {
			mPopupWindow = new CategoryPopupMenu(this,
					R.layout.person_loginitem_popmenu_layout);
		}

		mPopupWindow
				.setPopupwindowItemClickListener(new GroupListLoginPopupListener(
						this));

		mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}
}
