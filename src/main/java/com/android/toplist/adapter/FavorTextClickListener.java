/*
 * Forwards a click to the FavorListAdapter listener's onUserClick with the string captured at
 * construction.
 */
package com.android.toplist.adapter;

import android.view.View;

final class FavorTextClickListener
  implements View.OnClickListener
{
  private String text;
  private FavorListAdapter adapter;

  FavorTextClickListener(FavorListAdapter adapter, String text)
  {
    this.adapter = adapter;
    this.text = text;
  }

  @Override
  public final void onClick(View view)
  {
    adapter.mAdapterListener.onUserClick(this.text);
  }
}
