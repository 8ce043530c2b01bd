/*
 * Shows the users who collected an item: each row has an avatar, a nickname, a fixed label, the
 * collection time and, when enabled at construction, the item picture. mIsShowPic is fixed for the
 * adapter's life and decides whether the picture view is shown or taken out of the layout. Each
 * bind reattaches click listeners that carry the row position, and the avatar load passes a
 * CollectByOthersImageListener built from this adapter and the avatar view. The backing list is
 * swapped by reference through setCommentBeanList.
 */
package com.android.toplist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.CollectByOthersBean;
import com.android.toplist.widget.RoundCornerImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CollectByOthersListAdapter extends BaseAdapter {
	private static final String TAG = CollectByOthersListAdapter.class.getSimpleName();

	/**
	 * picoptions is for item pictures and options is for avatars; they differ only in the
	 * placeholder drawable.
	 */
	private DisplayImageOptions picoptions;
	private DisplayImageOptions options;
	private boolean mIsShowPic;

	ArrayList<CollectByOthersBean> mCommentBeanList = new ArrayList<CollectByOthersBean>();

	Context mContext;

	public CollectByOthersListAdapter(Context context, boolean isShowPic) {

		mContext = context;
		mIsShowPic = isShowPic;
		picoptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_defalult)
				.showImageForEmptyUri(R.drawable.ic_defalult)
				.showImageOnFail(R.drawable.ic_defalult)
				.cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_default_avatar)
				.showImageForEmptyUri(R.drawable.ic_default_avatar)
				.showImageOnFail(R.drawable.ic_default_avatar)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
	}

	@Override
	public int getCount() {
		return mCommentBeanList.size();
	}

	@Override
	public Object getItem(int i) {
		return mCommentBeanList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {

		CollectByOthersViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.layout_comment_item, null);
			holder = new CollectByOthersViewHolder();

			holder.avatarImage = (RoundCornerImageView) view
					.findViewById(R.id.img_layout_fans_care_icon);
			holder.nameText = (TextView) view
					.findViewById(R.id.txt_layout_fans_care_title);
			holder.timeText = (TextView) view
					.findViewById(R.id.txt_layout_fans_care_subtitle);
			holder.imageView = (ImageView) view
					.findViewById(R.id.img_layout_fans_care_badge);

			holder.contentText = (TextView) view.findViewById(R.id.txt_layout_comment_comment);
			
			holder.container = (LinearLayout) view.findViewById(R.id.comment_list_item_container);

			view.setTag(holder);
		} else {
			holder = (CollectByOthersViewHolder) view.getTag();
		}
		

		// GONE frees the picture's space in the row instead of leaving a blank gap.
		if (mIsShowPic) {

			ImageView iv = holder.imageView;
			holder.imageView.setVisibility(View.VISIBLE);

			String imageUri = mCommentBeanList.get(i).picUrl;
			ImageLoader.getInstance().displayImage(imageUri, iv, picoptions,
					null);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}

		// The time view gets a fixed label; the formatted time goes into contentText below.
		holder.timeText.setText("赞");
		holder.nameText.setText(mCommentBeanList.get(i).nickName);
		
		// Created on each bind with the default locale and time zone: two-digit year, month, day,
		// then 24-hour time.
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm");
		// createTime is in seconds; multiplying by 1000L turns it into the milliseconds Date
		// expects, using long arithmetic.
		String dateString = format.format(new Date(mCommentBeanList.get(i).createTime * 1000L));
		
		holder.contentText.setText(dateString);
		RoundCornerImageView roundimage = holder.avatarImage;
		String imageUri = mCommentBeanList.get(i).avatarUrl;
		ImageLoader.getInstance().displayImage(imageUri, roundimage, options,
				new CollectByOthersImageListener(this, roundimage));
		holder.avatarImage.setOnClickListener(new CollectByOthersPersonClickListener(this, i));
		
		holder.container.setOnClickListener(new CollectByOthersDetailClickListener(this, i));
		
		holder.imageView.setOnClickListener(new CollectByOthersItemClickListener(this, i));
		
		return view;
	}

	/**
	 * Kept by reference, and must be non-null because getCount calls size on it.
	 */
	public void setCommentBeanList(ArrayList<CollectByOthersBean> commentlist) {
		mCommentBeanList = commentlist;
		notifyDataSetChanged();
	}


}
