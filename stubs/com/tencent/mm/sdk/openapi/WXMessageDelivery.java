// Stand-in for WeChat's side of a message it hands to the app (the user opens the app's message in
// WeChat): WeChat starts the app's <package>.wxapi.WXEntryActivity with a ShowMessageFromWX request,
// which handleIntent gives to the app's IWXAPIEventHandler.onReq. WeChat is out of reach, so a tester
// (or the program's start) calls this.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;

public final class WXMessageDelivery {
    private WXMessageDelivery() {
    }

    public static void showMessage(Context context, String title, String description, String extInfo) {
        context.startActivity(new Intent()
                .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(WXAPIFactory.EXTRA_COMMAND, ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX)
                .putExtra(WXAPIFactory.EXTRA_TITLE, title)
                .putExtra(WXAPIFactory.EXTRA_DESCRIPTION, description)
                .putExtra(WXAPIFactory.EXTRA_EXT_INFO, extInfo));
    }
}
