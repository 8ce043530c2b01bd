/*
 * Shows the outcome of a removeItem request as a toast: code 1 is success, code 2 is failure, and
 * any other code shows nothing. The fragment's list and adapter are left unchanged here, and the
 * result is delivered on the Handler that removeItem creates on its calling thread.
 */
package com.android.toplist.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.android.toplist.util.Logger;

class MyFavorListFragment$RemoveItemResultReceiver
  extends ResultReceiver
{
  private MyFavorListFragment fragment;
  
  public MyFavorListFragment$RemoveItemResultReceiver(MyFavorListFragment paramMyFavorListFragment, Handler paramHandler)
  {
    super(paramHandler);
    this.fragment = paramMyFavorListFragment;
  }
  
  protected void onReceiveResult(int resultCode, Bundle resultData)
  {
    Logger.e(MyFavorListFragment.TAG, "pw----RemoveItemResultReceiver resultCode = " + resultCode);
    if (resultCode == 1)
    {
      Logger.e(MyFavorListFragment.TAG, "pw----RemoveItemResultReceiver---success--");
      Toast.makeText(this.fragment.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
    }
    else if (resultCode == 2)
    {
      Toast.makeText(this.fragment.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
      Logger.e(MyFavorListFragment.TAG, "-RemoveItemResultReceiver---fail--");
    }
  }
}
