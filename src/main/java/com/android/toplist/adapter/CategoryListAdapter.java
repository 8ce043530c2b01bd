/*
 * Lists ProductBean rows followed by two extra rows: an add row with one button, and a share row
 * holding a refresh button and four tappable images. getCount, getItemViewType and
 * getViewTypeCount agree on this layout, so ListView recycles each row type separately; getView
 * inflates per type and binds product data only on product rows. Taps on share-row images go
 * straight to the registered CategoryListAdapter$OnAdapterItemListener, while the other buttons
 * use separate listener objects given this adapter and, for product rows, the position. bHasNext
 * decides whether the refresh button is visible.
 */
package com.android.toplist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.ProductBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CategoryListAdapter extends BaseAdapter implements View.OnClickListener {

	private static final int TYPE_ITEM_PRODUCT = 0;
	private static final int TYPE_ITEM_DECLARE = 1;
	private static final int TYPE_ITEM_SHARE = 2;

	ArrayList<ProductBean> mProductBeanList = new ArrayList<ProductBean>();

	CategoryListAdapter$OnAdapterItemListener mAdapterListener;

	/**
	 * Whether the share row's refresh button is shown; read on every bind of that row.
	 */
	private boolean bHasNext;

	private static final String TAG = CategoryListAdapter.class.getSimpleName();

	private Context mContext;

	public CategoryListAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		// With no products the two extra rows are hidden too. Example: 3 products give 5 rows,
		// positions 0 to 2 products, 3 the add row and 4 the share row.
		if (mProductBeanList.size() == 0) {
			return 0;
		} else {
			return mProductBeanList.size() + 2; // ADD AND REFRESH
		}
	}

	@Override
	public Object getItem(int i) {
		// Valid only for product positions; the two trailing positions lie past the end of the
		// list and throw.
		return mProductBeanList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	/**
	 * Does not notify; the new value shows only once the list redraws, for example after
	 * updateData.
	 */
	public void setHasNext(boolean has) {
		bHasNext = has;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {

		CategoryItemHolder itemHolder = null;
		int type = getItemViewType(i);

		// A recycled view always has the same type as position i, because ListView matches it by
		// getItemViewType, so the tag casts below hold.
		if (view == null) {
			switch (type) {
			case TYPE_ITEM_PRODUCT:
				view = LayoutInflater.from(mContext).inflate(R.layout.layout_category_product_item, null);
				itemHolder = new CategoryItemHolder();
				itemHolder.titleText = (TextView) view.findViewById(R.id.txt_layout_category_product_conent);
				itemHolder.subtitleText = (TextView) view.findViewById(R.id.txt_layout_category_product_subtitle);
				itemHolder.imageView = (ImageView) view.findViewById(R.id.img_layout_category_product_icon);
				itemHolder.thumbImage = (ImageView) view.findViewById(R.id.img_layout_category_product_favor);
				itemHolder.actionButton = (Button) view.findViewById(R.id.btn_category_plus);
				itemHolder.priceText = (TextView) view.findViewById(R.id.txt_category_price);

				view.setTag(itemHolder);
				break;
			case TYPE_ITEM_DECLARE:
				view = LayoutInflater.from(mContext).inflate(R.layout.layout_category_add_item, null);
				CategoryButtonHolder buttonHolder = new CategoryButtonHolder();
				buttonHolder.button = (Button) view.findViewById(R.id.btn_category_plus);
				buttonHolder.button.setOnClickListener(new CategoryAddClickListener(this));
				view.setTag(buttonHolder);
				break;
			case TYPE_ITEM_SHARE:
				view = LayoutInflater.from(mContext).inflate(R.layout.layout_category_refresh_item, null);
				CategoryImageHolder imageHolder = new CategoryImageHolder();
				imageHolder.button = (Button) view.findViewById(R.id.btn_category_refresh);
				// Only hides here; on recycling the branch below sets visibility both ways from
				// bHasNext.
				if (!bHasNext) {
					imageHolder.button.setVisibility(View.INVISIBLE);
				}
				imageHolder.coverImage = (ImageView) view.findViewById(R.id.img_layout_category_refresh_icon);
				imageHolder.coverImage.setOnClickListener(this);
				imageHolder.iconImage = (ImageView) view.findViewById(R.id.img_layout_category_fans_icon);
				imageHolder.iconImage.setOnClickListener(this);
				imageHolder.badgeImage = (ImageView) view.findViewById(R.id.img_layout_category_fans_share_icon);
				imageHolder.badgeImage.setOnClickListener(this);
				imageHolder.extraImage = (ImageView) view.findViewById(R.id.img_layout_category_share_declare_icon);
				imageHolder.extraImage.setOnClickListener(this);
				imageHolder.button.setOnClickListener(new CategoryRefreshClickListener(this));
				view.setTag(imageHolder);
				break;
			}
		} else {
			switch (type) {
			case TYPE_ITEM_PRODUCT:
				itemHolder = (CategoryItemHolder) view.getTag();
				break;
			case TYPE_ITEM_DECLARE:
				view.getTag();
				break;
			case TYPE_ITEM_SHARE:
				CategoryImageHolder imageHolder = (CategoryImageHolder) view.getTag();
				imageHolder.button.setVisibility(bHasNext ? View.VISIBLE : View.INVISIBLE);
				break;
			}
		}
		// itemHolder stays null for the two extra rows, so only product rows are bound here.
		if (itemHolder != null) {
			itemHolder.titleText.setText(mProductBeanList.get(i).title);
			itemHolder.subtitleText.setText(mProductBeanList.get(i).productDetail);
			// collectedCount is a String here and is shown as the price text.
			itemHolder.priceText.setText(mProductBeanList.get(i).collectedCount);
			ImageLoader.getInstance().displayImage(mProductBeanList.get(i).picUrl, itemHolder.imageView);
			// New listeners are made on each bind so that a recycled row reports its current
			// position, not the one it was inflated for.
			itemHolder.thumbImage.setOnClickListener(new CategoryProductToggleClickListener(this, i));
			itemHolder.actionButton.setOnClickListener(new CategoryProductClickListener(this, i));
			// Only the value 1 counts as collected; any other value shows the not-collected
			// drawable.
			if (mProductBeanList.get(i).isCollected == 1) {
				itemHolder.thumbImage.setBackgroundResource(R.drawable.collection_thumbs);
			} else {
				itemHolder.thumbImage.setBackgroundResource(R.drawable.collection_declare_thumbs);
			}
		}
		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions are counted back from getCount, so the last two rows are always the add and
		// share rows.
		if (position == getCount() - 2) {
			return TYPE_ITEM_DECLARE;
		} else if (position == getCount() - 1) {
			return TYPE_ITEM_SHARE;
		} else {
			return TYPE_ITEM_PRODUCT;
		}
	}

	/**
	 * clear() empties the previously held list itself, since it is kept by reference, unless the
	 * same list is passed again.
	 */
	public void updateData(ArrayList<ProductBean> productBeanList) {
		if (productBeanList != mProductBeanList) {
			mProductBeanList.clear();
		}
		// A null argument keeps the old list that was just emptied, so the adapter then shows no
		// rows.
		if (productBeanList != null) {
			mProductBeanList = productBeanList;
		}
		notifyDataSetChanged();
	}

	/**
	 * Updates only the first row whose itemId matches, and itemId must be non-null. collectedCount
	 * must hold a decimal integer, or Integer.valueOf throws. For example, "12" becomes "13" on
	 * add and "11" on remove.
	 */
	public void updateCollectState(String itemId, boolean addCollect, long nChange) {
		if (mProductBeanList == null || mProductBeanList.size() <= 0) {
			return;
		}
		int nSize = mProductBeanList.size();
		for (int i = 0; i < nSize; i++) {
			if (itemId.equals(mProductBeanList.get(i).itemId)) {
				mProductBeanList.get(i).isCollected = addCollect ? 1 : 0;
				int nCount = Integer.valueOf(mProductBeanList.get(i).collectedCount);
				mProductBeanList.get(i).collectedCount = addCollect ? String.valueOf(++nCount) : String.valueOf(--nCount);
				notifyDataSetChanged();
				return;
			}
		}
	}

	public void setAdapterListener(CategoryListAdapter$OnAdapterItemListener adapterListener) {
		mAdapterListener = adapterListener;
	}

	@Override
	public void onClick(View view) {
		// Requires setAdapterListener to have been called before any share-row image is tapped.
		mAdapterListener.onViewClick(view);
	}
}
