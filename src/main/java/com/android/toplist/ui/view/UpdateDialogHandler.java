/*
 * Handler for MoreActivity that shows the client-update dialog. Any message it handles must carry
 * a ClientUpdateInfo parcelable in its data bundle, which becomes a new UpdateFragment shown
 * through the activity's fragment manager under MoreActivity.TAG.
 */
package com.android.toplist.ui.view;

import android.os.Handler;
import android.os.Message;

import com.android.toplist.bean.ClientUpdateInfo;
import com.android.toplist.update.UpdateFragment;

final class UpdateDialogHandler extends Handler {
    private MoreActivity activity;

    UpdateDialogHandler(MoreActivity activity) {
        super();
        this.activity = activity;
    }

    UpdateDialogHandler(MoreActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        UpdateFragment
                .newInstance(((ClientUpdateInfo) message.getData().getParcelable("com.android.toplist.EXTRA_RESULT_CLIENT_INFO")))
                .show(this.activity.getSupportFragmentManager(), MoreActivity.TAG);
        super.handleMessage(message);
    }
}
