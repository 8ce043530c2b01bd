/*
 * Resolves the stored position against the adapter's mFavorList only when clicked, and forwards
 * that item to the listener's onItemClick.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemDataBean;

final class FavorPositionPressListener
  implements View.OnClickListener
{
  private FavorListAdapter adapter;
  private int position;

  FavorPositionPressListener(FavorListAdapter adapter, int position)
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
