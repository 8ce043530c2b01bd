package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.CareGroupBean;
import com.android.toplist.util.Logger;

/**
 * Handles the reply to following or unfollowing the group. Code 1 with the care data updates the
 * button and the count. A missing key, or any other code, shows the failure toast.
 */
class GroupDetailActivity$CareUncareResultReceiver extends ResultReceiver {

    private GroupDetailActivity activity;
	
	/**
	 * Create a new ResultReceiver to receive results.
	 * 
	 * @param handler the Handler that will execute the callback
	 */
	public GroupDetailActivity$CareUncareResultReceiver(GroupDetailActivity activity, Handler handler) {
		super(handler);
        this.activity = activity;
	}

	/**
	 * Called when a result is sent to this receiver
	 * 
	 * @param resultCode the status code of the result
	 * @param resultData the bundle containing the results
	 */
	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		Logger.e(GroupDetailActivity.TAG, "--GetFansCareListResultReceiver--" + "resultCode=" +resultCode);

		if (resultCode == 1) {
			if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
                CareGroupBean datas = resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
                // A null bean still shows the success toast and leaves the button as it was.
                if (datas != null) {
                    activity.updateCareBtnState(datas.careType);
                    activity.updateCareCount(datas.groupCareCount);
                }
				Toast.makeText(activity.mContext, "操作成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.mContext, "操作失败", Toast.LENGTH_SHORT).show();
				Logger.e(GroupDetailActivity.TAG, "--GetFansCareListResultReceiver--" + "is empty");
			}

		} else {
			Toast.makeText(activity.mContext, "操作失败", Toast.LENGTH_SHORT).show();
		}
	}
}
