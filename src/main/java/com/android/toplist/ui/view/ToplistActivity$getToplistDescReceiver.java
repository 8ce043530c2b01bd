/*
 * Handles the reply to a category detail request. On success it copies the products, the
 * next-category flag and the author id into the activity, then asks the activity to redraw the
 * header. Code 1 with no bean and code 2 both show a failure toast, and other codes do nothing.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.CategoryBean;
import com.android.toplist.util.Logger;

class getToplistDescReceiver extends ResultReceiver {
		
		private ToplistActivity activity;
		
		public getToplistDescReceiver(ToplistActivity activity, Handler handler) {
			super(handler);
			this.activity = activity;
		}
		
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			Logger.error(ToplistActivity.TAG, "lm----getAddressDetailResultReceiver resultCode = " + resultCode);
			if (resultCode == 1) {
				
				CategoryBean categoryBean = resultData.getParcelable("com.android.toplist.EXTRA_CATEGORY_BEAN");
				if (categoryBean != null ) {
					// This must be set before updateCategoryDesc runs, because that method reads
					// the list's size and its first picture.
					activity.mProductList = categoryBean.products;
					
					if (activity.mAdapter != null)
						activity.mAdapter.setHasNext(categoryBean.categoryDesc.nextCid != 0 ? true : false);
					activity.mAuthorUid = categoryBean.categoryDesc.authorUid;
					activity.updateCategoryDesc(categoryBean);
				} else {
					Toast.makeText(activity.getBaseContext(), "获取榜单失败", Toast.LENGTH_SHORT).show();
				}
				
				Logger.error(ToplistActivity.TAG, " lm----getAddressDetailResultReceiver---success--");
				
			} else if (resultCode == 2){
				Toast.makeText(activity.getBaseContext(), "获取榜单失败", Toast.LENGTH_SHORT).show();
				Logger.error(ToplistActivity.TAG, "-getAddressDetailResultReceiver---fail--");
			}
		}
	}
