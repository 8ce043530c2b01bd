/*
 * Guidance page item that builds a full-size ImageView showing the drawable resource layoutRes,
 * scaled with center crop.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageGuidanceItemView implements GuidanceItemView {
	private int layoutRes;
	private Context context;

	public ImageGuidanceItemView(int layoutRes, Context context) {
		this.layoutRes = layoutRes;
		this.context = context;
	}

	@Override
	public View createView() {
		// Each call creates a separate view, so no instance is shared between callers.
		ImageView imageView = new ImageView(context);
		ViewGroup.LayoutParams lay = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(lay);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(layoutRes);
		return imageView;
	}

}
