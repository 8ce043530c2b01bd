/*
 * When the adapter reports a completed action, asks the fragment's mUpdateListener, if one is set,
 * to updatePersonalInfo; a failed action changes nothing.
 */
package com.android.toplist.ui.view;

import com.android.toplist.adapter.FocusFansListAdapter.OnAdapterListStateChanged;

final class FocusFansStateListener implements OnAdapterListStateChanged {
    private NotificationFocusListFragment fragment;

    FocusFansStateListener(NotificationFocusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionCompleted() {
        if (fragment.mUpdateListener != null)
            fragment.mUpdateListener.updatePersonalInfo();
    }

    @Override
    public void onActionFailed() {

    }
}
