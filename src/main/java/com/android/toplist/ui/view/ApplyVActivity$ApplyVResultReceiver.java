/*
 * Handles the reply to an apply request from ApplyVActivity and first closes the activity's
 * loading dialog if one is set. On code 1 with an apply-data bean it logs the status, shows a
 * confirmation toast and finishes the activity; on code 2 it shows a submission-failed toast.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ApplyVDataBean;
import com.android.toplist.util.Logger;

class ApplyVActivity$ApplyVResultReceiver extends ResultReceiver
{
  private ApplyVActivity activity;

  public ApplyVActivity$ApplyVResultReceiver(ApplyVActivity activity, Handler handler)
  {
    super(handler);
    this.activity = activity;
  }

  @Override
  protected void onReceiveResult(int resultCode, Bundle resultData)
  {
    Logger.e(ApplyVActivity.TAG, "pw----ApplyVResultReceiver resultCode = " + resultCode);

    if (this.activity.mLoginingDialog != null)
      this.activity.mLoginingDialog.dismiss();

    // A code 1 reply without the data key, or any code other than 1 and 2, leaves the form open
    // with only the dialog closed.
    if (resultCode == 1) {
      Logger.e(ApplyVActivity.TAG, "pw----ApplyVResultReceiver---success--");
      if (resultData.containsKey("com.android.toplist.extra.EXTRA_APPLY_V_DATA"))
      {
        ApplyVDataBean applyVData = (ApplyVDataBean)resultData.getParcelable("com.android.toplist.extra.EXTRA_APPLY_V_DATA");
        Logger.e(ApplyVActivity.TAG, "pw----ApplyVResultReceiver---apply_status--=" + applyVData.applyStatus);
        Toast.makeText(this.activity.mContext, "顶顶已经收到啦", Toast.LENGTH_SHORT).show();
        this.activity.finish();
      }
    }
    else if (resultCode == 2) {
      Toast.makeText(this.activity.mContext, "申请提交失败", Toast.LENGTH_SHORT).show();
    }
  }
}
