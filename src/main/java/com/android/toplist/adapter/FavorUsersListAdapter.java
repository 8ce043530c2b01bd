/*
 * Binds the users who liked an item into fans_item rows showing an avatar, name, like time, and a
 * follow button styled by careType. Each new row inflates once and keeps its views in a
 * FavorUserViewHolder tag. Button clicks pass the row's status, user id and position to
 * CareUncareClickListener. CareUncareResultReceiver later writes the new careType into the row's
 * bean and redraws, which restyles the button. The list is held by reference, and setFansCareList
 * swaps it.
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
import com.android.toplist.bean.FavorUsersDataBean;
import com.android.toplist.widget.RoundCornerImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @Description 点赞用户列表适配器
 * @package com.android.toplist.adapter 
 * @file FavorUsersListAdapter.java 
 */
public class FavorUsersListAdapter extends BaseAdapter {
	static final String TAG = FavorUsersListAdapter.class.getSimpleName();
	Context mContext;
	/**
	 * The constructor always replaces this empty initial list; a null list passed there makes
	 * getCount fail.
	 */
	ArrayList<FavorUsersDataBean> mFavorUsersList = new ArrayList<FavorUsersDataBean>();
	
	private DisplayImageOptions options = null;
	
	public FavorUsersListAdapter(Context context, ArrayList<FavorUsersDataBean> list) {
		mContext = context;
		options = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.default_head) // resource or drawable
        .showImageForEmptyUri(R.drawable.default_head) // resource or drawable
        .showImageOnFail(R.drawable.default_head) // resource or drawable
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .build();
		
		mFavorUsersList = list;
	}
	
	@Override
	public int getCount() {
		return mFavorUsersList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFavorUsersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids don't tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a new row inflates and looks up its views; the holder is then read from the tag for
		// new and recycled rows alike.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fans_item, null);
			FavorUserViewHolder holder = new FavorUserViewHolder();
			holder.avatar = (RoundCornerImageView) convertView.findViewById(R.id.fans_item_avatar_imageview);
			holder.nameText = (TextView) convertView.findViewById(R.id.favor_text);
			holder.infoText = (TextView) convertView.findViewById(R.id.fans_info_text);
			holder.actionButton = (Button) convertView.findViewById(R.id.care_button);
			
			convertView.setTag(holder);
		}
		
		FavorUserViewHolder holder = (FavorUserViewHolder) convertView.getTag();
		final String userId = mFavorUsersList.get(position).userId;
		final int careStatus = mFavorUsersList.get(position).careType;
		// A careType outside -1 to 2 matches no case, so the button keeps the text, color and
		// visibility its recycled view last had.
		Button button = holder.actionButton;
		// -1: hidden, 0: not followed, 1: followed, 2: mutual
		switch(careStatus){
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
		
		
		// The listener captures careStatus as it was at bind time. After a reply redraws, the row
		// rebinds and the new listener carries the new status.
		button.setOnClickListener(new CareUncareClickListener(this, careStatus, userId, position));
		SimpleDateFormat simpleDate = new SimpleDateFormat("yy-MM-dd HH:mm");
		// favorTime is in seconds and Date wants milliseconds, so 60 becomes 60000. The result is
		// formatted in the default locale and time zone as yy-MM-dd HH:mm.
		String timeStr = simpleDate.format(new Date(mFavorUsersList.get(position).favorTime * 1000L));
		holder.infoText.setText(timeStr);
		holder.nameText.setText(mFavorUsersList.get(position).userName);
		RoundCornerImageView imageView = holder.avatar;
		String url = mFavorUsersList.get(position).userAvatar;
        // Shows default_head while loading, for an empty URL, or on failure.
        ImageLoader.getInstance().displayImage(url, imageView, options, null);
		
        imageView.setOnClickListener(new FavorUserClickListener(this, position));

		return convertView;
	}
	
	/**
	 * Replaces the list reference without copying and redraws. A pending result receiver keeps its
	 * bean from the old list.
	 */
	public void setFansCareList(ArrayList<FavorUsersDataBean> list){
		mFavorUsersList = list;
		
		notifyDataSetChanged();
	}
	
	FavorUsersListAdapter$OnAdapterItemListener mAdapterListener;
    
	public void setAdapterListener(FavorUsersListAdapter$OnAdapterItemListener listener) {
		mAdapterListener = listener;
	}
	
}
