/*
 * Binds a list of comment beans to rows of the comment_list_item layout, reusing row views through
 * a holder kept in each view's tag. Each row shows the author name, a formatted time, an avatar
 * loaded by Universal Image Loader with a default-user placeholder, and either plain comment text
 * or a reply line whose replied-to name is coloured and tappable. Taps are handled by helper
 * listener objects built from this adapter and the row position, and OnAdapterItemListener is the
 * callback type for reply and comment clicks. setCommentBeanList swaps the data and redraws, while
 * mIsShowPic fixes the comment image's visibility for every row.
 */
package com.android.toplist.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ItemCommentBean;
import com.android.toplist.widget.RoundCornerImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommentListAdapter extends BaseAdapter {

    static final String TAG = CommentListAdapter.class.getSimpleName();

    private Context mContext;

    /**
     * Starts empty so getCount returns 0 before any list is supplied.
     */
    ArrayList<ItemCommentBean> mCommentBeanList = new ArrayList<ItemCommentBean>();

    CommentListAdapter.OnAdapterItemListener mAdapterListener;

    private boolean mIsShowPic = false;

    private DisplayImageOptions options;

    public CommentListAdapter(Context context, boolean isShowPic) {
        mContext = context;
        mIsShowPic = isShowPic;
        // The default-user drawable is shown while loading, when the uri is empty and when loading
        // fails; results are cached in memory and on disc.
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.icon_user_default)
                .showImageForEmptyUri(R.drawable.icon_user_default)
                .showImageOnFail(R.drawable.icon_user_default).cacheInMemory(true)
                .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
    }

    public int getCount() {
        return mCommentBeanList.size();
    }

    public Object getItem(int position) {
        return mCommentBeanList.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        CommentViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_list_item, null);
            holder = new CommentViewHolder();
            holder.avatarImage = (RoundCornerImageView)convertView.findViewById(R.id.comment_user_avatar);
            holder.nameText = (TextView)convertView.findViewById(R.id.comment_author_name);
            holder.contentText = (TextView)convertView.findViewById(R.id.comment_in_content);
            holder.imageView = (ImageView)convertView.findViewById(R.id.comment_in_img);
            holder.timeText = (TextView)convertView.findViewById(R.id.comment_in_time);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder)convertView.getTag();
        }

        // Visibility is set in both branches because a recycled row keeps whatever state its
        // previous position left.
        if (mIsShowPic) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        
    	// An empty replyTo or the value "0" marks a top-level comment, which takes the plain-text
    	// branch.
    	if (!TextUtils.isEmpty(mCommentBeanList.get(position).replyTo)
    			&& !mCommentBeanList.get(position).replyTo.equals("0")) {
    		SpannableStringBuilder replyContent = new SpannableStringBuilder("回复 "
    				+ mCommentBeanList.get(position).replyToUser + ":" + mCommentBeanList.get(position).commentText);
    		// For a replyToUser of "Ann", both spans cover characters 3 to 6, exactly the name
    		// between the prefix and the colon.
    		CommentReplyUserSpan replyUserSpan = new CommentReplyUserSpan(this, position);
    		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.userinfo_title));
    		// the replied user's name follows the three-character prefix
    		replyContent.setSpan(replyUserSpan, 3, 3 + mCommentBeanList.get(position).replyToUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    		replyContent.setSpan(foregroundSpan, 3, 3 + mCommentBeanList.get(position).replyToUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    		holder.contentText.setText(replyContent);
    		// LinkMovementMethod routes taps inside the text to any ClickableSpan in it.
    		holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    		
    		// Each branch installs its own click listener so a recycled row never keeps the
    		// listener from the other branch.
    		holder.contentText.setOnClickListener(new CommentReplyItemClickListener(this, position));
    	} else {
    		holder.contentText.setText(mCommentBeanList.get(position).commentText);
    		holder.contentText.setOnClickListener(new CommentReplyClickListener(this, position));
    	}

        holder.nameText.setText(mCommentBeanList.get(position).userName);

        // A new formatter is built per row; it uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm");
        // commentTime is treated as seconds and scaled to milliseconds, so a value of 60 becomes
        // 60000 ms.
        String dateString = format.format(new Date(mCommentBeanList.get(position).commentTime * 1000));
        holder.timeText.setText(dateString);

        holder.nameText.setOnClickListener(new CommentUserClickListener(this, position));

        holder.avatarImage.setOnClickListener(new CommentAuthorClickListener(this, position));
        
        String uri = mCommentBeanList.get(position).userAvatar;
        // A null or empty uri falls back to the default-user drawable through the options built in
        // the constructor.
        ImageLoader.getInstance().displayImage(uri, holder.avatarImage, options, null);

        return convertView;
    }

    public void setAdapterListener(CommentListAdapter.OnAdapterItemListener listener) {
        mAdapterListener = listener;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it show after the next
     * refresh.
     */
    public void setCommentBeanList(ArrayList<ItemCommentBean> list) {
        mCommentBeanList = list;
        notifyDataSetChanged();
    }

    public interface OnAdapterItemListener {
        
    	public void onReplyClicked(String userId,String commentId,String username,String replyToUserId);

    	public void onCommentClicked(String text);
    }
}
