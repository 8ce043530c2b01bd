/*
 * Sends a care or uncare request for the target user when clicked. It uses the action string fixed
 * at construction and the FocusListAdapter's uid, read at click time.
 */
package com.android.toplist.adapter;

import android.os.Handler;
import android.view.View;

import com.android.toplist.io.service.IOServiceHelper;

final class FocusCareClickListener
  implements View.OnClickListener
{
  private String action;
  private int position;
  private FocusListAdapter adapter;
  private String targetUid;

  FocusCareClickListener(FocusListAdapter adapter, String action, String targetUid, int position)
  {
    this.adapter = adapter;
    this.action = action;
    this.targetUid = targetUid;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    new IOServiceHelper(adapter.mContext);
    // The action string is passed on as given, with no mapping or login check; the reply goes to a
    // receiver built with this row's position.
    IOServiceHelper.careUncareItemOp(adapter.mContext, this.action, adapter.uid, this.targetUid, new FocusListAdapter$CareUncareResultReceiver(adapter, new Handler(), this.position));
  }
}
