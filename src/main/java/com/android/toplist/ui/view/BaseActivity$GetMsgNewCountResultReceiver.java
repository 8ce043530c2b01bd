/*
 * Handles the reply to a request for new-message counts. Result code 1 with the count extra
 * present reads eight counts from a MsgNewCountBean, stores them in ConfigCache, passes the same
 * eight values to the owning activity's sendMsgCountBroadcast, and logs each one. Code 2 is only
 * logged, and any other code does nothing. BaseActivity.getMsgNewCount builds this receiver with a
 * new Handler, so results run on the thread whose looper that Handler was bound to.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.toplist.bean.MsgNewCountBean;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;

class GetMsgNewCountResultReceiver extends ResultReceiver {
   /**
    * Activity whose application context and broadcast method each result is routed through.
    */
   private BaseActivity activity;

   public GetMsgNewCountResultReceiver(BaseActivity activity, Handler handler) {
      super(handler);
      this.activity = activity;
   }

   @Override
   protected void onReceiveResult(int resultCode, Bundle resultData) {
      Logger.e(BaseActivity.TAG, "pw--instanceof--GetMsgNewCountResultReceiver resultCode = " + resultCode);
      if (resultCode == 1) {
         // Code 1 without this extra still reaches the success log below, but the cache and the
         // broadcast stay unchanged.
         if (resultData.containsKey("com.android.toplist.extra.EXTRA_MSG_HAS_NEW_COUNT_DATA")) {

            MsgNewCountBean msgNewCountBean = resultData.getParcelable("com.android.toplist.extra.EXTRA_MSG_HAS_NEW_COUNT_DATA");
            long count_item = msgNewCountBean.itemCount;
            long count_care = msgNewCountBean.careCount;
            long count_rank = msgNewCountBean.rankCount;
            long count_itemgroup = msgNewCountBean.itemgroupCount;

            long count_msg_comment = msgNewCountBean.msgCommentCount;
            long count_msg_favor = msgNewCountBean.msgFavorCount;
            long count_msg_care = msgNewCountBean.msgCareCount;
            long count_msg_bulletin = msgNewCountBean.msgBulletinCount;

            // The cache is written before the broadcast is sent, so it already holds these values
            // when listeners are notified. Both calls take the same argument order: item, care,
            // rank, itemgroup, comment, favor, msg care, bulletin.
            ConfigCache.getInstance(activity.getContext()).setCounts(count_item, count_care, count_rank, count_itemgroup, count_msg_comment, count_msg_favor,
                  count_msg_care, count_msg_bulletin);
            activity.sendMsgCountBroadcast(count_item, count_care, count_rank, count_itemgroup, count_msg_comment, count_msg_favor, count_msg_care,
                  count_msg_bulletin);

            Logger.e(BaseActivity.TAG, "pw----GetMsgNewCountResultReceiver---msgNewCountBean--itemCount=" + count_item);
            Logger.e(BaseActivity.TAG, "pw----GetMsgNewCountResultReceiver---msgNewCountBean--careCount=" + count_care);
            Logger.e(BaseActivity.TAG, "pw----GetMsgNewCountResultReceiver---msgNewCountBean--rankCount=" + count_rank);
            Logger.e(BaseActivity.TAG, "pw----GetMsgNewCountResultReceiver---msgNewCountBean--itemgroup=" + count_itemgroup);
            Logger.e(BaseActivity.TAG, "pw----GetMsgNewCountResultReceiver---msgNewCountBean--msg_comment_count=" + count_msg_comment);
            Logger.e(BaseActivity.TAG, "pw----GetMsgNewCountResultReceiver---msgNewCountBean--msg_favor_count=" + count_msg_favor);
            Logger.e(BaseActivity.TAG, "pw----GetMsgNewCountResultReceiver---msgNewCountBean--msg_care_count=" + count_msg_care);
            Logger.e(BaseActivity.TAG, "pw----GetMsgNewCountResultReceiver---msgNewCountBean--msg_bulletin_count=" + count_msg_bulletin);
         }

         Logger.e(BaseActivity.TAG, "pw----GetMsgNewCountResultReceiver---success--");

      } else if (resultCode == 2) {
         Logger.e(BaseActivity.TAG, "-GetMsgNewCountResultReceiver---fail--");
      }
   }
}
