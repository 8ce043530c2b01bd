/*
 * Supplies grid cells for the best-type popup, one for each entry of a list it holds by reference.
 * Each cell reuses an ImageHolder stored as the view's tag. An entry with an empty picUrl shows
 * its position field as a drawable resource. Any other entry is loaded from its URL by Universal
 * Image Loader, with a placeholder shown while loading, for an empty URL and on failure, and
 * cached in memory and on disk.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.toplist.R;
import com.android.toplist.bean.BestTypeBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class SetBestPopupWindow$ImageAdapter extends BaseAdapter {
	final SetBestPopupWindow outer;

	private Context mContext;

	private ArrayList<BestTypeBean> bestTypelist;

	private ImageLoader imageLoader;

	private DisplayImageOptions options = null;

	/**
	 * Leaves the list, loader and options unset; only the three-argument constructor prepares
	 * them.
	 */
	public SetBestPopupWindow$ImageAdapter(SetBestPopupWindow window, Context c) {
		outer = window;
		mContext = c;
	}

	public SetBestPopupWindow$ImageAdapter(SetBestPopupWindow window, Context c, ArrayList bestTypelist) {
		outer = window;
		mContext = c;
		this.bestTypelist = bestTypelist;
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.empty_photo) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.empty_photo) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.empty_photo) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build(); // 构建完成
	}

	public int getCount() {
		return bestTypelist.size();
	}

	public Object getItem(int position) {
		return bestTypelist.get(position);
	}

	/**
	 * Every row reports id 0, so the row index is the only way to tell entries apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		// Inflates a cell only when no recycled view is offered, and stores the holder in its tag
		// so that later reuse skips the lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.popup_bestgrid_item, null);
			holder = new ImageHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.best_icon);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		if (TextUtils.isEmpty(bestTypelist.get(position).picUrl)) {
			holder.icon.setImageResource(bestTypelist.get(position).position);
		} else {
			imageLoader.displayImage(bestTypelist.get(position).picUrl,
					holder.icon, options, null);
		}
		return convertView;
	}

	/**
	 * Takes the caller's list by reference and redraws the grid; updateView does the same.
	 */
	public void updateData(ArrayList<BestTypeBean> bestTypelist) {
		this.bestTypelist = bestTypelist;
		notifyDataSetChanged();
	}

	public void updateView(ArrayList<BestTypeBean> b) {
		bestTypelist = b;
		notifyDataSetChanged();
	}
}
