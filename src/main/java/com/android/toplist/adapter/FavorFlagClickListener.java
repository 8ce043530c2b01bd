/*
 * Forwards a click to the FavorListAdapter listener's onFlagClick with the flag and text captured
 * at construction, and passes null as the third argument.
 */
package com.android.toplist.adapter;

import android.view.View;

final class FavorFlagClickListener
  implements View.OnClickListener
{
  private String text;
  private boolean flag;
  private FavorListAdapter adapter;

  FavorFlagClickListener(FavorListAdapter adapter, boolean flag, String text)
  {
    this.adapter = adapter;
    this.flag = flag;
    this.text = text;
  }

  @Override
  public final void onClick(View view)
  {
    adapter.mAdapterListener.onFlagClick(this.flag, this.text, null);
  }
}
