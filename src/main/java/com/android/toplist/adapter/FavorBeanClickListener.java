/*
 * Forwards a click to the FavorListAdapter listener's onItemClick with the bean captured at
 * construction, so later list changes don't alter which item is reported.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemDataBean;

final class FavorBeanClickListener
  implements View.OnClickListener
{
  private ItemDataBean bean;
  private FavorListAdapter adapter;

  FavorBeanClickListener(FavorListAdapter adapter, ItemDataBean bean)
  {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public final void onClick(View view)
  {
    this.adapter.mAdapterListener.onItemClick(this.bean);
  }
}
