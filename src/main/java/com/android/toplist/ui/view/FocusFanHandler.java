/*
 * Passes handler messages on to the fan list fragment: only what == 1 triggers onLoadFinish, and
 * every other code is ignored.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

final class FocusFanHandler extends Handler
{
  FocusFanHandler(FocusFanListFragment fragment)
  {
    this.fragment = fragment;
  }

  /**
   * The byte argument is unused; this constructor only delegates to the one-argument constructor.
   */
  FocusFanHandler(FocusFanListFragment fragment, byte unused)
  {
    this(fragment);
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      this.fragment.onLoadFinish();
      break;
    default:
      break;
    }
    super.handleMessage(msg);
  }

  private FocusFanListFragment fragment;
}
