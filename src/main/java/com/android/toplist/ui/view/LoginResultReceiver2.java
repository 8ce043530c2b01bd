/*
 * Acts on login broadcasts meant for MainFragment. When the source matches, a pending favorite is
 * sent as a collect request with the session's credentials, and the fragment reloads whether or
 * not one was pending.
 */
package com.android.toplist.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.toplist.io.service.IOServiceHelper;
import com.android.toplist.session.UserSession;

final class LoginResultReceiver2 extends BroadcastReceiver {
    private MainFragment fragment;

    LoginResultReceiver2(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // After a login started from MainFragment, finish the pending collect and refresh.
    @Override
    public final void onReceive(Context context, Intent intent) {
        int _fromWhere = intent.getIntExtra("extra_login_from", 0);
        // The origin is matched by the hash of the fragment's simple class name. A missing extra
        // gives 0, which is ignored unless that hash is 0.
        if(MainFragment.class.getSimpleName().hashCode() == _fromWhere) {
            if(this.fragment.mToCollectItemId != null) {
                IOServiceHelper _ioservice = new IOServiceHelper(this.fragment.getContext());
                // This request always collects (true) rather than toggling, and the receiver is
                // given false as the previous state.
                IOServiceHelper.collectItem(this.fragment.getContext(), UserSession.getInstance().userInfo.userId,
                        UserSession.getInstance().userInfo.token,
                        this.fragment.mToCollectItemId,
                        true,
                        new MainFragment$CollectResultReceiver(this.fragment, new Handler(), this.fragment.mToCollectItemId, false,
                                null));
            }
            this.fragment.doPullDown();
        }
    }
}
