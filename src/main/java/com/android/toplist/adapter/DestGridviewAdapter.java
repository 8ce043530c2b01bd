/*
 * Feeds destination beans into cells of the dest_grid_item layout, reusing cells through a holder
 * stored in each view's tag. Each cell shows the destination name, coloured by whether its destId
 * is empty; the image appears only in the first cell and the inner layout of the last entry is
 * hidden. update swaps the list without notifying the grid, so callers must trigger a redraw
 * themselves.
 */
package com.android.toplist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.DestDataBean;
import com.android.toplist.util.AppUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class DestGridviewAdapter extends BaseAdapter {

    private static final String TAG            = DestGridviewAdapter.class.getSimpleName();

    private Context mContext;

    private int mScreentWith;

    private LayoutInflater mInflater;
    
    private DisplayImageOptions option;

    private ArrayList<DestDataBean> mDestList;

    public DestGridviewAdapter(Context context, ArrayList<DestDataBean> mDest) {
        mContext = context;
        option = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.info_flow_place_default)
                .showImageForEmptyUri(R.drawable.info_flow_place_default)
                .showImageOnFail(R.drawable.info_flow_place_default).cacheInMemory(true)
                .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
        mDestList = mDest;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mScreentWith = AppUtil.getScreenWidth(context);
    }

    public int getCount() {
        // The count includes the last entry even though its inner layout is hidden in getView.
        return mDestList.size();
    }

    public Object getItem(int position) {
        // Returns null for every position, so callers cannot fetch beans through the adapter.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DestGridViewHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the grid's layout params for
            // the cell.
            convertView = mInflater.inflate(R.layout.dest_grid_item, parent, false);
            holder = new DestGridViewHolder(this);
            holder.imageView = (ImageView)convertView.findViewById(R.id.dest_item_img);
            holder.titleText = (TextView)convertView.findViewById(R.id.dest_item_title);
            holder.rootView = convertView.findViewById(R.id.dest_item_layout);
            convertView.setTag(holder);
        } else {
            holder = (DestGridViewHolder)convertView.getTag();
        }
        
        holder.titleText.setText(mDestList.get(position).destName);
        
        // With five entries the image is visible at position 0 and hidden at 1 to 4; setting both
        // states undoes what a recycled cell carried.
        if (position == 0) {
        	holder.imageView.setVisibility(View.VISIBLE);
        } else {
        	holder.imageView.setVisibility(View.GONE);
        }
        
        // An empty or null destId gives the normal colour list; any other value gives the selected
        // one.
        if (TextUtils.isEmpty(mDestList.get(position).destId)) {
            holder.titleText.setTextColor(mContext.getResources().getColorStateList(
                    R.color.title_normal_grid));
        } else {
            holder.titleText.setTextColor(mContext.getResources().getColorStateList(
                    R.color.title_select));
        }

        // With five entries only position 4 has its layout set to GONE; the others are made
        // visible again for recycled cells.
        if (position == (mDestList.size() - 1)) {
        	holder.rootView.setVisibility(View.GONE);
        } else {
        	holder.rootView.setVisibility(View.VISIBLE);
        }
        
        return convertView;
    }

    public void update(ArrayList<DestDataBean> dest) {
        // Unlike CommentListAdapter.setCommentBeanList, no notifyDataSetChanged follows, so the
        // grid shows old data until refreshed.
        mDestList = dest;
    }
}
