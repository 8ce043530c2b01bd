/*
 * Binds Weibo friends, held as ThirdPartyCareDateBean rows, into focus_item views, each with a
 * name, description, avatar and follow button. getView reuses a SearchResultViewHolder kept in the
 * view's tag. On every call it rebinds the text, loads the avatar through ImageLoader with a
 * FocusListImageListener, and sets fresh click listeners on the row container, the avatar and the
 * button. The careType switch picks both the button's look and the action string, care or uncare,
 * handed to FocusCareClickListener. The list and context are package fields that the
 * CareUncareResultReceiver reads and writes, updating a row's careType by position and redrawing.
 */
package com.android.toplist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ThirdPartyCareDateBean;
import com.android.toplist.session.UserSession;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Weibo friends who use the app. Each ThirdPartyCareDateBean becomes one row with name,
 * description, avatar and a follow button, and careType decides how that button looks.
 */
public class FocusListAdapter extends BaseAdapter {
	/**
	 * Log tag, also used by the result receiver's log line.
	 */
	static final String TAG = FocusListAdapter.class.getSimpleName();

	Context mContext;

	private DisplayImageOptions options = null;

	String uid = null;

	ArrayList<ThirdPartyCareDateBean> mWeiboFriendsList = new ArrayList<ThirdPartyCareDateBean>();

	public FocusListAdapter(Context context, ArrayList<ThirdPartyCareDateBean> weiboFriendsList) {
		mContext = context;
		// The list is kept by reference.
		mWeiboFriendsList = weiboFriendsList;
		// Same default_head placeholder for loading, an empty URI and failure, with memory and
		// disc caching; unlike the fans list, no scale type is set.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_head)
				.showImageForEmptyUri(R.drawable.default_head)
				.showImageOnFail(R.drawable.default_head)
				.cacheInMemory(true).cacheOnDisc(true).build();
		// uid is read only here; it stays null if no user is logged in when the adapter is built.
		if (UserSession.getInstance().userInfo != null) {
			uid = UserSession.getInstance().userInfo.userId;
		}
	}

	@Override
	public int getCount() {
		return mWeiboFriendsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mWeiboFriendsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder holder = null;
		// The holder is built and tagged only for a new view; a recycled view brings its holder
		// back through getTag in the else branch.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.focus_item, null);
			holder = new SearchResultViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.icon_image_view);
			holder.titleText = (TextView) convertView.findViewById(R.id.title_text);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.subtitle_text);
			holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
			holder.container = (LinearLayout) convertView.findViewById(R.id.container);
			convertView.setTag(holder);
		} else {
			holder = (SearchResultViewHolder) convertView.getTag();
		}
		ThirdPartyCareDateBean bean = mWeiboFriendsList.get(position);
		holder.titleText.setText(bean.userName);
		holder.subtitleText.setText(bean.detail);
		holder.container.setOnClickListener(new FocusClickListener(this, position));
		holder.imageView.setOnClickListener(new FocusTapListener(this, position));
		ImageLoader.getInstance().displayImage(bean.userAvatar, holder.imageView, options, new FocusListImageListener(this, holder.imageView));

		// careType: -1 hides the button, 0 offers follow, 1 and 2 offer unfollow
		Button actionBtn = holder.actionButton;
		// Stays null for careType -1 and for any value the switch does not list, and that null is
		// what the button listener receives.
		String action = null;
		switch (bean.careType) {
		case 0:
			actionBtn.setVisibility(View.VISIBLE);
			actionBtn.setText("关注");
			actionBtn.setTextColor(mContext.getResources().getColor(android.R.color.white));
			actionBtn.setBackgroundResource(R.drawable.care_disable);
			action = "care";
			break;
		case 1:
			actionBtn.setVisibility(View.VISIBLE);
			actionBtn.setText("已关注");
			actionBtn.setBackgroundResource(R.drawable.care_enable);
			actionBtn.setTextColor(mContext.getResources().getColor(R.color.follow_gray_color));
			action = "uncare";
			break;
		case 2:
			actionBtn.setVisibility(View.VISIBLE);
			actionBtn.setText("互相关注");
			actionBtn.setBackgroundResource(R.drawable.care_enable);
			actionBtn.setTextColor(mContext.getResources().getColor(R.color.follow_gray_color));
			action = "uncare";
			break;
		case -1:
			actionBtn.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// Set for every row, including rows whose button is hidden, so a recycled view always gets
		// a listener for its current row.
		actionBtn.setOnClickListener(new FocusCareClickListener(this, action, bean.userId, position));
		return convertView;
	}

	/**
	 * The new list is taken by reference.
	 */
	public void updateData(ArrayList<ThirdPartyCareDateBean> list) {
		mWeiboFriendsList = list;
		notifyDataSetChanged();
	}
}
