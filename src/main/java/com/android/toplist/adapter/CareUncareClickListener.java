/*
 * Handles a tap on a follow button in a FavorUsersListAdapter row. It maps the row's action code
 * to a care or uncare request, sends it through IOServiceHelper with the session user's id, and
 * hands the reply to a receiver built for this row's position. Unlike the fans variant, an
 * unmapped code does nothing at all, whether or not the user is logged in.
 */
package com.android.toplist.adapter;

import android.os.Handler;
import android.view.View;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

final class CareUncareClickListener
  implements View.OnClickListener
{
  private int position;
  private int actionCode;
  private FavorUsersListAdapter adapter;
  private String targetUid;

  CareUncareClickListener(FavorUsersListAdapter adapter, int actionCode, String targetUid, int position)
  {
    this.adapter = adapter;
    this.actionCode = actionCode;
    this.targetUid = targetUid;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    String uid = null;
    String action = null;
    // Code 0 requests care, and 1 or 2 request uncare; -1 and any other value leave action null
    // and skip the rest of onClick.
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
    if (action != null)
    {
      // A logged-out user triggers onAdapterItemAction only if a listener is set.
      if (UserSession.getInstance().loggedIn)
      {
        if (UserSession.getInstance().userInfo != null)
        {
          String accessToken = UserSession.getInstance().userInfo.token;
          uid = UserSession.getInstance().userInfo.userId;
        }
        new IOServiceHelper(adapter.mContext);
        // The receiver is built with a Handler bound to the calling thread's looper and with this
        // row's position.
        IOServiceHelper.careUncareItemOp(adapter.mContext, action, uid, this.targetUid, new FavorUsersListAdapter$CareUncareResultReceiver(adapter, new Handler(), this.position));
      }
      else if (adapter.mAdapterListener != null)
      {
        adapter.mAdapterListener.onAdapterItemAction();
      }
    }
  }
}
