/*
 * Feeds the moderator grid in the group header. Each cell shows a moderator's name and round
 * avatar, both clickable, with the avatar fetched by the image loader using the activity's display
 * options. The list starts empty and is swapped whole when group info arrives, after which the
 * grid is told to redraw.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ModeratorsBean;
import com.android.toplist.widget.RoundCornerImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GroupDetailActivity$ImageAdapter extends BaseAdapter {

    final GroupDetailActivity activity;
    /**
     * Starts empty so the grid has no cells before group info arrives; the update methods store
     * the caller's list itself, not a copy, so later changes to that list appear on the next
     * redraw.
     */
    ArrayList<ModeratorsBean> mFavorUserList = new ArrayList<ModeratorsBean>();
    Context mContext;

    public GroupDetailActivity$ImageAdapter(GroupDetailActivity activity, Context c) {
        this.activity = activity;
        mContext = c;
    }

    public GroupDetailActivity$ImageAdapter(GroupDetailActivity activity, Context c, ArrayList<ModeratorsBean> moderators) {
        this.activity = activity;
        mContext = c;
        mFavorUserList = moderators;
    }

    @Override
    public int getCount() {

        return mFavorUserList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFavorUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Cells are recycled: a new cell is inflated and its two child views cached in a
        // RoundAvatarViewHolder tag only when convertView is null, and a reused cell gets its
        // holder back from the tag.
        RoundAvatarViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.avatar_name_item, null);
            holder = new RoundAvatarViewHolder();
            holder.avatarView = (RoundCornerImageView) convertView.findViewById(R.id.group_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.avatar_name);
            convertView.setTag(holder);
        } else {
            holder = (RoundAvatarViewHolder) convertView.getTag();
        }

        holder.nameView.setText(mFavorUserList.get(position).moderatorName);

        ImageView avatarView = holder.avatarView;

        // Listeners are replaced on every bind, so a recycled cell reports its current position
        // rather than the one it was built for.
        avatarView.setOnClickListener(new ModeratorClickListener(GroupDetailActivity$ImageAdapter.this, position));
        holder.nameView.setOnClickListener(new ModeratorAvatarClickListener(GroupDetailActivity$ImageAdapter.this, position));

        // The avatar is bound to the view and also passed to the loading listener.
        ImageLoader.getInstance().displayImage(mFavorUserList.get(position).picUrl, avatarView, activity.mOptions,
                new ImageViewLoadingListener(this, avatarView));

        return convertView;
    }

    /**
     * updateData and updateView do the same thing: replace the list and notify the grid.
     */
    public void updateData(ArrayList<ModeratorsBean> moderators) {
        mFavorUserList = moderators;
        notifyDataSetChanged();
    }

    public void updateView(ArrayList<ModeratorsBean> moderators) {
        mFavorUserList = moderators;
        notifyDataSetChanged();
    }

}
