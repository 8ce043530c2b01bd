/*
 * Binds ItemCommentBean entries to rows showing an avatar, a user name, the comment text and a
 * formatted time, plus an item picture when the adapter is built with isShowPic. Rows are inflated
 * once, their views are cached in a UserCommentViewHolder tag, and each getView call rebinds them
 * with fresh click listeners for the avatar, the row and the picture. The list starts empty and is
 * filled only through updateData.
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

import com.android.toplist.bean.ItemCommentBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UserCommentListAdapter extends BaseAdapter
{
  private static final String TAG = UserCommentListAdapter.class.getSimpleName();
  Context mContext;
  ArrayList<ItemCommentBean> mCommentBeanList = new ArrayList();
  /**
   * Used for the item picture; it differs from the avatar options only in its placeholder
   * drawable.
   */
  private DisplayImageOptions mPicOptions;
  /**
   * Both option sets cache in memory and on disk and stretch the decoded image to the view's exact
   * size.
   */
  private DisplayImageOptions mAvatarOptions;
  /**
   * Fixed at construction, so one adapter shows pictures on every row or on none.
   */
  private boolean mIsShowPic;

  public UserCommentListAdapter(Context context, boolean isShowPic)
  {
    this.mContext = context;
    this.mIsShowPic = isShowPic;
    this.mPicOptions = new DisplayImageOptions.Builder().showStubImage(2130837766).showImageForEmptyUri(2130837766).showImageOnFail(2130837766).cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
    this.mAvatarOptions = new DisplayImageOptions.Builder().showStubImage(2130837671).showImageForEmptyUri(2130837671).showImageOnFail(2130837671).cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
  }

  @Override
  public int getCount()
  {
    return this.mCommentBeanList.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.mCommentBeanList.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Row ids are not used; every row reports 0.
    return 0L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    UserCommentViewHolder holder;
    // Without a view to recycle, the layout is inflated and its six views are looked up once and
    // stored in the tag.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.mContext).inflate(2130903181, null);
      holder = new UserCommentViewHolder();
      holder.imageView = ((ImageView)convertView.findViewById(2131296399));
      holder.nameText = ((TextView)convertView.findViewById(2131296400));
      holder.timeText = ((TextView)convertView.findViewById(2131296592));
      holder.avatarImage = ((ImageView)convertView.findViewById(2131296639));
      holder.contentText = ((TextView)convertView.findViewById(2131296645));
      holder.container = ((LinearLayout)convertView.findViewById(2131296404));
      convertView.setTag(holder);
    }
    else
    {
      holder = (UserCommentViewHolder)convertView.getTag();
    }
    // Listeners are rebuilt on each bind so a recycled row reports its current position.
    holder.imageView.setOnClickListener(new UserCommentAuthorClickListener(this, position));
    holder.container.setOnClickListener(new UserCommentDetailClickListener(this, position));
    // Visibility is set in both branches because a recycled row may carry another position's
    // state.
    if (this.mIsShowPic)
    {
      // The holder's avatarImage field carries the item picture here; the user avatar goes to
      // imageView further down.
      ImageView picView = holder.avatarImage;
      holder.avatarImage.setVisibility(View.VISIBLE);
      String picUrl = this.mCommentBeanList.get(position).itemPic;
      holder.avatarImage.setOnClickListener(new UserCommentItemClickListener(this, position));
      ImageLoader.getInstance().displayImage(picUrl, picView, this.mPicOptions, null);
    }
    else
    {
      holder.avatarImage.setVisibility(View.GONE);
    }
    // The view held in timeText receives the comment text, and contentText below receives the
    // formatted time.
    holder.timeText.setText(this.mCommentBeanList.get(position).commentText);
    holder.nameText.setText(this.mCommentBeanList.get(position).userName);
    // commentTime is in seconds
    String timeString = new SimpleDateFormat("yy-MM-dd HH:mm").format(new Date(1000L * this.mCommentBeanList.get(position).commentTime));
    // Multiplying by the long 1000L keeps the product in long: 3000000 seconds becomes 3000000000
    // ms, beyond int range. The formatter uses the default locale and time zone and is built anew
    // on each bind.
    holder.contentText.setText(timeString);
    ImageView avatarView = holder.imageView;
    String avatarUrl = this.mCommentBeanList.get(position).userAvatar;
    // The avatar load carries a UserCommentImageListener holding the same view, while the picture
    // load passes no listener.
    ImageLoader.getInstance().displayImage(avatarUrl, avatarView, this.mAvatarOptions, new UserCommentImageListener(this, avatarView));
    return convertView;
  }

  public void updateData(ArrayList<ItemCommentBean> commentBeanList)
  {
    // Takes the caller's list by reference, so later edits to it appear after the next
    // notifyDataSetChanged; a null list makes getCount throw.
    this.mCommentBeanList = commentBeanList;
    notifyDataSetChanged();
  }
}
