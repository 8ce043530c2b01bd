package com.android.toplist.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.android.toplist.R;
import com.android.toplist.sdk.qq.QQApiUtil;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.WeiboApiUtils$WeiboCallback;
import com.android.toplist.util.BaseUrls;
import com.android.toplist.widget.CategoryPopupMenu;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

/**
 * The recommendation page of the shop's mobile site. ShareLinkWebViewClient opens its item links
 * on the share screen, or this screen's login window for a logged-out user.
 */
public class RecommentWebviewActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = RecommentWebviewActivity.class.getSimpleName();

	/**
	 * The page whose item links ShareLinkWebViewClient catches (its "/mobile?" prefix); the setting
	 * toplist.server stands for the host.
	 */
	private static final String RECOMMEND_URL = BaseUrls.host("http://www.shop.example") + "/mobile";

	CategoryPopupMenu mPopupWindow = null;
	private View mRootView;
	private WebView mWebView;
	private WeiboApiUtils$WeiboCallback mWeiboCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recomment_webview);

		mRootView = findViewById(R.id.recomment_webview_root);
		LinearLayout backBtn = (LinearLayout) findViewById(R.id.titlebar_leftbtn);
		backBtn.setOnClickListener(this);

		mWebView = (WebView) findViewById(R.id.recomment_webview);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new ShareLinkWebViewClient(this));
		mWebView.loadUrl(RECOMMEND_URL);
	}

	/**
	 * itemId is not used here; ShareLinkWebViewClient passes null.
	 */
	public void showLoginWindow(String itemId) {
		if (mPopupWindow == null) {
			mPopupWindow = new CategoryPopupMenu(RecommentWebviewActivity.this, R.layout.layout_login_popup);
		}
		mPopupWindow.setPopupwindowItemClickListener(new LoginPopupClickListener3(this));
		mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Login only: share type -1 and no ShareInfoBean. The request code is the hash of this
	 * class's simple name, as for the QQ and WeChat logins.
	 */
	final void weibologin() {
		mWeiboCallback = WeiboApiUtils.getInstance().login(this,
				RecommentWebviewActivity.class.getSimpleName().hashCode(), -1, null);
	}

	final void qqLogin() {
		QQApiUtil.getInstance().login(this, RecommentWebviewActivity.class.getSimpleName().hashCode());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_leftbtn:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only set after a Weibo login is started from this screen.
		if (mWeiboCallback != null) {
			mWeiboCallback.onAuthResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(RecommentWebviewActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(RecommentWebviewActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}
}
