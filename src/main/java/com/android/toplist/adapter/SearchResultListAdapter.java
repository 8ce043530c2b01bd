/*
 * Binds a list of FansCareBean search results to rows showing an avatar, a name, a detail line and
 * a follow button. The button's look and action depend on each bean's careType. getView inflates
 * or recycles a row, caches its views in a SearchResultViewHolder tag, and attaches fresh click
 * listeners for the row, the avatar and the button on every bind. The session token and user id
 * are read once in the constructor, and updateData swaps the backing list and triggers a redraw.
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
import com.android.toplist.bean.FansCareBean;
import com.android.toplist.session.UserSession;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SearchResultListAdapter extends BaseAdapter {
    /**
     * Package-visible so the care/uncare result receiver logs under the same tag.
     */
    static final String TAG = SearchResultListAdapter.class.getSimpleName();

    /**
     * Package-visible so listeners and the result receiver can use it for toasts and requests.
     */
    Context mContext;

    private DisplayImageOptions options = null;

    /**
     * Read once from the session at construction; it stays null if no user info exists then and is
     * not refreshed on a later login.
     */
    String accessToken = null;

    /**
     * Set alongside accessToken in the constructor, with the same null rule.
     */
    String uid = null;

    /**
     * The constructor overwrites this empty list with its argument, so a null argument makes
     * getCount throw.
     */
    ArrayList<FansCareBean> mWeiboFriendsList = new ArrayList<FansCareBean>();

    public SearchResultListAdapter(Context context,
            ArrayList<FansCareBean> weiboFriendsList) {
        mContext = context;
        mWeiboFriendsList = weiboFriendsList;
        // One options object serves every row: the same drawable is shown while loading, for an
        // empty URL and on failure, and images are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showStubImage(2130837671)
                .showImageForEmptyUri(2130837671)
                .showImageOnFail(2130837671)
                .cacheInMemory(true).cacheOnDisc(true).build();
        if (UserSession.getInstance().userInfo != null) {
            accessToken = UserSession.getInstance().userInfo.token;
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
        // Row ids are not used; every row reports 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchResultViewHolder holder = null;
        // A null convertView means no row is available to recycle, so one is inflated and its
        // views are cached in the tag; otherwise the cached holder is reused without findViewById
        // calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    2130903129, null);
            holder = new SearchResultViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(
                    R.id.icon_image_view);
            holder.titleText = (TextView) convertView.findViewById(
                    R.id.title_text);
            holder.subtitleText = (TextView) convertView.findViewById(
                    R.id.subtitle_text);
            holder.actionButton = (Button) convertView
                    .findViewById(R.id.action_button);
            holder.container = (LinearLayout) convertView
                    .findViewById(R.id.container);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }
        holder.titleText.setText(mWeiboFriendsList.get(position).userName);
        holder.subtitleText.setText(mWeiboFriendsList.get(position).detail);
        // Listeners are recreated on every bind, so a recycled row reports its current position,
        // not the one it was created for.
        holder.container.setOnClickListener(new SearchResultPersonClickListener(
                this, position));
        holder.imageView.setOnClickListener(new SearchResultFansClickListener(
                this, position));
        ImageView imageIcon = holder.imageView;
        String imageUrl = mWeiboFriendsList.get(position).userAvatar;
        // Loading is asynchronous. The image is bound to the row's view, so a recycled row drops
        // the old load, and the listener also draws it.
        ImageLoader.getInstance().displayImage(imageUrl, imageIcon, options,
                new SearchResultImageListener(this, imageIcon));

        // careType: -1 hides the button, 0 offers follow, 1 and 2 offer unfollow
        int careType = mWeiboFriendsList.get(position).careType;
        Button actionBtn = holder.actionButton;
        String action = null;
        // Each visible case sets text, background and text color together, because a recycled row
        // keeps whatever the previous bind left.
        switch (careType) {
        case 0:
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText("关注");
            actionBtn.setTextColor(mContext.getResources().getColor(
                    android.R.color.white));
            actionBtn.setBackgroundResource(2130837870);
            action = "care";
            break;
        case 1:
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText("已关注");
            actionBtn.setBackgroundResource(2130837648);
            actionBtn.setTextColor(mContext.getResources().getColor(
                    2131230741));
            action = "uncare";
            break;
        case 2:
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText("互相关注");
            actionBtn.setBackgroundResource(2130837648);
            actionBtn.setTextColor(mContext.getResources().getColor(
                    2131230741));
            action = "uncare";
            break;
        // The hidden button still gets a listener below, built with a null action.
        case -1:
            actionBtn.setVisibility(View.GONE);
            break;
        // An unknown careType leaves the button as the recycled row had it, with a null action.
        default:
            break;
        }
        String targetUid = mWeiboFriendsList.get(position).userId;
        // The listener keeps the action, target id and position; for careType -1 or any unknown
        // value, the action it carries is null.
        actionBtn.setOnClickListener(new SearchResultCareClickListener(this,
                action, targetUid, position));
        return convertView;
    }

    /**
     * Replaces the list rather than copying it; the notify call makes the list view rebind every
     * visible row from the new list.
     */
    public void updateData(ArrayList<FansCareBean> mWeiboFriendsList) {
        this.mWeiboFriendsList = mWeiboFriendsList;
        notifyDataSetChanged();
    }

}
