/*
 * Applies the reply to a follow or unfollow request started by careOrUnCare to the owning
 * PersonalInfoActivity. On result code 1 with the care payload, it stores the new care type,
 * redraws the follow button, logs the care count and re-fetches the profile through getUserInfo
 * before showing the success toast. Any other code, or a missing payload, shows the failure toast.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.CareUncareDataBean;
import com.android.toplist.util.Logger;

class PersonalInfoActivity$CareUncareResultReceiver extends ResultReceiver {
  private PersonalInfoActivity activity;

  public PersonalInfoActivity$CareUncareResultReceiver(PersonalInfoActivity activity, Handler handler) {
    // Results are posted to this handler, and careOrUnCare creates it on the UI thread, so the
    // view updates below run there.
    super(handler);
    this.activity = activity;
  }

  @Override
  protected void onReceiveResult(int resultCode, Bundle resultData) {
    Logger.e(PersonalInfoActivity.TAG, new StringBuilder().append("--GetFansCareListResultReceiver--resultCode=").append(resultCode).toString());
    switch (resultCode) {
    case 1:
      if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA")) {
  		CareUncareDataBean care_data = (CareUncareDataBean) resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
        // A null list falls back to 0, which updateCareBtnState draws as the not-followed state.
        if (care_data.careTypes != null) {
          this.activity.mCurrentCareType = care_data.careTypes.get(0).careType;
        } else {
          this.activity.mCurrentCareType = 0;
        }
        this.activity.updateCareBtnState(this.activity.mCurrentCareType);
        Logger.e(PersonalInfoActivity.TAG, new StringBuilder().append("---care_count=").append(care_data.careCount).toString());
        this.activity.getUserInfo();
        Toast.makeText(this.activity.getContext(), "操作成功", Toast.LENGTH_SHORT).show();
      }else {
    	  Toast.makeText(this.activity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
        Logger.e(PersonalInfoActivity.TAG, "--GetFansCareListResultReceiver--is empty");
      }
      break;
    default:
    	Toast.makeText(this.activity.getContext(), "操作失败", Toast.LENGTH_SHORT).show();
      break;
    }
  }
}
