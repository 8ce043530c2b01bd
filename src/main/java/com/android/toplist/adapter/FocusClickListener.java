package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ThirdPartyCareDateBean;
import com.android.toplist.ui.view.PersonalInfoActivity;

/**
 * Opens PersonalInfoActivity for the user at the stored position in FocusListAdapter's
 * mWeiboFriendsList, resolved when clicked, with 0 as the third argument.
 */
final class FocusClickListener
  implements View.OnClickListener
{
  private int position;
  private FocusListAdapter adapter;

  FocusClickListener(FocusListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    PersonalInfoActivity.startActivity(adapter.mContext, adapter.mWeiboFriendsList.get(this.position).userId, 0);
  }
}
