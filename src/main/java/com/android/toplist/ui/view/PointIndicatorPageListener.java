/*
 * Highlights the point view that matches the selected pager page and resets all the others. The
 * position is wrapped with modulo, so pages beyond the number of points still map to one point.
 */
package com.android.toplist.ui.view;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import com.android.toplist.R;

final class PointIndicatorPageListener implements OnPageChangeListener {
	private ImageView[] views;
	PointIndicatorPageListener(ItemDetailActivity acti, ImageView[] v) {
		this.views = v;
	}
	@Override
   public void onPageSelected(int position) {
       if (views != null) {
           for (int i = 0; i < views.length; i++) {
               // For example, with three points, page 7 highlights point 1.
               if (i == position % views.length) {
                   views[i].setBackgroundResource(R.drawable.point_sele);
               } else {
                   views[i].setBackgroundResource(R.drawable.point_nor);
               }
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
