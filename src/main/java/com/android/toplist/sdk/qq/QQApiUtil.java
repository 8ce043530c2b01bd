/*
 * Single holder for the tencent SDK object and the state that every listener in this package
 * reads. Login goes through UserInfoAuthListener to UserInfoListener, which fills nickname,
 * gender, vip and expireTime and starts backend registration; QQLgoinResultReceiver then handles
 * the reply. Each share method builds a parameter Bundle and passes it, with a ShareListener, to a
 * com.tencent.connect.a.d. Every public call overwrites activity, so a late callback from an
 * earlier call uses whichever Activity was stored last.
 */
package com.android.toplist.sdk.qq;

import android.app.Activity;
import android.os.Bundle;

import com.android.toplist.TopListApplication;
import com.android.toplist.bean.ShareInfoBean;
import com.android.toplist.util.ImageUtil;

import java.util.ArrayList;

public class QQApiUtil {
    
    final static String TAG = QQApiUtil.class.getSimpleName();

    /**
     * Created once in the private constructor; nothing here replaces it.
     */
    public com.tencent.tauth.a tencent;
    
    Activity activity;
    
    /**
     * Filled by UserInfoListener from the user info reply. expireTime is sent to the backend as a
     * decimal string.
     */
    String nickname = null;
    String gender = null;
    String vip = null;
    long expireTime = 0l;
    /**
     * Set by login and returned unchanged in extra_login_from of the login broadcast.
     */
    int loginFrom;
    
    private static volatile QQApiUtil instance;
    
    private QQApiUtil(){
        tencent = com.tencent.tauth.a.a("YOUR_QQ_APP_ID", TopListApplication.appContext);
    }
    /**
     * Double-checked locking. Because instance is volatile, a thread that sees it non-null also
     * sees the fully built object.
     */
    public static QQApiUtil getInstance(){
        if (instance == null){
            synchronized (QQApiUtil.class) {
                if (instance == null){
                    instance = new QQApiUtil();
                }
            }
        }
        return instance;
    }

    /**
     * activity and loginFrom are stored first because the listeners and QQLgoinResultReceiver read
     * them later. A sign-in that tencent still holds goes straight on to the user info request.
     */
    public final void login(Activity context,int loginFrom){
        this.activity = context;
        this.loginFrom = loginFrom;
        if (!tencent.a()) {
            tencent.a(context, "all", new UserInfoAuthListener(this));
        } else {
            new UserInfoAuthListener(this).onAuthorized();
        }
    }
    
    public final void shareToQQ(Activity activity,ShareInfoBean shareInfo){
        this.activity = activity;
        // we use saveAsPng(Bitmap bm, String filepath) to store the bitmap
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.title);
        params.putString("summary", shareInfo.content);
        params.putString("targetUrl", shareInfo.url);

        // The image is saved to a fixed file and listed under imageUrl only when
        // tencent.a(activity) returns true; otherwise the Bundle carries only the title, summary
        // and link.
        if (tencent.a(activity)) {
            ArrayList<String> imageUrlList = new ArrayList<String>();
            ImageUtil.saveAsPng(shareInfo.image, "/sdcard/tosharetemp.jpg");
            imageUrlList.add("/sdcard/tosharetemp.jpg");
            params.putStringArrayList("imageUrl", imageUrlList);
        }
        com.tencent.connect.a.d mTencentShareQQ = new com.tencent.connect.a.d(tencent.a.a_3);
        mTencentShareQQ.a(activity, params, new ShareListener(this));
    }
    
    public final void shareToQZone(Activity activity,ShareInfoBean shareInfo){
        this.activity = activity;
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.title);
        params.putString("summary", shareInfo.content);
        params.putString("targetUrl", shareInfo.url);

        if (tencent.a(activity)) {
            ArrayList<String> imageUrlList = new ArrayList<String>();
            // Unlike shareToQQ, this method watermarks the image and saves it as JPEG.
            ImageUtil.saveAsJpeg(ImageUtil.addWatermark(shareInfo.image), "/sdcard/tosharetemp.jpg");
            imageUrlList.add("/sdcard/tosharetemp.jpg");
            params.putStringArrayList("imageUrl", imageUrlList);
        }
        com.tencent.connect.a.d mTencentShareQzone = new com.tencent.connect.a.d(tencent.a.a_3);
        mTencentShareQzone.a(activity, params, new ShareListener(this));
    }
}
