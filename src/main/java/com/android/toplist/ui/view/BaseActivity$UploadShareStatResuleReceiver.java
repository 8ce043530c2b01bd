/*
 * Receives the result of a share-statistics upload and only logs it: code 1 as success, code 2 as
 * failure, other codes silently. The activity argument is accepted but not stored.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.util.Logger;

class UploadShareStatResuleReceiver extends ResultReceiver {

   public UploadShareStatResuleReceiver(BaseActivity activity, Handler handler) {
      super(handler);
   }

   @Override
   protected void onReceiveResult(int resultCode, Bundle resultData) {
      Logger.e(BaseActivity.TAG, "pw----UploadShareStatResuleReceiver resultCode = " + resultCode);
      if (resultCode == 1) {
         Logger.e(BaseActivity.TAG, "pw----UploadShareStatResuleReceiver---success--");
      } else if (resultCode == 2) {
         Logger.e(BaseActivity.TAG, "-UploadShareStatResuleReceiver---fail--");
      }
   }
}
