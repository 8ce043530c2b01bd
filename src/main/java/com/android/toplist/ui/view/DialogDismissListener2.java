/*
 * Closes the dialog given at construction when the view it is attached to is clicked.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener2 implements android.view.View.OnClickListener {
    private Dialog dialog;

    DialogDismissListener2(MyFavorListFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
