/*
 * Shows the page from the link extra with back, forward, refresh and close buttons. When
 * isdingding is "1" on Android 4.2 or later, it tags the user agent and adds the JSInterface
 * bridge. The bridge's user info comes back through outputAppUserInfo, which posts a runnable that
 * calls the page's nativeUserInfo function. Zoom is enabled with its on-screen buttons hidden,
 * through a setting on newer versions or by reflection on older ones.
 */
package com.android.toplist.ui.view;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.android.toplist.R;
import com.avos.avoscloud.AVAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class WebviewActivity extends BaseActivity implements View.OnClickListener{
	
	WebView mWebview;
	private String mLink;
	/**
	 * Only the exact string "1" enables the bridge; null or any other value leaves it off.
	 */
	private String mIsDingding;
	TextView mNavTitle;
	private ImageView mBack;
	private ImageView mForward;
	private ImageView mRefresh;
	private ArrayList<String> mTitleList = new ArrayList<String>();
	private LinearLayout mBackBtn;
	JavaScriptInterface JSInterface;
	
	/**
	 * Posting moves the call onto the UI thread, which loadUrl needs; the bridge calls this from a
	 * background thread.
	 */
	final void outputAppUserInfo(String userInfoJson) {
		mWebview.post(new WebviewUserInfoRunnable(this, userInfoJson));
	}
	
	// Passes the user info JSON to the loaded page
	private static class WebviewUserInfoRunnable implements Runnable {

		private WebviewActivity activity;
		private String userInfoSt;
		
		public WebviewUserInfoRunnable(WebviewActivity activity, String userinfoJson) {
			this.activity = activity;
			this.userInfoSt = userinfoJson;
		}

		@Override
		public void run() {
			// Only a page on the link's own host gets the user info.
			if (TextUtils.equals(Uri.parse(activity.mLink).getHost(), Uri.parse(String.valueOf(activity.mWebview.getUrl())).getHost())) {
				// The JSON is inserted unquoted, so it reaches the function as an object literal
				// argument.
				activity.mWebview.loadUrl("javascript:nativeUserInfo(" + userInfoSt + ")");
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			// Back and forward act only when the history allows them, so taps at either end do
			// nothing.
			if (mWebview.canGoBack()) {
				mWebview.goBack();
			}
			break;
		case R.id.forward:
			if (mWebview.canGoForward()) {
				mWebview.goForward();
			}
			break;
		case R.id.refresh:
			mWebview.reload();
			break;
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);
		
		// getExtras must be non-null here; the link is loaded unchanged at the end of onCreate.
		mLink = getIntent().getExtras().getString("link");
		mIsDingding = getIntent().getExtras().getString("isdingding");
		
		mBack = (ImageView) findViewById(R.id.back);
		mBack.setOnClickListener(this);
		mForward = (ImageView)findViewById(R.id.forward);
		mForward.setOnClickListener(this);
		mRefresh = (ImageView)findViewById(R.id.refresh);
		mRefresh.setOnClickListener(this);
		mWebview = (WebView)findViewById(R.id.webview);
		//标题栏左边按钮
		mBackBtn = (LinearLayout)findViewById(R.id.back_btn);
		mBackBtn.setOnClickListener(this);
		//标题栏中间title
		mNavTitle = (TextView)findViewById(R.id.nav_title);
		// Below Android 4.2 any page could reach the bridge's other methods by reflection.
		if (mIsDingding != null &&mIsDingding.equals("1") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// The user agent gains this suffix only in the same case that adds the bridge.
			mWebview.getSettings().setUserAgentString(mWebview.getSettings().getUserAgentString() + " kdtunion_dingding/1.0.0");
			Log.e("lmorgan", "ua:" + mWebview.getSettings().getUserAgentString());
			JSInterface = new JavaScriptInterface(this, this);
			mWebview.addJavascriptInterface(JSInterface, "JSInterface");
		}
		// JavaScript is on for every page, whether or not the bridge was added.
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.getSettings().setSupportZoom(true);
		mWebview.getSettings().setBuiltInZoomControls(true);
		mWebview.setWebViewClient(new WebviewPageClient(this));
		// setDisplayZoomControls exists from API 11; older versions fall back to reflection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mWebview.getSettings().setDisplayZoomControls(false);
		} else {
			setZoomControlGone(mWebview);
		}
		mWebview.loadUrl(mLink);
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd(WebviewActivity.class.getSimpleName());
	    MobclickAgent.onPause(this);
	    AVAnalytics.onPause(this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart(WebviewActivity.class.getSimpleName());
	    MobclickAgent.onResume(this);
	    AVAnalytics.onResume(this);
	}
	
	/**
	 * Swaps WebView's private mZoomButtonsController for one whose zoom controls are GONE. This
	 * depends on WebView declaring a field with that name. A missing field or an access failure is
	 * only printed, and the buttons stay as they were.
	 */
	public void setZoomControlGone(View view){

	        Class classType;
	        Field field;
	        try {
	            classType = WebView.class;
	            field = classType.getDeclaredField("mZoomButtonsController");
	            field.setAccessible(true);
	            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
	            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
	            try {
	                field.set(view,mZoomButtonsController);
	            } catch (IllegalArgumentException e) {
	                e.printStackTrace();
	            } catch (IllegalAccessException e) {
	                e.printStackTrace();
	            }
	        } catch (SecurityException e) {
	            e.printStackTrace();
	        } catch (NoSuchFieldException e) {
	            e.printStackTrace();
	        }
	    }
}
