/*
 * Supplies the avatar cells for the grid of liking users inside each FavorListAdapter row, one
 * cell per FavorUserBean. Each new cell inflates grid_item once and keeps its RoundCornerImageView
 * in an AvatarHolder tag, so recycled cells skip the lookup. Every bind then loads avatarUrl
 * through the shared ImageLoader. The list is held by reference, and updateView swaps it and
 * redraws.
 */
package com.android.toplist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.toplist.R;
import com.android.toplist.bean.FavorUserBean;
import com.android.toplist.widget.RoundCornerImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FavorListAdapter$ImageAdapter extends BaseAdapter {
        	final FavorListAdapter mAdapter;
        	private Context mContext;
        	private ArrayList<FavorUserBean> mFavorUserList;
        	private ImageLoader imageLoader = null;
        	private DisplayImageOptions options = null;
        	
            public FavorListAdapter$ImageAdapter(FavorListAdapter adapter, Context c, ArrayList list) {
            	super();
            	mAdapter = adapter;
                mContext = c;
                mFavorUserList = list;
                imageLoader = ImageLoader.getInstance();
            }

            public int getCount() {
                return mFavorUserList.size();
            }

            public Object getItem(int position) {
                return mFavorUserList.get(position);
            }

            /**
             * Every cell reports id 0, so ids don't tell cells apart.
             */
            public long getItemId(int position) {
                return 0;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
            	final AvatarHolder holder;
            	// A null convertView means no recycled cell is available, so a new one is inflated
            	// and tagged with its holder.
            	if (convertView == null) { 
            		convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, null);
            		
            		holder = new AvatarHolder();
                    holder.avatar = (RoundCornerImageView) convertView.findViewById(R.id.avatar);
                    convertView.setTag(holder);
                    
            	} else {
            		holder = (AvatarHolder) convertView.getTag();
            	}
            	RoundCornerImageView imageView = holder.avatar;
    	        // Uses the parent adapter's avatarOptions, so cells show default_head while
    	        // loading, for an empty URL, or on failure.
    	        imageLoader.displayImage(mFavorUserList.get(position).avatarUrl, imageView, mAdapter.avatarOptions, null);
    	        
                return convertView;
            }
            public void updateView(ArrayList<FavorUserBean> list) {
                mFavorUserList = list;
                notifyDataSetChanged();
            }
        }
