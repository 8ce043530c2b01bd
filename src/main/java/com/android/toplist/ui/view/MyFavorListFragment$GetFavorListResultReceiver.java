/*
 * Merges one page from getFavorList into the fragment's mItemList and mCurrentIndex, then hands
 * the whole list to mFavorAdapter; loadType picks append or replace.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.util.Logger;
import com.android.toplist.util.config.ConfigCache;

import java.util.ArrayList;

class MyFavorListFragment$GetFavorListResultReceiver
  extends ResultReceiver
{
  private MyFavorListFragment fragment;
  private Handler handler;
  // 0: load more, 1: pull to refresh
  private int loadType;
  
  public MyFavorListFragment$GetFavorListResultReceiver(MyFavorListFragment paramMyFavorListFragment, Handler paramHandler, int paramInt)
  {
    super(paramHandler);
    this.fragment = paramMyFavorListFragment;
    this.handler = paramHandler;
    this.loadType = paramInt;
  }
  
  protected void onReceiveResult(int resultCode, Bundle resultData)
  {
    Logger.e(MyFavorListFragment.TAG, "--GetFavorListResultReceiver--resultCode=" + resultCode);
    if (resultCode == 1) {
      // On refresh, the RV value becomes the care count and the message count is refreshed, even
      // when no items came back.
      if (1 == this.loadType)
      {
        long rv = resultData.getLong("com.android.toplist.extra.RV");
        ConfigCache.getInstance(this.fragment.getContext()).setCareCount(rv);
        this.fragment.updateMsgCount();
      }
      if (!resultData.isEmpty()) {
        if (resultData != null)
        {
          ArrayList<ItemDataBean> dataList = resultData.getParcelableArrayList("com.android.toplist.EXTRA_ITEM_LIST_DATA");
          // Trace: refresh asks for page 1 and sets the index to 2; load more asks for page 2 and
          // moves the index to 3. A failed or empty-bundle load more keeps the index, so the same
          // page is asked for again.
          if (this.loadType == 0)
          {
            this.fragment.mCurrentIndex++;
            this.fragment.mItemList.addAll(dataList);
          }
          else if (this.loadType == 1)
          {
            // the first page is loaded, next load starts at page 2
            this.fragment.mCurrentIndex = 2;
            this.fragment.mItemList.clear();
            this.fragment.mItemList.addAll(dataList);
            long rv = resultData.getLong("com.android.toplist.extra.RV");
            ConfigCache.getInstance(this.fragment.getContext()).setCareCount(rv);
          }
          this.fragment.mFavorAdapter.update(this.fragment.mItemList);
        }
      } else if (this.loadType == 0) {
        Toast.makeText(this.fragment.getContext(), "亲，别用力拉我啦，好物就这么多了^ ^", Toast.LENGTH_SHORT).show();
      }
    }
    // Message 1 goes out for every result code, failures included.
    this.handler.sendEmptyMessage(1);
  }
}
