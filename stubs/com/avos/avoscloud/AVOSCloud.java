// Stand-in for the AVOS Cloud SDK's AVOSCloud: cloud init is a service this machine has no
// access to, so initialize only keeps the app id and does nothing the app can see.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    static String applicationId;

    public static void initialize(Context context, String appId, String appKey) {
        applicationId = appId;
    }
}
