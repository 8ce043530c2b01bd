/*
 * Shows a product's recommended items in a list: each row displays the item's loveCount, its price
 * with the decimal part cut off after a "￥" sign, and its recommendPic loaded through the shared
 * ImageLoader, and rows are reused through a RecommendViewHolder stored as the view's tag.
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
import com.android.toplist.bean.RecommendBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

final class RecommendListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter reads this list directly, so a caller that changes it must call
     * notifyDataSetChanged for the list view to show the change.
     */
    ArrayList<RecommendBean> recommendList = new ArrayList<RecommendBean>();

    public RecommendListAdapter(ProductDetailActivity productDetailActivity, Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return recommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so no per-item ids are available from this adapter.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecommendViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.product_recommend_item, null);
            holder = new RecommendViewHolder();
            holder.rankText = (TextView) convertView.findViewById(R.id.recommend_count_textview);
            holder.priceText = (TextView) convertView.findViewById(R.id.recommend_price_textview);
            holder.image = (ImageView) convertView.findViewById(R.id.recommend_item_image);
            convertView.setTag(holder);
        } else {
            holder = (RecommendViewHolder) convertView.getTag();
        }
        if (holder != null) {
            holder.rankText.setText(String.valueOf(recommendList.get(position).loveCount));
            // Show the price without its decimal part
            String price = recommendList.get(position).price;
            // Everything from the first dot on is dropped: "199.00" shows as "￥199", while "58"
            // with no dot shows unchanged as "￥58".
            int dotIndex = price.indexOf(".");
            holder.priceText.setText("￥" + (dotIndex >= 0 ? price.substring(0, dotIndex) : price));
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().displayImage(recommendList.get(position).recommendPic, holder.image);
        }

        return convertView;
    }

}
