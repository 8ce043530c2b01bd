/*
 * On click, asks the favourites fragment to remove the item whose id was given at construction,
 * then dismisses the dialog.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class RemoveItemClickListener4 implements android.view.View.OnClickListener {
    private MyFavorListFragment fragment;
    private String itemId;
    private Dialog dialog;

    RemoveItemClickListener4(MyFavorListFragment fragment, String itemId, Dialog dialog) {
        this.fragment = fragment;
        this.itemId = itemId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.removeItem(itemId);
        dialog.dismiss();
    }
}
