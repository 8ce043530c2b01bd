/*
 * Looks up mFavorList at the stored position when the view is clicked, and passes the result to
 * the FavorListAdapter listener's onItemClick.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ItemDataBean;

final class FavorPositionTapListener
  implements View.OnClickListener
{
  private FavorListAdapter adapter;
  private int position;

  FavorPositionTapListener(FavorListAdapter adapter, int position)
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
