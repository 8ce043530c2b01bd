// Stand-in for the Sina Weibo SDK's WeiboShareSDK and the IWeiboShareAPI it makes. The Weibo
// client is a share service this machine lacks, so the stand-in plays it: it reports itself
// installed, takes a share request and reports it sent the way the client does, by starting the
// activity that asked again (single top, so it gets onNewIntent) with the result, which
// handleWeiboResponse hands to the app's IWeiboHandler.Response. A context that is no activity
// gets the result by an intent with RESPONSE_ACTION inside the app's package.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {

    public static final String RESPONSE_ACTION = "com.sina.weibo.sdk.action.ACTION_SDK_RESPONSE";
    private static final String EXTRA_ERRCODE = "weibo_resp_errcode";
    private static final String EXTRA_TRANSACTION = "weibo_resp_transaction";
    /** The API level this stand-in client supports: text, picture and link in one share. */
    private static final int SUPPORT_API = 10351;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return createWeiboAPI(context, appKey, true);
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey, boolean checkSignature) {
        return new ShareApi(context, appKey);
    }

    private static final class ShareApi implements IWeiboShareAPI {
        private final Context context;
        private final String appKey;

        ShareApi(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            return appKey != null;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            return true;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return true;
        }

        @Override
        public int getWeiboAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean sendRequest(BaseRequest request) {
            Intent answer = new Intent(RESPONSE_ACTION)
                    .putExtra(EXTRA_ERRCODE, 0)
                    .putExtra(EXTRA_TRANSACTION, request.transaction);
            if (context instanceof Activity) {
                answer.setClass(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                answer.setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
                return false;
            }
            BaseResponse resp = new BaseResponse();
            resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, 2);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            response.onResponse(resp);
            return true;
        }
    }
}
