/*
 * Starts AllFavorUsersActivity from the FavorListAdapter's context, with the id string captured at
 * construction, whenever the view is clicked.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.ui.view.AllFavorUsersActivity;

final class FavorUsersOpenListener
  implements View.OnClickListener
{
  private String uid;
  private FavorListAdapter adapter;

  FavorUsersOpenListener(FavorListAdapter adapter, String uid)
  {
    this.adapter = adapter;
    this.uid = uid;
  }

  @Override
  public final void onClick(View view)
  {
    AllFavorUsersActivity.startActivity(adapter.mContext, uid);
  }
}
