/*
 * On click, reports the bean fixed at construction through the FavorListAdapter listener's
 * onItemClick, not a position-based lookup.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemDataBean;

final class FavorBeanPressListener
  implements View.OnClickListener
{
  private ItemDataBean bean;
  private FavorListAdapter adapter;

  FavorBeanPressListener(FavorListAdapter adapter, ItemDataBean bean)
  {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public final void onClick(View view)
  {
    adapter.mAdapterListener.onItemClick(this.bean);
  }
}
