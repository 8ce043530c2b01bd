/*
 * Handles a tap on a follow button in a FocusFansListAdapter row. It maps the row's action code to
 * a care or uncare request and sends it through IOServiceHelper with the session user's id. The
 * reply goes to a result receiver built for this row's position. A logged-out user gets
 * onActionFailed on the adapter's item callback instead.
 */
package com.android.toplist.adapter;

import android.os.Handler;
import android.view.View;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

final class CareFansClickListener
  implements View.OnClickListener
{
  private int position;
  private int actionCode;
  private FocusFansListAdapter adapter;
  private String targetUid;

  CareFansClickListener(FocusFansListAdapter focusFansListAdapter, int actionCode, String targetUid, int position)
  {
    this.adapter = focusFansListAdapter;
    this.actionCode = actionCode;
    this.targetUid = targetUid;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    String uid = null;
    String action = null;
    // Code 0 requests care, and 1 or 2 request uncare; -1 and any other value produce no action.
    switch (actionCode)
    {
    default:
      action = null;
      break;
    case 0:
      action = "care";
      break;
    case 1:
    case 2:
      action = "uncare";
      break;
    case -1:
      action = null;
    }
    // Login is checked before the action, so a logged-out tap reports failure even when the code
    // maps to no request.
    if (UserSession.getInstance().loggedIn)
    {
      if (action != null)
      {
        if (UserSession.getInstance().userInfo != null)
        {
          String accessToken = UserSession.getInstance().userInfo.token;
          // If userInfo is null, uid stays null and is still passed to the request.
          uid = UserSession.getInstance().userInfo.userId;
        }
        new IOServiceHelper(this.adapter.mContext);
        IOServiceHelper.careUncareItemOp(this.adapter.mContext, action, uid, this.targetUid, new FocusFansListAdapter$CareUncareResultReceiver(this.adapter, new Handler(), this.position));
      }
      return;
    }
    this.adapter.onAdapterItemClick.onActionFailed();
  }
}
