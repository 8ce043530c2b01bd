/*
 * Shows a list of ADInfoBean entries: each row puts the entry's title in the subtitle view, a
 * fixed literal in the title view, the entry's picture in the badge view and the entry's user
 * avatar in the main image. Two image option sets differ only in placeholder, a generic default
 * for pictures and a default avatar for avatars; both cache in memory and on disc and stretch to
 * the view. The list is held by reference and replaced through setFansCareList.
 */
package com.android.toplist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ADInfoBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class BulletinListAdapter extends BaseAdapter{
	
	private static final String TAG = BulletinListAdapter.class.getSimpleName();
	
	private ArrayList<ADInfoBean> mFansCareList = new ArrayList<ADInfoBean>();
	
	private DisplayImageOptions  options;
	private DisplayImageOptions mAvatarOptions;
	
	private BulletinListAdapter$OnAdapterItemClick onAdapterItemClick;
	
	private Context mContext;
	
	public BulletinListAdapter(Context context, ArrayList<ADInfoBean> data) {
		mContext = context;
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_defalult)
		.showImageForEmptyUri(R.drawable.ic_defalult)
		.showImageOnFail(R.drawable.ic_defalult)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.build();
		mAvatarOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.ic_default_avatar)
		.showImageForEmptyUri(R.drawable.ic_default_avatar)
		.showImageOnFail(R.drawable.ic_default_avatar)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.build();
		// Kept as given rather than copied, and must be non-null because getCount calls size on
		// it.
		mFansCareList = data;
	}
	
	@Override
	public int getCount() {
		return mFansCareList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFansCareList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Finds and caches the four views only for a new row; recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_category_item,null);
			ImageTextItemHolder itemHolder = new ImageTextItemHolder();
			itemHolder.imageView = (ImageView) convertView.findViewById(R.id.img_layout_fans_care_icon);
			itemHolder.titleText = (TextView) convertView.findViewById(R.id.txt_layout_fans_care_title);
			itemHolder.subtitleText = (TextView) convertView.findViewById(R.id.txt_layout_fans_care_subtitle);
			itemHolder.badgeImage = (ImageView) convertView.findViewById(R.id.img_layout_fans_care_badge);
			convertView.setTag(itemHolder);
		}
		ImageTextItemHolder itemHolder = (ImageTextItemHolder) convertView.getTag();
		itemHolder.subtitleText.setText(mFansCareList.get(position).title);
		itemHolder.titleText.setText("阿星");
		ImageView badgeImage = itemHolder.badgeImage;
		String picUrl = mFansCareList.get(position).pic;
		// Both image loads are reissued on every bind, so a recycled row shows the current
		// position's images instead of the ones it last held.
		ImageLoader.getInstance().displayImage(picUrl, badgeImage, options, null);
		ImageView avatarImage = itemHolder.imageView;
		String avatarUrl = mFansCareList.get(position).userAvatar;
		ImageLoader.getInstance().displayImage(avatarUrl, avatarImage, mAvatarOptions, null);
		return convertView;
	}
	
	public void setOnAdapterItemClick(BulletinListAdapter$OnAdapterItemClick onAdapterItemClick) {
		this.onAdapterItemClick = onAdapterItemClick;
	}
	
	/**
	 * Replaces the list by reference and redraws; the same non-null rule as the constructor
	 * applies.
	 */
	public void setFansCareList(ArrayList<ADInfoBean> list) {
		mFansCareList = list;
		notifyDataSetChanged();
	}

}
