/*
 * Application subclass that, on startup, fills public static fields other code reads: package
 * name, a device identifier, the channel from manifest meta-data and the version code. The
 * constructor stores itself in appContext before onCreate runs, so getAppContext and the device-id
 * block below can already use it. onCreate then registers with the WeChat API and initialises
 * AVOSCloud with crash reporting. Until onCreate has run, the fields keep their initial values.
 */
package com.android.toplist;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.toplist.util.AppUtil;
import com.android.toplist.sdk.weixin.WXApiUtils;
import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVOSCloud;
import com.umeng.analytics.b;

public class TopListApplication extends Application {

	public static String packageName = "com.android.toplist";
	public static String umengChannel = "";
	public static String deviceId = "";
	public static int versionCode = 1;
	/**
	 * Built once at class load by joining the OS release and the device model with an underscore.
	 */
	public static String deviceModel = Build.VERSION.RELEASE + "_" + Build.MODEL;
	public static String spareStringOne = null;
	public static String spareStringTwo = null;
	
	public static Context appContext = null;

    public TopListApplication(){
        appContext = this;
    }
    
    /**
     * Returns the versionCode of this app's installed package, or 0 if the package manager cannot
     * find it, which then replaces the field's initial 1.
     */
    private static int getVersionCode(Context context) {

        PackageManager pckManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pckManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取APP的全局Context
     */
    public static Context getAppContext() {
        return appContext;
    }
    
    /**
     * Reads the UMENG_CHANNEL string from the application's manifest meta-data; returns "" when
     * the package lookup fails.
     */
    private String getUmengChannel(){
    	PackageManager pm = getPackageManager();
    	ApplicationInfo appInfo = null;
    	String msg = "";
		try {
			appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			msg = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (NameNotFoundException e) {
			msg = "";
			e.printStackTrace();
		}
    	return msg;
    }
    
    @Override  
    public void onCreate() {  
        super.onCreate();
        
        //生成注册到微信
        WXApiUtils.getInstance().getApi().registerApp("YOUR_WEIXIN_APP_ID");
        
        packageName = this.getPackageName();
        // 设备标识：优先取IMEI，无效时由IMEI、ANDROID_ID和手机号生成
        if (AppUtil.deviceId == null) {
            AppUtil.deviceId = "000000011234564";
            Context context = appContext;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            AppUtil.deviceId = "000000011234564";
            // Without a TelephonyManager the fixed fallback id assigned above stays in place.
            if (telephonyManager != null) {
                String imei = telephonyManager.getDeviceId();
                // An empty IMEI or the fixed zero string is treated as invalid and sends control
                // to the derived id.
                if (!TextUtils.isEmpty(imei) && !"000000000000000".equals(imei)) {
                    AppUtil.deviceId = imei;
                } else {
                    String lineNumber = "" + telephonyManager.getLine1Number();
                    String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // Any null part enters the concatenation as the text "null" (a null IMEI with
                    // ANDROID_ID "abc" starts the input with "nullabc"), and the bytes are passed
                    // through AppUtil.md5 and then AppUtil.toHex.
                    AppUtil.deviceId = AppUtil.toHex(AppUtil.md5((imei + androidId + lineNumber).getBytes(), false));
                }
            }
        }
        // Read after the block so that deviceId matches AppUtil.deviceId whichever branch ran.
        deviceId = AppUtil.deviceId;
        umengChannel = getUmengChannel();
        versionCode = getVersionCode(this);

        b.a(60000L);
        // 初始化 SDK
        AVOSCloud.initialize(this,"YOUR_AVOS_APP_ID","YOUR_AVOS_APP_KEY");
        // Crash reports are enabled, and setSessionContinueMillis gets one minute (1000*60 ms).
        AVAnalytics.enableCrashReport(this, true);
        AVAnalytics.setSessionContinueMillis(1000*60);
    }
}
