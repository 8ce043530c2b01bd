/*
 * Applies the option chosen in the set-best popup to the stored item via setGroupItemBest, then
 * dismisses mBestPopupWindow.
 */
package com.android.toplist.ui.view;

import com.android.toplist.widget.SetBestPopupWindow$IPopupwindowItemClickListener;

final class SetBestItemClickListener implements SetBestPopupWindow$IPopupwindowItemClickListener {
    private String itemId;

    SetBestItemClickListener(GroupDetailActivity activity, String itemId) {
        this.itemId = itemId;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String text) {
        // The selected text is forwarded unchanged, paired with the itemId fixed at creation.
        activity.setGroupItemBest(itemId,text);
        activity.mBestPopupWindow.dismiss();
    }

    private GroupDetailActivity activity;

}
