/*
 * Forwards a click on a menu view to the BasePopupMenu item listener, passing the clicked view,
 * and does nothing while no listener is set.
 */
package com.android.toplist.widget;

import android.view.View;

final class BasePopupMenuClickDispatcher implements View.OnClickListener {
  private BasePopupMenu menu;

  BasePopupMenuClickDispatcher(BasePopupMenu basepopupmenu)  {
    menu = basepopupmenu;
  }

  public final void onClick(View view) {
    if (menu.mPopwindowItemClickListener != null) {
    	menu.mPopwindowItemClickListener.onItemClick(view);
    }
  }
}
