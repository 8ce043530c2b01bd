/*
 * Lays out brand labels such as "Nike (12)" in wrapped rows inside a vertical LinearLayout. Both
 * setBrandContent overloads clear old rows and measure each label's text plus horizontal padding.
 * They compare it against the screen width minus twice the side padding and fill a horizontal row
 * until the next label no longer fits, then start a new one. Finished rows are collected in
 * mLayoutList and added with a top margin. The bean overload also makes each label clickable and
 * reports its id to the OnBrandItemClick receiver.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.toplist.R;
import com.android.toplist.bean.DestBrandDataBean;
import com.android.toplist.util.AppUtil;

import java.util.ArrayList;

public class MyBrandLayout extends LinearLayout {
	static final String TAG = MyBrandLayout.class.getSimpleName();
	private Context mContext;
	private TextView mContent;

	private TextView mCount;
	private ArrayList<LinearLayout> mLayoutList = new ArrayList<LinearLayout>();
	private static final int BRAND_PADDING = 10;
	private static final int PADDING_LEFT_RIGHT = 10;
	private ArrayList<String> mBrandFavorList;
	private ArrayList<String> mBrandNameList;
	MyBrandLayout.OnBrandItemClick mOnBrandItemClick;

	public MyBrandLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * Builds the label text and returns it twice: as a plain string, used only to measure width,
	 * and as a styled copy in which the brand and the count get separate colors.
	 */
	private Pair<String, SpannableStringBuilder> getColoredTextView(
			String brand, String num) {
		String content = brand + " (" + num + ")";
		SpannableStringBuilder str = new SpannableStringBuilder(content);
		ForegroundColorSpan brandSpan = new ForegroundColorSpan(mContext
				.getResources().getColor(2131230759));
		ForegroundColorSpan numSpan = new ForegroundColorSpan(mContext
				.getResources().getColor(2131230757));
		// For brand "Nike" and count "12" the text is "Nike (12)"; the first span covers indexes 0
		// to 5, the name and the following space, and the second covers 5 to 9, the bracketed
		// count.
		str.setSpan(brandSpan, 0, brand.length() + 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		str.setSpan(numSpan, brand.length() + 1, str.toString().length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return new Pair<String, SpannableStringBuilder>(str.toString(), str);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public void setBrandContent(ArrayList<String> brand,
			ArrayList<String> favor) {
		setOrientation(LinearLayout.VERTICAL);
		// Rows from an earlier call are dropped, so they are neither shown twice nor added again.
		removeAllViews();
		mLayoutList.clear();
		mBrandFavorList = favor;
		mBrandNameList = brand;
		int screenWidth = AppUtil.getScreenWidth(mContext);
		int leftPadding = mContext.getResources().getDimensionPixelSize(
				R.dimen.personal_info_brand_padding);
		int lrPadding = mContext.getResources().getDimensionPixelSize(
				R.dimen.personal_info_brand_paddingLeftRight);
		// Side padding is removed once per edge: a 1080 px screen with 20 px padding leaves 1040
		// px per row.
		screenWidth -= leftPadding << 1;
		int width = screenWidth;
		LinearLayout ll = null;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int j = 0;
		if (brand != null) {
			int size = brand.size();
			for (int i = 0; i < size; i++) {
				Pair<String, SpannableStringBuilder> brandPair = getColoredTextView(
						brand.get(i), favor.get(i));
				String brandName = brandPair.first;
				SpannableStringBuilder brandStr = brandPair.second;
				View v = LayoutInflater.from(mContext).inflate(
						R.layout.item_tv_brand, null);
				TextView tv = (TextView) v.findViewById(R.id.tv_brand);
				tv.setText(brandStr);
				TextPaint textPaint = tv.getPaint();
				// Width of the plain label plus the horizontal padding on both sides; this is the
				// value the fit test below uses.
				float brandWidth = Layout.getDesiredWidth(brandName, 0,
						brandName.length(), textPaint) + (lrPadding << 1);
				// j counts labels in the current row; at 0 a fresh row starts with the full width
				// available.
				if (j == 0) {
					ll = new LinearLayout(mContext);
					width = screenWidth;
				}
				// Padding is 0 for a row's first label, so no gap is counted before it in the fit
				// test.
				int padding = BRAND_PADDING;
				if (j == 0) {
					padding = 0;
				}
				params.leftMargin = padding;
				tv.setLayoutParams(params);
				// Trace with 1040 px and labels 300 px wide: the first fits and leaves 740, the
				// second leaves 430 and the third leaves 120. The fourth fails 120 > 310, so the
				// row is stored and the fourth opens a new row with 740 left and j = 1.
				if (width > brandWidth + padding) {
					width -= brandWidth + padding;
					ll.addView(v);
					j++;
				} else {
					mLayoutList.add(ll);
					ll = new LinearLayout(mContext);
					ll.addView(v);
					width = (int) (screenWidth - brandWidth + 0.0f);
					j = 1;
				}
				// The last row is stored only here, after the final label, so a partly filled row
				// is kept; an empty or null list yields no rows.
				if (i == size - 1) {
					mLayoutList.add(ll);
				}
			}
		}
		for (int k = 0; k < mLayoutList.size(); k++) {
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lParams.topMargin = BRAND_PADDING;
			mLayoutList.get(k).setLayoutParams(lParams);
			addView(mLayoutList.get(k));
		}
	}

	/**
	 * Same row wrapping as the other overload, but the names and share counts come from each bean,
	 * and the fit test counts BRAND_PADDING for every label, the first in a row included.
	 */
	public void setBrandContent(ArrayList<DestBrandDataBean> list) {
		setOrientation(LinearLayout.VERTICAL);
		// Rows from an earlier call are dropped, so they are neither shown twice nor added again.
		removeAllViews();
		mLayoutList.clear();
		int screenWidth = AppUtil.getScreenWidth(mContext);
		int leftPadding = mContext.getResources().getDimensionPixelSize(
				R.dimen.personal_info_brand_padding);
		int lrPadding = mContext.getResources().getDimensionPixelSize(
				R.dimen.personal_info_brand_paddingLeftRight);
		screenWidth -= leftPadding << 1;
		int width = screenWidth;
		LinearLayout ll = null;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int j = 0;
		if (list != null) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				Pair<String, SpannableStringBuilder> brandPair = getColoredTextView(
						list.get(i).name, String.valueOf(list.get(i).shareCount));
				String brandName = brandPair.first;
				SpannableStringBuilder brandStr = brandPair.second;
				View v = LayoutInflater.from(mContext).inflate(
						R.layout.item_tv_brand, null);
				// The id is copied into a final local so each click listener reports its own
				// item's id to mOnBrandItemClick.
				final String id = list.get(i).id;
				v.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						mOnBrandItemClick.onBrandClick(id);
					}
				});
				TextView tv = (TextView) v.findViewById(R.id.tv_brand);
				tv.setText(brandStr);
				TextPaint textPaint = tv.getPaint();
				float brandWidth = Layout.getDesiredWidth(brandName, 0,
						brandName.length(), textPaint) + (lrPadding << 1);
				if (j == 0) {
					ll = new LinearLayout(mContext);
					width = screenWidth;
				}
				params.leftMargin = BRAND_PADDING;
				tv.setLayoutParams(params);
				if (width > brandWidth + BRAND_PADDING) {
					width -= brandWidth + BRAND_PADDING;
					ll.addView(v);
					j++;
				} else {
					mLayoutList.add(ll);
					ll = new LinearLayout(mContext);
					ll.addView(v);
					width = (int) (screenWidth - brandWidth + 0.0f);
					j = 1;
				}
				if (i == size - 1) {
					mLayoutList.add(ll);
				}
			}
		}
		for (int k = 0; k < mLayoutList.size(); k++) {
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lParams.topMargin = BRAND_PADDING;
			mLayoutList.get(k).setLayoutParams(lParams);
			addView(mLayoutList.get(k));
		}
	}

	/**
	 * Sets the receiver called with the item id when a label built by the bean overload is
	 * clicked.
	 */
	public void setOnBrandItemClick(
			MyBrandLayout.OnBrandItemClick onBrandItemClick) {
		this.mOnBrandItemClick = onBrandItemClick;
	}

	public static interface OnBrandItemClick {
		public void onBrandClick(String id);
	}
}
