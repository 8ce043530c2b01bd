/*
 * Reads push configuration from two places: string values declared in the application's manifest
 * meta-data, and a binding flag kept in the default shared preferences.
 */
package com.android.toplist.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public final class PushConfig {
    // Reads a string value from the application's manifest meta-data
    public static String getMetaValue(Context context, String key) {
        // Stays null when the context is null, the package lookup fails, the application has no
        // meta-data or the key is absent, so callers must handle null.
        String value = null;
        if (context != null) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 128);
                Bundle metaData;
                if (applicationInfo != null) {
                    metaData = applicationInfo.metaData;
                } else {
                    metaData = null;
                }
                if (metaData != null) {
                    value = metaData.getString(key);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return value;
    }

    /**
     * Matching "ok" ignores case, so "OK" counts as set. A missing preference defaults to the
     * empty string and gives false.
     */
    public static boolean isBindFlagSet(Context context) {
        return "ok".equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(context).getString("bind_flag", ""));
    }
}
