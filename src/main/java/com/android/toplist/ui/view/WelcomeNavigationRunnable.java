/*
 * Picks the first screen after the welcome page. A logged-in user with a nickname goes to
 * MainActivity, a logged-in user without one goes to CompletePersonalInfoActivity, and a
 * logged-out user goes to the guidance screen.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;

import com.android.toplist.session.UserSession;

final class WelcomeNavigationRunnable implements Runnable {

	private WelcomeActivity activity;
	WelcomeNavigationRunnable(WelcomeActivity aActivity){
		this.activity  = aActivity;
	}
	@Override
	public void run() {
		// 判断如果用户已经登录,跳转主页,用户尚未登录跳转引导页
		if (UserSession.getInstance().loggedIn) {
			if(UserSession.getInstance().isNickNameSet()){
				Intent i = new Intent(activity.mContext, MainActivity.class);
				activity.startActivity(i); // 页面跳转
			}else{
				// 跳转到完善信息页面
				CompletePersonalInfoActivity.startActivity(activity.mContext, 0);
			}
		} else {
			GuidanceActivity.startGuidanceActivity(activity.mContext);
		}
		// The welcome activity finishes in every branch, after the next screen has been started.
		activity.finish();		
	}

}
