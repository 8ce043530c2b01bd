/*
 * Reports a click as onItemClick with the item looked up in mFavorList at click time by the stored
 * position, so it reflects the list as it is then.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemDataBean;

final class FavorPositionClickListener
  implements View.OnClickListener
{
  private FavorListAdapter adapter;
  private int position;

  FavorPositionClickListener(FavorListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    adapter.mAdapterListener.onItemClick(adapter.mFavorList.get(position));
  }
}
