/*
 * Shows an onboarding pager of three image pages, with login and register buttons. initView builds
 * the pages, which also sets pagerCount, and hides the page indicator when there are 2 or fewer
 * pages. It finishes the activity when there are none, then gives pages and indicator to
 * ViewPagerManager with this activity as the selection listener. The page callbacks do nothing.
 * onCreate must set mContext before any click, because onClick builds its intents from it.
 */
package com.android.toplist.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.toplist.R;
import com.android.toplist.ui.manager.ViewPagerManager;
import com.android.toplist.widget.GuidanceViewPager;
import com.android.toplist.widget.PageIndexView;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends BaseActivity implements
		ViewPagerManager.OnPagerSelectedListenner, View.OnClickListener {
	private static final String TAG = "GuidanceActivity";
	private ViewPagerManager mViewPagerManager;
	private Context mContext;
	/**
	 * Static handle to the latest created instance. It is set in onCreate and not reset in this
	 * class.
	 */
	public static Activity Instance = null;
	private Button mLoginButton;
	private Button mRegistButton;
	private int pagerCount;

	private List<GuidanceItemView> initPageItemList() {
		List<GuidanceItemView> mPageItemList = new ArrayList<GuidanceItemView>();

		mPageItemList.add(new ImageGuidanceItemView(R.drawable.utopic_pic_1,
				this));
		mPageItemList.add(new ImageGuidanceItemView(R.drawable.utopic_pic_2,
				this));
		mPageItemList.add(new ImageGuidanceItemView(R.drawable.utopic_pic_3,
				this));
		pagerCount = mPageItemList.size();
		return mPageItemList;
	}

	private void initView() {
		mLoginButton = (Button) this.findViewById(R.id.guidance_login_bg);
		mLoginButton.setOnClickListener(this);
		mRegistButton = (Button) this.findViewById(R.id.guidance_register_bg);
		mRegistButton.setOnClickListener(this);

		List<GuidanceItemView> mPageItemList = initPageItemList();
		GuidanceViewPager mViewPager = (GuidanceViewPager) this
				.findViewById(R.id.guidance_viewpager);

		PageIndexView mPageIndex = (PageIndexView) this
				.findViewById(R.id.guidance_page_control);

		if (mPageItemList.size() <= 2) {
			mPageIndex.setVisibility(View.GONE);
		}

		// finish() does not return early, so the manager is still built even when there are no
		// pages.
		if (mPageItemList.size() == 0) {
			finish();
		}

		mViewPagerManager = new ViewPagerManager(mViewPager, mPageIndex,
				mPageItemList);
		mViewPagerManager.selectedListener = this;
	}

	public static void startGuidanceActivity(Activity context) {
		Intent intent = new Intent(context, GuidanceActivity.class);

		context.startActivity(intent);
	}

	/**
	 * The new-task flag is needed because this overload may start the activity from a context that
	 * is not an Activity. The Activity overload leaves it out.
	 */
	public static void startGuidanceActivity(Context context) {
		Intent intent = new Intent(context, GuidanceActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guidance_login_bg:
			overridePendingTransition(R.anim.push_left_in,
					R.anim.push_right_out);
			Intent intent1 = new Intent(mContext, LoginActivity.class);
			startActivity(intent1);
			break;
		case R.id.guidance_register_bg:
			overridePendingTransition(R.anim.push_left_in,
					R.anim.push_right_out);
			// Registration goes through ForgetPassActivity with mode 0 and null extras.
			ForgetPassActivity.startActivity(mContext,
					0, null, null, null);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		Instance = this;
		setContentView(R.layout.guidance_view);
		this.initView();

	}

	@Override
	public void onPageScrollStateChanged(int v) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(GuidanceActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(GuidanceActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}
}
