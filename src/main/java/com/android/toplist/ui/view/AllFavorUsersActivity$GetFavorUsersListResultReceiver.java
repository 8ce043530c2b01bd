/*
 * Receives the result of one favor-users page request and merges it into the owning activity's
 * list. Refresh mode 0 appends another page and advances the page index, and mode 1 replaces the
 * list and resets the index. It writes the activity's mCurrentIndex, mFavorList and mListAdapter
 * directly, then sends message 1 to the activity's handler.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

import java.util.ArrayList;

class AllFavorUsersActivity$GetFavorUsersListResultReceiver extends ResultReceiver
{
  private AllFavorUsersActivity activity;
  /**
   * 0 means append and 1 means replace; any other value leaves the list unchanged but still
   * rebinds the adapter.
   */
  private int refreshMode;

  public AllFavorUsersActivity$GetFavorUsersListResultReceiver(AllFavorUsersActivity activity, Handler handler, int mode)
  {
    super(handler);
    this.activity = activity;
    this.refreshMode = mode;
  }

  @Override
  protected void onReceiveResult(int resultCode, Bundle resultData)
  {
    Logger.e(AllFavorUsersActivity.TAG, "GetFavorUsersListResultReceiver onReceiveResult::resultCode = " + resultCode);
    if (resultCode == 1)
    {
      if (resultData.isEmpty())
      {
        if (this.refreshMode == 0)
          Toast.makeText(this.activity.getContext(), "亲，别用力拉我啦，就这么多了^ ^", Toast.LENGTH_SHORT).show();
      }
      else if (resultData != null)
      {
        ArrayList mTempList = resultData.getParcelableArrayList("com.android.toplist.EXTRA_GET_FAVOR_USERS_LIST_DATA");
        if (this.refreshMode == 0)
        {
          this.activity.mCurrentIndex = (1 + this.activity.mCurrentIndex);
          this.activity.mFavorList.addAll(mTempList);
        }
        else if (this.refreshMode == 1)
        {
          // After a reload of page 1 the next page to fetch is 2; a following append then requests
          // page 2 and moves the index to 3.
          this.activity.mCurrentIndex = 2;
          this.activity.mFavorList.clear();
          this.activity.mFavorList.addAll(mTempList);
        }
        Logger.e(AllFavorUsersActivity.TAG, "---GetFavorUsersListResultReceiver---=" + this.activity.mFavorList.size());
        this.activity.mListAdapter.setFansCareList(this.activity.mFavorList);
      }

    }
    else if (resultCode == 2)
    {
      Toast.makeText(this.activity.getContext(), "亲，连不上网，请检查一下网络啦", Toast.LENGTH_SHORT).show();
    }

    // Reached for every result code, including codes that have no branch above.
    this.activity.mHandler.sendEmptyMessage(1);
  }
}
