/*
 * Turns a click on a grid cell into onUserClick on the FavorListAdapter listener, passing the
 * clicked user's id.
 */
package com.android.toplist.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.android.toplist.bean.ItemDataBean;

final class FavorGridItemClickListener
  implements AdapterView.OnItemClickListener
{
  private int position;
  private FavorListAdapter adapter;

  FavorGridItemClickListener(FavorListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id)
  {
    // Two indices are used: the position fixed at construction selects the favor item, and the
    // grid's own itemPosition picks the user in that item's favorUsers list.
    adapter.mAdapterListener.onUserClick(adapter.mFavorList.get(this.position).favorUsers.get(itemPosition).userId);
  }
}
