/*
 * Keeps activity.current and the point indicator in step with the emoji pager. current is set to
 * the page position minus one. Page 0 and the last page are never kept: selecting either sends the
 * pager back to the inner page next to it.
 */
package com.android.toplist.ui.view;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import com.android.toplist.R;

final class FacePagerPageListener implements OnPageChangeListener {
	private ItemDetailActivity activity;
	FacePagerPageListener(ItemDetailActivity acti) {
		this.activity = acti;
	}
	@Override
	public void onPageSelected(int position) {
		activity.current = position - 1;
		// 绘制intdicator
		activity.draw_Point(position);
		// For example, with five point views, selecting page 0 moves to page 1 and selecting page
		// 4 moves to page 3, and that point is highlighted.
		if (position == activity.pointViews.size() - 1 || position == 0) {
			if(position == 0){
				activity.vp_face.setCurrentItem(position+1);
				activity.pointViews.get(1).setBackgroundResource(R.drawable.page_indicator_focused);
			}else{
				activity.vp_face.setCurrentItem(position-1);
				activity.pointViews.get(position-1).setBackgroundResource(R.drawable.page_indicator_focused);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
