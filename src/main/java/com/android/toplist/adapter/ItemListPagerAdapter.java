package com.android.toplist.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ItemBrandLocPriceBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.ItemPicsBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture pager of one item card. Each page view carries its ItemPicsBean as a tag (keyed by the
 * layout it was inflated from) and shows the picture with its brand and location tags. One picture
 * gives one page; more give an endless pager whose pages map onto the views by position modulo
 * their number.
 */
public class ItemListPagerAdapter extends PagerAdapter {

	/**
	 * Actions of an item card, told by the adapters that build the cards.
	 */
	public interface OnAdapterItemListener {
		void onShareClick(Bitmap bitmap, String itemId, String nick, int itemType, String userId, boolean isImageType,
				String title, String linkUrl);

		void onItemClick(ItemDataBean item);

		void onUserClick(String userId);

		void onFlagClick(boolean isCollected, String itemId, TextView countText);

		void onBrandClick(String brandId);

		void onLocationClick(String destId);
	}

	private List<View> mViews;
	private int mCount;
	private DisplayImageOptions options;

	public OnAdapterItemListener listener;

	/**
	 * count is the number of pictures; views may hold each picture's page more than once.
	 */
	public ItemListPagerAdapter(List<View> views, int count, Context context) {
		mViews = views;
		mCount = count;
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_banner)
				.showImageForEmptyUri(R.drawable.default_banner)
				.showImageOnFail(R.drawable.default_banner)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	}

	/**
	 * The first entry with a title, as its index and title; (0, null) when none has one.
	 */
	public Pair<Integer, String> getEntry(ArrayList<ItemBrandLocPriceBean> list) {
		for (int i = 0; i < list.size(); i++) {
			if (!TextUtils.isEmpty(list.get(i).title)) {
				return new Pair<Integer, String>(i, list.get(i).title);
			}
		}
		return new Pair<Integer, String>(0, null);
	}

	@Override
	public int getCount() {
		return mCount > 1 ? Integer.MAX_VALUE : mCount;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = mViews.get(position % mViews.size());
		((ViewPager) container).addView(view, 0);

		ItemPicsBean bean = (ItemPicsBean) view.getTag(R.layout.feed_img_banner_item);
		if (bean == null) {
			bean = (ItemPicsBean) view.getTag(R.layout.item_list_pager);
		}
		ImageLoader.getInstance().displayImage(bean.picUrl, (ImageView) view.findViewById(R.id.item_src), options);

		TextView brandText = (TextView) view.findViewById(R.id.tv_brand);
		if (bean.brandList.size() > 0) {
			brandText.setVisibility(View.VISIBLE);
			brandText.setText(getEntry(bean.brandList).second);
			brandText.setOnClickListener(new ItemPicsClickListener(this, bean));
		} else {
			brandText.setVisibility(View.GONE);
		}

		TextView locText = (TextView) view.findViewById(R.id.location_top);
		if (bean.locList.size() > 0) {
			locText.setVisibility(View.VISIBLE);
			locText.setText(bean.locList.get(0).title);
			locText.setOnClickListener(new ItemPicsFirstClickListener(this, bean));
		} else {
			locText.setVisibility(View.GONE);
		}
		return view;
	}
}
