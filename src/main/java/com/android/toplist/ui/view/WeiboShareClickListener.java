/*
 * On click, reads the stored Weibo access token and starts loading a fixed share picture through
 * ImageLoader, with a ShareImageLoadingListener that holds the Weibo helper and that token. The
 * dialog is closed right away, without waiting for the load.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.toplist.TopListApplication;
import com.android.toplist.sdk.sina.WeiboApiUtils;
import com.android.toplist.sdk.sina.ShareImageLoadingListener;
import com.android.toplist.util.AppUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

final class WeiboShareClickListener implements OnClickListener {
	private Dialog dialog;

	WeiboShareClickListener(MainActivity activity, Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The token is read once at click time and passed to the loading listener, which uses it
		// after the image arrives.
		String token = AppUtil.readWeiboAccessToken(
				TopListApplication.appContext).getToken();
		WeiboApiUtils weiboApi = WeiboApiUtils.getInstance();
		ImageLoader.getInstance().loadImage("http://www.share-host.example/images/share/weibo.jpg",
				new ShareImageLoadingListener(weiboApi, token));
		dialog.dismiss();
	}
}
