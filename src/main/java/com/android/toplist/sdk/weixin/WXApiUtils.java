/*
 * Lazily created singleton that wraps the WeChat SDK's IWXAPI for login and sharing. Only getApi
 * creates the IWXAPI, and every send method goes through that field, so getApi has to run before
 * sendAuthRequest, sendWebpage, sendImage or sendLink. Each share method wraps ShareInfoBean data
 * in a WXMediaMessage with a thumbnail. It tags the request with a time-based transaction id and
 * sends it either to the timeline or to a chat session.
 */
package com.android.toplist.sdk.weixin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.android.toplist.util.AppUtil;
import com.android.toplist.R;
import com.android.toplist.TopListApplication;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.util.ImageUtil;
import com.android.toplist.util.Logger;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXApiUtils {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI         api = null;
    /**
     * Set by sendAuthRequest to its source argument and kept until the next auth request; this
     * class never reads it.
     */
    public int authSource = 0;

    private WXApiUtils() {

    }

    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    
    /**
     * volatile makes the double-checked locking in getInstance hand a fully constructed instance
     * to other threads.
     */
    private static volatile WXApiUtils instance;

    public static WXApiUtils getInstance() {

        // The unlocked first check skips the lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (WXApiUtils.class) {
                if (instance == null) {
                    instance = new WXApiUtils();
                }
            }
        }
        return instance;
    }

    private static String buildTransaction(final String type) {
        // Appends the current millisecond time to the type, so "img" at time 12345 gives
        // "img12345"; two calls in the same millisecond give the same id.
        return type + System.currentTimeMillis();
    }

    public final void sendAuthRequest(int source) {
        this.authSource = source;
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks the user to grant access to basic profile information.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        api.sendReq(req);
    }

    /** 分享链接 */
    public final void sendWebpage(boolean toTimeline, ShareInfoBean shareData) {
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = shareData.url;
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = shareData.title;
        localWXMediaMessage.description = shareData.content;
        // The shared image is scaled to 90x90 without filtering before it is encoded as the
        // thumbnail.
        Bitmap localBitmap = Bitmap.createScaledBitmap(shareData.image, 90, 90, false);
        byte[] localObject = AppUtil.bitmapToBytes(localBitmap, false);

        Logger.e("WXApiUtils", "-----data.length=" + localObject.length);

        // If encoding yields null or more than 32768 bytes (32 KB), the app's default user icon is
        // encoded and used instead.
        if ((localObject == null) || (localObject.length > 32768)) {
            localBitmap = BitmapFactory.decodeResource(TopListApplication.appContext.getResources(),
                    R.drawable.icon_default_user);
            localObject = AppUtil.bitmapToBytes(localBitmap, false);
        }
        localWXMediaMessage.thumbData = localObject;
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = buildTransaction("webpage"); // 分享的时候要使用唯一标识，所以使用当前时间代替
        localReq.message = localWXMediaMessage;
        // true posts to the WeChat timeline (Moments); false sends to a chat session.
        localReq.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(localReq);
    }

    public final IWXAPI getApi() {
        if (api == null)
            api = WXAPIFactory.createWXAPI(TopListApplication.appContext, "YOUR_WEIXIN_APP_ID", false);
        return api;
    }

    /** 分享图片 */
    public final void sendImage(boolean toTimeline, ShareInfoBean shareData) {

        Logger.d("WXApiUtils", "--sendToWeixinFriend---");

        // The full image goes in as the media object; the same bitmap is scaled again for
        // the thumbnail.
        WXImageObject localWXImageObject = new WXImageObject(shareData.image);
        WXMediaMessage localWXMediaMessage = new WXMediaMessage();
        localWXMediaMessage.mediaObject = localWXImageObject;

        // The thumbnail follows the same 90x90 scaling and 32768-byte fallback as in sendWebpage.
        Bitmap localBitmap = Bitmap.createScaledBitmap(shareData.image, 90, 90, false);
        byte[] localObject = AppUtil.bitmapToBytes(localBitmap, false);
        if ((localObject == null) || (localObject.length > 32768)) {
            localBitmap = BitmapFactory.decodeResource(TopListApplication.appContext.getResources(),
                    R.drawable.icon_default_user);
            localObject = AppUtil.bitmapToBytes(localBitmap, false);
        }
        localWXMediaMessage.thumbData = localObject;
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = buildTransaction("img");
        localReq.message = localWXMediaMessage;
        localReq.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(localReq);
    }

    /** 分享连接 */
    public final void sendLink(boolean toTimeline, ShareInfoBean shareData) {

        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = shareData.url;
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = shareData.title;
        localWXMediaMessage.description = shareData.content;
        // Unlike sendWebpage, the thumbnail comes straight from image, with no 32768-byte check
        // and no fallback.
        localWXMediaMessage.thumbData = AppUtil.bitmapToBytes(shareData.image, false);
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        // Uses the same "webpage" prefix as sendWebpage, so the prefix alone cannot tell the two
        // requests apart.
        localReq.transaction = buildTransaction("webpage");
        localReq.message = localWXMediaMessage;
        localReq.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(localReq);
    }
}
