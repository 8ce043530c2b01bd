/*
 * Backs the grid of users who favored the item, one avatar cell per FavorUserBean. getView reuses
 * a recycled cell's ImageHolder, so findViewById runs only when a cell is first inflated. It gives
 * the avatar URL to the shared ImageLoader, which shows the default background while loading, for
 * an empty URL or on failure. update swaps in a new list and asks the grid to redraw.
 */
package com.android.toplist.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.toplist.R;
import com.android.toplist.bean.FavorUserBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ItemDetailActivity$ImageAdapter extends BaseAdapter {
    final ItemDetailActivity activity;
    private ArrayList<FavorUserBean> mFavorUserList;

    private Context mContext;

    /**
     * The list is stored by reference, so changes the caller makes to it show at the next redraw.
     * getCount needs it non-null, and updateView only builds this adapter when favorUsers has
     * entries.
     */
    public ItemDetailActivity$ImageAdapter(ItemDetailActivity activity, Context c, ArrayList favorUserList) {
        super();
        this.activity = activity;

        this.mContext = c;

        this.mFavorUserList = favorUserList;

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

        // Every position reports id 0, so rows have no distinct ids.
        return 0;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params declared on the item layout's root
            // are not applied by the inflater.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_user, null);
            holder = new ImageHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.userImg);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        ImageView imageView = holder.imageView;
        final String avatarUrl = this.mFavorUserList.get(position).avatarUrl;
        // The image is bound to the view and also passed to ImageLoadListener, with options
        // rebuilt on every call.
        ImageLoader.getInstance().displayImage(avatarUrl, imageView,
                new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.default_background)
        .showImageForEmptyUri(R.drawable.default_background)
        .showImageOnFail(R.drawable.default_background)
        .cacheInMemory(true)
        .cacheOnDisc(true).build(), new ImageLoadListener(this, imageView));
        return convertView;

    }

    public void update(ArrayList<FavorUserBean> favorUserList) {
        this.mFavorUserList = favorUserList;
        notifyDataSetChanged();
    }

}
