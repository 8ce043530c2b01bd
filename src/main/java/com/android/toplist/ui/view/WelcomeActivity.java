/*
 * Welcome screen that shows its layout and starts two background fetches whose results reach the
 * provider through WelcomeActivity$GetDestResultReceiver and
 * WelcomeActivity$GetFavorListResultReceiver. After a fixed delay it hands off to
 * WelcomeNavigationRunnable without waiting for either fetch to finish. Page analytics through
 * MobclickAgent and AVAnalytics start in onResume and end in onPause.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.android.toplist.R;
import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 描述 :欢迎页面（进行一些数据初始化）
 */
public class WelcomeActivity extends BaseActivity {

	/**
	 * Log tag that the nested result receivers also use.
	 */
	static final String TAG = WelcomeActivity.class.getSimpleName();

	Context mContext;

	/**
	 * Number of milliseconds the navigation runnable waits after onCreate.
	 */
	private final int NAVIGATION_TIME = 2000;

	private void loadData() {
		String userId = null, token = null;

		// Without a stored userInfo, the favorites list is requested with a null userId and token.
		if (UserSession.getInstance().userInfo != null) {

			userId = UserSession.getInstance().userInfo.userId;

			token = UserSession.getInstance().userInfo.token;
		}

		new IOServiceHelper(mContext);
		IOServiceHelper.getDest(mContext, 0, 1, new WelcomeActivity$GetDestResultReceiver(this, null));

		new IOServiceHelper(mContext);
		IOServiceHelper.getFavorList(mContext, userId, token, 10, 1, "home", new WelcomeActivity$GetFavorListResultReceiver(this, true), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_welcome);
		// Must be set before loadData, which passes it to IOServiceHelper and whose receivers read
		// activity.mContext.
		mContext = this;

		loadData();

		// two seconds time later
		new Handler().postDelayed(new WelcomeNavigationRunnable(this), NAVIGATION_TIME);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the page started by onPageStart in onResume, keeping each visit paired.
		MobclickAgent.onPageEnd(WelcomeActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(WelcomeActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}
}
