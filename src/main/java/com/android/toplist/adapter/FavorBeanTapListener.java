/*
 * Passes the bean stored when the listener was built to the FavorListAdapter listener's
 * onItemClick on every click, whatever the list holds by then.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemDataBean;

final class FavorBeanTapListener
  implements View.OnClickListener
{
  private ItemDataBean bean;
  private FavorListAdapter adapter;

  FavorBeanTapListener(FavorListAdapter adapter, ItemDataBean bean)
  {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public final void onClick(View view)
  {
    adapter.mAdapterListener.onItemClick(bean);
  }
}
