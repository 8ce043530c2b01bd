/*
 * On click, calls the FavorListAdapter listener's onFlagClick with the boolean and string stored
 * at construction, and always passes null as the last argument.
 */
package com.android.toplist.adapter;

import android.view.View;

final class FavorFlagTapListener
  implements View.OnClickListener
{
  private String text;
  private boolean flag;
  private FavorListAdapter adapter;

  FavorFlagTapListener(FavorListAdapter adapter, boolean flag, String text)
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
