// Stand-in for the WeChat SDK's WXAPIFactory and the IWXAPI it makes. WeChat itself is a sign-in
// and share service that this machine lacks, so the stand-in plays its part: a sign-in request is
// granted with a fresh authorisation code (made from the app id, a counter and a UUID), a share is
// reported sent, and each answer goes back the way WeChat sends it: by starting the app's
// <package>.wxapi.WXEntryActivity, whose handleIntent call hands it to the app's IWXAPIEventHandler.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class WXAPIFactory {

    static final String EXTRA_COMMAND = "wx_command";
    static final String EXTRA_TITLE = "wx_title";
    static final String EXTRA_DESCRIPTION = "wx_description";
    static final String EXTRA_EXT_INFO = "wx_ext_info";
    private static final String EXTRA_ERRCODE = "wx_errcode";
    private static final String EXTRA_TRANSACTION = "wx_transaction";
    private static final String EXTRA_CODE = "wx_code";
    private static final String EXTRA_STATE = "wx_state";

    private static final AtomicInteger codeCounter = new AtomicInteger();

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent answer = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_COMMAND, req.getType())
                    .putExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK)
                    .putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                answer.putExtra(EXTRA_CODE, appId + "_" + codeCounter.incrementAndGet() + "_" + UUID.randomUUID())
                        .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            } else if (!(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_COMMAND)) {
                return false;
            }
            if (intent.getIntExtra(EXTRA_COMMAND, 0) == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                // WeChat hands the app a message of its own (WXMessageDelivery)
                WXAppExtendObject appData = new WXAppExtendObject();
                appData.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
                ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
                req.message = new WXMediaMessage(appData);
                req.message.title = intent.getStringExtra(EXTRA_TITLE);
                req.message.description = intent.getStringExtra(EXTRA_DESCRIPTION);
                handler.onReq(req);
                return true;
            }
            BaseResp resp;
            switch (intent.getIntExtra(EXTRA_COMMAND, 0)) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    SendAuth.Resp authResp = new SendAuth.Resp();
                    authResp.code = intent.getStringExtra(EXTRA_CODE);
                    authResp.state = intent.getStringExtra(EXTRA_STATE);
                    resp = authResp;
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp();
                    break;
                default:
                    return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
