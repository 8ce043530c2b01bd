/*
 * Click listener that closes the given dialog; the fragment argument is accepted but not kept.
 */
package com.android.toplist.ui.view;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    private Dialog dialog;

    DialogDismissListener(MainFragment fragment, Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
