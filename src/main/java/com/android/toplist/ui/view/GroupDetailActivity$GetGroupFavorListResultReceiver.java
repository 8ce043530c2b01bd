package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.Toast;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;

/**
 * Handles one page of group items. Load mode 1 replaces the list and mode 0 appends to it.
 */
class GroupDetailActivity$GetGroupFavorListResultReceiver extends ResultReceiver {

    private GroupDetailActivity activity;
	/** 0 loads the next page, 1 refreshes the list */
	private int loadMode;
	
	/**
	 * Create a new ResultReceiver to receive results.
	 * 
	 * @param handler the Handler that will execute the callback
	 */
	public GroupDetailActivity$GetGroupFavorListResultReceiver(GroupDetailActivity activity, Handler handler, int flag) {
		super(handler);
        this.activity = activity;
		loadMode = flag;
	}

	/**
	 * Called when a result is sent to this receiver
	 * 
	 * @param resultCode the status code of the result
	 * @param resultData the bundle containing the results
	 */
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(GroupDetailActivity.TAG, "pw----GetGroupFavorListResultReceiver resultCode = " + resultCode);

		if (resultCode == 1) {
			// An empty bundle means no items. On load-more it only shows a toast; on refresh it
			// shows the empty view and turns load-more off.
			if (resultData.isEmpty()) {
				if (loadMode == 0) {
					Toast.makeText(activity.getContext(), "亲，别用力拉我啦，好物就这么多了^ ^",
							Toast.LENGTH_SHORT).show();
				} else {
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.mPullContentListview.setPullLoadEnable(false);
				}
				
			} else {
				ArrayList<ItemDataBean> listBean = null;
				if (resultData != null) {
					// A non-empty bundle must carry the list key, because listBean is used below
					// without a null check.
					listBean = resultData
							.getParcelableArrayList("com.android.toplist.EXTRA_GROUP_FAVOR_LIST_DATA");
					
					if (loadMode == 0) {
						activity.mCurrentIndex ++;
						activity.mGroupList.addAll(listBean);
					} else if (loadMode == 1) {

						// A refresh that returns an empty list shows the empty view and turns
						// load-more off.
						if (listBean.size() == 0) {
							activity.emptyView.setVisibility(View.VISIBLE);
							activity.mPullContentListview.setPullLoadEnable(false);
						} else {
							activity.emptyView.setVisibility(View.GONE);
							activity.mPullContentListview.setPullLoadEnable(true);
						}
						// Page 1 was just loaded, so load-more continues at page 2. This happens
						// even when the list is empty.
						activity.mCurrentIndex = 2;
						activity.mGroupList.clear();
						activity.mGroupList.addAll(listBean);
					}
					Logger.e(GroupDetailActivity.TAG, "---GetRankingListResultReceiver---" + "=" + listBean.size());

					activity.mFavorAdapter.update(activity.mGroupList);
				}
			}
		} else {
			Toast.makeText(activity.getContext(),"亲，连不上网，请检查一下网络啦", Toast.LENGTH_SHORT).show();
		}
		// Sent on every path, so the handler is told about each finished request.
		activity.mHandler.sendEmptyMessage(1);

	}


}
