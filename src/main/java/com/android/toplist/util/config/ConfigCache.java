/*
 * Keeps counters in a private SharedPreferences file that is reached through one shared instance.
 * Each getInstance call records the logged-in user's id, or null when logged out, and the first
 * call creates the instance. The constructor names the preference file from that id, so the file
 * stays fixed until clearInstance drops the instance and a later getInstance builds a new one.
 * Setters write longs through one editor and commit at once, and getters return 0 when a key is
 * absent.
 */
package com.android.toplist.util.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.toplist.session.UserSession;

public final class ConfigCache {
    private static ConfigCache instance = null;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * Every getInstance call sets this, but it is read only when the constructor runs; string
     * concatenation turns a null into the text null in the file name.
     */
    private static String userKey = null;
    private static String prefPrefix = "ctime_";

    @SuppressLint("CommitPrefEdits")
    private ConfigCache(Context context) {
        prefs = context.getSharedPreferences(prefPrefix + userKey, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static ConfigCache getInstance(Context context) {
        if (UserSession.getInstance().loggedIn) {
            userKey = UserSession.getInstance().userInfo.userId;
        } else {
            userKey = null;
        }

        if (instance == null) {
            instance = new ConfigCache(context);
        }

        return instance;
    }

    public static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public final void setCareCount(long careCount) {
        editor.putLong("care_c", careCount);
        editor.commit();
    }

    /**
     * Each value is stored under its own key, and the single commit writes all eight together.
     */
    public final void setCounts(long itemCount, long careCount, long rankingCount, long itemGroupCount,
                                long msgCommentCount, long msgFavorCount, long msgCareCount, long bulletinCount) {
        editor.putLong("item_count", itemCount);
        editor.putLong("care_count", careCount);
        editor.putLong("rank_count", rankingCount);
        editor.putLong("item_group_count", itemGroupCount);
        editor.putLong("msg_comment_count", msgCommentCount);
        editor.putLong("msg_favor_count", msgFavorCount);
        editor.putLong("msg_care_count", msgCareCount);
        editor.putLong("msg_bulletin_count", bulletinCount);
        editor.commit();
    }

    public final long getItemCount() {
        return prefs.getLong("item_c", 0);
    }

    public final long getCareCount() {
        return prefs.getLong("care_c", 0);
    }

    public final long getBulletinCount() {
        return prefs.getLong("bulletin_c", 0);
    }

    public final long getRankCount() {
        return prefs.getLong("rank_c", 0);
    }

    public final long getMsgCommentCount() {
        return prefs.getLong("msg_comment_count", 0);
    }

    public final long getMsgFavorCount() {
        return prefs.getLong("msg_favor_count", 0);
    }

    public final long getMsgCareCount() {
        return prefs.getLong("msg_care_count", 0);
    }

}
