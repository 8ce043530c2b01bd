/*
 * Keeps link navigation inside WebviewActivity's WebView by loading each requested URL itself and
 * returning true. It also copies each finished page's title into the activity's navigation title.
 */
package com.android.toplist.ui.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebviewPageClient extends WebViewClient {

	private WebviewActivity activity;
	
	WebviewPageClient(WebviewActivity aActivity){
		super();
		this.activity = aActivity;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.mNavTitle.setText(view.getTitle());
	}

}
