/*
 * Holds the share content for a product and forwards every share popup click, with the clicked
 * view, to the activity's share method.
 */
package com.android.toplist.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.toplist.widget.GroupSharePopupWindow$IPopupwindowItemClickListener;

final class ProductShareListener implements GroupSharePopupWindow$IPopupwindowItemClickListener {
	private ProductDetailActivity productDetailActivity;
	private Bitmap bitmap;
	private String title;
	private String text;
	private String url;
	private String imageUrl;

	ProductShareListener(ProductDetailActivity productDetailActivity,
			Bitmap bitmap, String title, String text, String url,
			String imageUrl) {
		this.productDetailActivity = productDetailActivity;
		this.bitmap = bitmap;
		this.title = title;
		this.text = text;
		this.url = url;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onItemClick(View view) {
		// The same bitmap, title, text, url and imageUrl fixed at construction go with each click;
		// only the view differs.
		productDetailActivity.share(view, bitmap, title, text, url, imageUrl);
	}
}
