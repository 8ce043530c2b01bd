/*
 * Opens PersonalInfoActivity from the FocusFansListAdapter's context for the user found at the
 * stored position in mFansCareList. The lookup happens at click time, and 0 is the third argument.
 */
package com.android.toplist.adapter;

import android.view.View;

import com.android.toplist.bean.FansCareBean;
import com.android.toplist.ui.view.PersonalInfoActivity;

final class FocusFansClickListener
  implements View.OnClickListener
{
  private int position;
  private FocusFansListAdapter adapter;

  FocusFansClickListener(FocusFansListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    PersonalInfoActivity.startActivity(adapter.mContext, adapter.mFansCareList.get(this.position).userId, 0);
  }
}
