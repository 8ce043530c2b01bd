/*
 * Receives the outcome of a care or uncare request for one SearchResultListAdapter row. On
 * success, it stores the returned care type in that row's bean, redraws the list and shows a
 * success message. Any other outcome shows a failure message.
 */
package com.android.toplist.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.CareUncareDataBean;
import com.android.toplist.bean.FansCareBean;
import com.android.toplist.util.Logger;

class SearchResultListAdapter$CareUncareResultReceiver extends ResultReceiver
{
  private SearchResultListAdapter adapter;
  private FansCareBean item;

  public SearchResultListAdapter$CareUncareResultReceiver(SearchResultListAdapter adapter, Handler handler, int position)
  {
    super(handler);
    this.adapter = adapter;
    // ArrayList.get throws if position is outside mWeiboFriendsList when the receiver is built.
    this.item = adapter.mWeiboFriendsList.get(position);
  }

  @Override
  protected void onReceiveResult(int resultCode, Bundle resultData)
  {
    Logger.e(SearchResultListAdapter.TAG, "--GetFansCareListResultReceiver--resultCode=" + resultCode);
    // Only result code 1 counts as success; a success result without the EXTRA_CARES_UNCARE_DATA
    // extra still ends in the failure message.
    if (resultCode == 1)
    {
      if (resultData.containsKey("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA"))
      {
        CareUncareDataBean careUncareData = (CareUncareDataBean)resultData.getParcelable("com.android.toplist.extra.EXTRA_CARES_UNCARE_DATA");
        if (careUncareData.careTypes != null)
        {
          // Only the first careTypes entry is read. A null list resets the type to 0, which
          // getView renders as the follow button with a care action.
          item.careType = careUncareData.careTypes.get(0).careType;
        }
        else
        {
          item.careType = 0;
        }
        // The item was fixed when the request started, so the write lands on that item even if
        // the list has changed since.
        adapter.notifyDataSetChanged();
        Logger.e(SearchResultListAdapter.TAG, "---care_count=" + careUncareData.careCount);
        Toast.makeText(this.adapter.mContext, "操作成功", Toast.LENGTH_SHORT).show();
      }
      else
      {
        Toast.makeText(this.adapter.mContext, "操作失败", Toast.LENGTH_SHORT).show();
        Logger.e(SearchResultListAdapter.TAG, "--GetFansCareListResultReceiver--is empty");
      }
      return;
    }
    Toast.makeText(adapter.mContext, "操作失败", Toast.LENGTH_SHORT).show();
  }
}
