/*
 * Receives the group-info reply and fills the header of GroupDetailActivity from it: the
 * moderators grid, the item and follower counts, the follow button and the title. It also starts
 * loading the group picture for sharing when none is held yet, and works out whether the logged-in
 * user is one of the moderators. Only result code 1 with the data key present changes anything; a
 * missing key, code 2 and other codes only log or do nothing.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.R;
import com.android.toplist.bean.GroupDetailDataBean;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;

class GroupDetailActivity$GetGroupInfoResultReceiver extends ResultReceiver {

	final GroupDetailActivity activity;
	
	/**
	 * Create a new ResultReceiver to receive results.
	 * 
	 * @param handler the Handler that will execute the callback
	 */
	public GroupDetailActivity$GetGroupInfoResultReceiver(GroupDetailActivity activity, Handler handler) {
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
		Logger.e(GroupDetailActivity.TAG, "pw----GetGroupInfoResultReceiver resultCode = " + resultCode);

		if (resultCode == 1) {

			if (resultData.containsKey("com.android.toplist.EXTRA_GROUP_INFO_DATA")) {
				// groupDataBean stays set for the share button in onClick, which waits until both
				// it and the share bitmap exist.
				activity.groupDataBean = (GroupDetailDataBean) resultData
						.getParcelable("com.android.toplist.EXTRA_GROUP_INFO_DATA");
				Logger.e(GroupDetailActivity.TAG, "pw----GetGroupInfoResultReceiver-----"
						+ "=" + activity.groupDataBean.name);

				activity.mGroupOwnerAdapter.updateView(activity.groupDataBean.moderators);
                activity.mGroupItemCount.setText(activity.getResources().getString(
                        R.string.group_ppjs_count, activity.groupDataBean.count));
                activity.mGroupCareCount.setText(activity.getResources().getString(
                        R.string.group_care_count, activity.groupDataBean.careCount));
                activity.updateCareBtnState(activity.groupDataBean.careType);
                // 更新标题
                activity.mTitle.setText(activity.groupDataBean.name);

                // The picture is requested only while mToShareBitMap is null, so a refresh after
                // the bitmap is set does not ask for it again.
                if (activity.mToShareBitMap == null) {
                    ImageLoader.getInstance().loadImage(activity.groupDataBean.picUrl, new ShareBitmapLoadingListener2(this));
                }
                if (UserSession.getInstance().loggedIn) {
                    String currentUser = UserSession.getInstance().userInfo.userId;
                    // A match sets mIsGroupOwner and stops the scan; no match leaves the flag at
                    // its earlier value. Example: moderators with ids a and b and a current user b
                    // give true on the second pass.
                    for (int i = 0; i < activity.groupDataBean.moderators.size(); i++) {
                        if (activity.groupDataBean.moderators.get(i).moderatorId.equals(currentUser)) {
                            activity.mIsGroupOwner = true;
                            break;
                        }
                    }
                } else {
                    // A logged-out user is never treated as an owner.
                    activity.mIsGroupOwner = false;
                }
			}

			Logger.e(GroupDetailActivity.TAG, "pw----GetGroupInfoResultReceiver---success--");

		} else if (resultCode == 2) {

			Logger.e(GroupDetailActivity.TAG, "-GetGroupInfoResultReceiver---fail--");

		}
	}
}
