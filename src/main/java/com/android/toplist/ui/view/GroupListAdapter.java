/*
 * Binds GroupDetailDataBean entries from groups to recycled group list cells. Each cell shows the
 * group's image and name, plus either a bare follower count or a formatted count line, depending
 * on displayType. getView inflates a cell once, caches its views in a GroupItemViewHolder stored
 * as the cell's tag, and rebinds that holder on reuse. It also attaches a GroupItemClickListener
 * to the avatar, so a tap opens that group's detail screen.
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
import com.android.toplist.bean.GroupDetailDataBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

final class GroupListAdapter extends BaseAdapter {
    /**
     * Rows appear only once the public groups field holds a list, since groups starts as null
     * here.
     */
    public GroupListAdapter(GroupListActivity activity,Context context, ArrayList g, int displaytype) {
        this.activity = activity;
        this.context = context;
        groups = null;
        this.displayType = displaytype;
        activity.getResources().getDimension(R.dimen.markersize);
        activity.getResources().getDimension(2131361838);
    }

    /**
     * Treats a null list like an empty one and reports zero rows.
     */
    public int getCount() {
        if (groups == null || groups.size() <= 0) {
            return 0;
        }
        return groups.size();
    }

    public Object getItem(int arg0) {
        return groups.get(arg0);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        GroupItemViewHolder holder;
        // A holder is inflated and wired only for a fresh cell; recycled cells reuse the holder
        // stored as their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_grouplist_group, null);
            holder = new GroupItemViewHolder(activity);
            holder.titleView = (TextView) convertView.findViewById(R.id.towithme_commentslist_cell_textview_title);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.towithme_commentslist_cell_icon);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.towithme_commentslist_cell_textview_content);
            holder.countView = (TextView) convertView.findViewById(R.id.towithme_commentslist_cell_textview_date);
            // Types 1 and 3 show the count view and type 2 shows the subtitle; any other value
            // leaves both as inflated.
            if (displayType == 3 || displayType == 1){
                holder.countView.setVisibility(View.VISIBLE);
                holder.subtitleView.setVisibility(View.GONE);
            }else if (displayType == 2){
                holder.countView.setVisibility(View.GONE);
                holder.subtitleView.setVisibility(View.VISIBLE);
            }
            convertView.setTag(holder);
        } else {
            holder = (GroupItemViewHolder) convertView.getTag();
        }

        long count= groups.get(position).count;

        String countText = activity.getResources().getString(R.string.group_followcount,count);
        if (displayType == 3 || displayType == 1){

            // Visibility is set on every bind because a recycled cell may carry the previous row's
            // state; a count of 0 hides the number.
            if(count>0){
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText(String.valueOf(count));
            }else{
                holder.countView.setVisibility(View.GONE);
            }

            holder.subtitleView.setVisibility(View.GONE);
        }else if (displayType == 2){
            holder.countView.setVisibility(View.GONE);
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(countText);
        }

        ImageLoader.getInstance().displayImage(groups.get(position).picUrl, holder.avatarView, activity.options, null);
        // A fresh listener on each bind captures this row's position and replaces the one left by
        // the cell's earlier row.
        holder.avatarView.setOnClickListener(new GroupItemClickListener(this, position));
        holder.titleView.setText(groups.get(position).name);
        groups.get(position).moderators.size();

        return convertView;
    }

    private Context context;
    public ArrayList<GroupDetailDataBean> groups;
    private int displayType;
    final GroupListActivity activity;
}
