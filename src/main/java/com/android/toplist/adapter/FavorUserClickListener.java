/*
 * Opens PersonalInfoActivity for the user at the stored position in the adapter's mFavorUsersList.
 * The user is looked up when clicked, from the adapter's context, and 0 is passed as the third
 * argument.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.FavorUsersDataBean;
import com.android.toplist.ui.view.PersonalInfoActivity;

final class FavorUserClickListener
  implements View.OnClickListener
{
  private int position;
  private FavorUsersListAdapter adapter;

  FavorUserClickListener(FavorUsersListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    PersonalInfoActivity.startActivity(adapter.mContext, adapter.mFavorUsersList.get(this.position).userId, 0);
  }
}
