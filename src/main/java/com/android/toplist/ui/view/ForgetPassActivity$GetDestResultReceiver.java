/*
 * Handles the reply to the phone-register or reset-password request sent by ForgetPassActivity.
 * The loading dialog is dismissed first on every result. A success opens the SMS check screen with
 * the returned verify code. A failure shows a network tip or the server's message. A registration
 * attempt with error 4011 instead gets a dialog offering to log in.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

class ForgetPassActivity$GetDestResultReceiver extends ResultReceiver {
    private ForgetPassActivity activity;
    public  ForgetPassActivity$GetDestResultReceiver(ForgetPassActivity forgetPassActivity, Handler handler) {
      super(handler);
      activity = forgetPassActivity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Logger.error(ForgetPassActivity.TAG, "--GetDestResultReceiver--");
         if(activity.mLoginingDialog != null){
              activity.mLoginingDialog.dismiss();
         }
         
        // The verify code, country code, number and set-password type are passed on so the next
        // screen can finish the same flow.
        if(resultCode == 1){
            String verifyCode =  resultData.getString("com.android.toplist.extra.EXTRA_VERIFY_CODE");
            CheckPhoneMmsActivity.startActivity(activity.mContext,activity.mCountryCode, activity.mPhoneNumString,verifyCode, activity.mSetPwdType);
        }else{
            // getBoolean returns false when the key is absent, so such failures fall through to
            // the server-message branches.
            boolean isNerworkError = resultData.getBoolean("com.android.toplist.ERROR_NETWORK");
            if(isNerworkError){
                activity.showErrorTips("手机网络不太顺畅,请确认网络连接", true);
            }else{
                   // 如果是“注册”且手机号已经注册，弹提示框
                if((activity.mSetPwdType == 0 && 4011 == resultData.getInt("com.android.toplist.EXTRA_ERROR"))){
                    Logger.error(ForgetPassActivity.TAG, "--GetDestResultReceiver--" + resultData.getString("com.android.toplist.EXTRA_ERROR"));
                    Dialog buildDialogBaseProperty = activity.buildDialogBaseProperty(activity, resultData.getString("com.android.toplist.EXTRA_ERROR_MSG"));
                    buildDialogBaseProperty.show();
                }else{
                    activity.showErrorTips(resultData.getString("com.android.toplist.EXTRA_ERROR_MSG"), true);
                }
            }
        }
    }
    
  }
