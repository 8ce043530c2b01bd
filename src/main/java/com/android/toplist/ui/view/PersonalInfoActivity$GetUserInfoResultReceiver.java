/*
 * Receives the profile fetched by PersonalInfoActivity.getUserInfo. On result code 1 with the
 * user-info extra, it stores the bean on the activity and calls updateUserInfo to redraw the
 * header.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.bean.OtherUserInfoBean;
import com.android.toplist.util.Logger;

class PersonalInfoActivity$GetUserInfoResultReceiver extends ResultReceiver {
  private PersonalInfoActivity activity;

  public PersonalInfoActivity$GetUserInfoResultReceiver(PersonalInfoActivity activity, Handler handler) {
    super(handler);
    this.activity = activity;
  }

  @Override
  protected void onReceiveResult(int resultCode, Bundle resultData) {
    Logger.e(PersonalInfoActivity.TAG, new StringBuilder().append("GetUserInfoResultReceiver resultCode = ").append(resultCode).toString());
    switch (resultCode) {
    case 1:
      // Any other result code is ignored, so the header keeps what it last showed. A code-1 reply
      // without the extra only logs.
      if (resultData.containsKey("com.android.toplist.EXTRA_GET_USER_INFO_DATA")) {
    	OtherUserInfoBean data = (OtherUserInfoBean) resultData.getParcelable("com.android.toplist.EXTRA_GET_USER_INFO_DATA");
        this.activity.mCurrentUserInfobean = data;
        this.activity.updateUserInfo();
      }
      Logger.e(PersonalInfoActivity.TAG, "-PostCommentResultReceiver---STATUS_SUCCESS--");
      break;
    }
  }
}
