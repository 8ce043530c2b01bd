/*
 * On click, looks up the stored position in FocusListAdapter's mWeiboFriendsList and opens
 * PersonalInfoActivity for that user id, with 0 as the third argument.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.ThirdPartyCareDateBean;
import com.android.toplist.ui.view.PersonalInfoActivity;

final class FocusTapListener
  implements View.OnClickListener
{
  private int position;
  private FocusListAdapter adapter;

  FocusTapListener(FocusListAdapter adapter, int position)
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
