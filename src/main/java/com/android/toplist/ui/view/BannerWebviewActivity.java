/*
 * Displays a web page in a WebView with JavaScript enabled and shows the given title in the title
 * bar. Callers go through the static startActivity, which packs the title and URL into extras that
 * onCreate reads before initView loads the page. The back button in the title bar finishes the
 * activity, and onResume and onPause report page time to two analytics services.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

public class BannerWebviewActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = BannerWebviewActivity.class.getSimpleName();

	private static final String EXTRA_TITLE = "EXTRA_TITLE";
	private static final String EXTRA_URL = "EXTRA_URL";

	private LinearLayout mBackBtn;
	private WebView mWebView;
	private String mUrl;
	private String mTitle;
	private View mRootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner_webview);

		mTitle = getIntent().getStringExtra(EXTRA_TITLE);
		mUrl = getIntent().getStringExtra(EXTRA_URL);

		initView();
	}

	private void initView() {
		mRootView= (RelativeLayout)findViewById(R.id.banner_webview_root);
		
		mWebView = (WebView) findViewById(R.id.banner_webview);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled( true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing links
		// to an external browser.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(mUrl);

		mBackBtn = (LinearLayout) findViewById(R.id.titlebar_leftbtn);
		mBackBtn.setOnClickListener(this);

		TextView titleTextView = (TextView) findViewById(R.id.titlebar_title);
		titleTextView.setText(mTitle);
	}

	/**
	 * The only launcher shown that sets both extras; without them the title is empty and loadUrl
	 * receives null.
	 */
	public static void startActivity(Context context, String title, String url) {
		Intent intent = new Intent(context, BannerWebviewActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_URL, url);
		context.startActivity(intent);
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
	protected void onPause() {
		super.onPause();
		/* 标记Activity离开了 */
		Class<?> clazz = BannerWebviewActivity.class;
		// The page name must match the one passed to onPageStart in onResume so that the two calls
		// pair up into one duration.
		MobclickAgent.onPageEnd(clazz.getSimpleName());//统计时长 
		MobclickAgent.onPause(this);
		AVAnalytics.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		/* 标记Activity进来了 */
		Class<?> clazz = BannerWebviewActivity.class;
		MobclickAgent.onPageStart(clazz.getSimpleName());//统计时长 
		MobclickAgent.onResume(this);
		AVAnalytics.onResume(this);
	}
}
