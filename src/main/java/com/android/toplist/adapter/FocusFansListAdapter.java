/*
 * Shows a list of FansCareBean rows, each with an avatar, name, description and a follow button
 * whose text, background and text colour are picked from careType. getView inflates fans_item only
 * for a new view and keeps its child views in a FocusFansViewHolder tag. On every call it rebinds
 * all fields and attaches new click listeners that carry the row's position, careType and userId.
 * The list, context and state listener are package fields, so the CareUncareResultReceiver in the
 * same package can write a row's new careType, call notifyDataSetChanged and tell the listener.
 */
package com.android.toplist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.FansCareBean;
import com.android.toplist.widget.RoundCornerImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

/**
 * Fans and followed users of a profile or of the notification page: avatar, name, description and a
 * follow button whose look follows careType.
 */
public class FocusFansListAdapter extends BaseAdapter {
	/**
	 * Log tag, also used by the result receiver's log line.
	 */
	static final String TAG = FocusFansListAdapter.class.getSimpleName();

	/**
	 * Told when a follow request succeeded, and when a logged-out user tapped the button.
	 */
	public interface OnAdapterListStateChanged {
		void onActionCompleted();

		void onActionFailed();
	}

	Context mContext;
	ArrayList<FansCareBean> mFansCareList = new ArrayList<FansCareBean>();
	/**
	 * Null until setAdapterStateChanged is called; the result receiver calls it only when it has
	 * been set.
	 */
	OnAdapterListStateChanged onAdapterItemClick;

	private DisplayImageOptions options = null;

	public FocusFansListAdapter(Context context, ArrayList<FansCareBean> list) {
		mContext = context;
		// The default_head drawable stands in while loading, for an empty URI and on failure;
		// images are cached in memory and on disc and stretched to the view's exact size.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_head)
				.showImageForEmptyUri(R.drawable.default_head)
				.showImageOnFail(R.drawable.default_head)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		// The list is kept by reference.
		mFansCareList = list;
	}

	public void setAdapterStateChanged(OnAdapterListStateChanged listener) {
		onAdapterItemClick = listener;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fans_item, null);
			FocusFansViewHolder holder = new FocusFansViewHolder();
			holder.avatar = (RoundCornerImageView) convertView.findViewById(R.id.fans_item_avatar_imageview);
			holder.nameText = (TextView) convertView.findViewById(R.id.favor_text);
			holder.infoText = (TextView) convertView.findViewById(R.id.fans_info_text);
			holder.actionButton = (Button) convertView.findViewById(R.id.care_button);
			// The holder is stored as the view's tag so that a recycled view skips inflation and
			// the findViewById lookups.
			convertView.setTag(holder);
		}

		FocusFansViewHolder holder = (FocusFansViewHolder) convertView.getTag();
		FansCareBean bean = mFansCareList.get(position);
		Button button = holder.actionButton;
		// -1: hidden (the viewer), 0: not followed, 1: followed, 2: mutual
		switch (bean.careType) {
		case -1:
			button.setVisibility(View.GONE);
			break;
		case 1:
			button.setVisibility(View.VISIBLE);
			button.setText("已关注");
			button.setBackgroundResource(R.drawable.care_enable);
			button.setTextColor(mContext.getResources().getColor(R.color.follow_gray_color));
			break;
		case 2:
			button.setVisibility(View.VISIBLE);
			button.setText("互相关注");
			button.setBackgroundResource(R.drawable.care_enable);
			button.setTextColor(mContext.getResources().getColor(R.color.follow_gray_color));
			break;
		case 0:
			button.setVisibility(View.VISIBLE);
			button.setText("关注");
			button.setBackgroundResource(R.drawable.care_disable);
			button.setTextColor(mContext.getResources().getColor(android.R.color.white));
			break;
		}
		// A new listener is set on each bind because views are recycled: it must carry this row's
		// careType, userId and position, not those of the row the view showed before.
		button.setOnClickListener(new CareFansClickListener(this, bean.careType, bean.userId, position));

		holder.nameText.setText(bean.userName);
		holder.infoText.setText(bean.detail);
		ImageLoader.getInstance().displayImage(bean.userAvatar, holder.avatar, options, null);
		holder.avatar.setOnClickListener(new FocusFansClickListener(this, position));
		return convertView;
	}

	/**
	 * Replaces the list reference and redraws; the list is not copied.
	 */
	public void setFansCareList(ArrayList<FansCareBean> list) {
		mFansCareList = list;
		notifyDataSetChanged();
	}
}
