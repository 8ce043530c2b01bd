/*
 * Shows a web page under a title bar in a WebView, both taken from the launching intent.
 * startActivity packs the title and URL as extras, and onCreate reads them before initView, which
 * loads the URL and sets the title text. The back control finishes the activity, and pause and
 * resume report page and session analytics.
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

public class BulletinWebviewActivity extends BaseActivity implements View.OnClickListener{
	private static final String TAG = BulletinWebviewActivity.class.getSimpleName();

	private static final String EXTRA_TITLE = "EXTRA_TITLE";
	private static final String EXTRA_URL = "EXTRA_URL";

	private String mTitle;
	private String mUrl;
	
	private View mRootView;
	private LinearLayout mBackBtn;
	
	private WebView mWebView;
	private void initView() {
		mRootView = (RelativeLayout) findViewById(R.id.relativelayout_top_bar);

		mWebView = (WebView)findViewById(R.id.webview_detail);
		WebSettings settings = mWebView.getSettings();
		// JavaScript is enabled so scripted pages run inside the view.
		settings.setJavaScriptEnabled(true);
		
		// With a WebViewClient set, links the page follows open in this WebView instead of being
		// handed to another app.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(mUrl);
		
		mBackBtn = (LinearLayout) findViewById(R.id.main_common_back);
		mBackBtn.setOnClickListener(this);
		
		TextView middleText = (TextView)findViewById(R.id.main_common_title);
		middleText.setText(mTitle);
	}


	public static void startActivity(Context context, String title,String url) {
		Intent intent = new Intent(context,BulletinWebviewActivity.class);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_URL, url);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back control closes this screen and returns to the caller.
		case R.id.main_common_back:
			finish();
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_bulletin);

		// Must run before initView, which reads mUrl and mTitle.
		mTitle = getIntent().getStringExtra(EXTRA_TITLE);
		mUrl = getIntent().getStringExtra(EXTRA_URL);
		initView();
		
	}

	@Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(BulletinWebviewActivity.class.getSimpleName());  
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }
	
	@Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(BulletinWebviewActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
    }
}
