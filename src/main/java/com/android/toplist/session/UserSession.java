/*
 * Process-wide singleton for the logged-in user, built on the first getInstance call by reading
 * the first row of the AllTopUserTable provider into a UserInfoBean. A row means logged in; an
 * empty table leaves loggedIn false and userInfo null. clear drops the instance and deletes the
 * user and items tables, so the next getInstance rebuilds from the now-empty table.
 * TopListApplication's context must be set before first use.
 */
package com.android.toplist.session;

import android.content.ContentValues;
import android.database.Cursor;

import com.android.toplist.TopListApplication;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.provider.AllTopUserTable;
import com.android.toplist.provider.ItemsTable;

public class UserSession {
	
	public static final String TAG = UserSession.class.getSimpleName();
	
	//单例模式
	private static UserSession instance = null;
	
	public boolean loggedIn = false;
		
	public UserInfoBean userInfo = null;  // null after logout
	
	private UserSession() {
		// Only the first row is read even if the table holds more, and columns are looked up by
		// name.
		Cursor cursor = TopListApplication.getAppContext().getContentResolver().query(AllTopUserTable.contentUri, null, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				loggedIn = true;
				userInfo = new UserInfoBean();
				userInfo.token = cursor.getString(cursor.getColumnIndex("token"));
				userInfo.userId = cursor.getString(cursor.getColumnIndex("user_id"));
				userInfo.favorCount = cursor.getLong(cursor.getColumnIndex("favor_count"));
				userInfo.nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
				userInfo.avatarUrl = cursor.getString(cursor.getColumnIndex("avatar_url"));
				userInfo.openId = cursor.getString(cursor.getColumnIndex("open_id"));
				userInfo.sourceType = cursor.getInt(cursor.getColumnIndex("source_type"));
				userInfo.gender = cursor.getString(cursor.getColumnIndex("gender"));
				userInfo.nickIsSet = cursor.getLong(cursor.getColumnIndex("nick_is_set"));
			}
		}
		// Closed whether or not a row was read.
		if (cursor != null) {
			cursor.close();
		}
	}
    public static UserSession getInstance(){
        if (instance == null){
            synchronized (UserSession.class){
                    // The second check inside the lock stops a thread that was waiting on it from
                    // building a second instance.
                    if (instance == null){
                        instance = new UserSession();
                    }
                }
            }
        return instance;
    }
    
    public static void clear() {
    	instance = null;
    	TopListApplication.getAppContext().getContentResolver().delete(AllTopUserTable.contentUri, null, null);
    	TopListApplication.getAppContext().getContentResolver().delete(ItemsTable.contentUri, null, null);
    }
    
    /**
     * Requires a logged-in session, since userInfo.userId is read; writes the provider row first,
     * then the in-memory copy.
     */
    public final void updateFavorCount(long c) {
    	ContentValues cv = new ContentValues();
    	cv.put("favor_count", c);
    	TopListApplication.getAppContext().getContentResolver().update(AllTopUserTable.contentUri, cv, "user_id=?", new String[]{userInfo.userId});
    	userInfo.favorCount = c;
    }
    
    /**
     * Changes memory only; nothing is written to the provider here.
     */
    public final void setUserInfo(UserInfoBean userInfo) {
    	this.loggedIn = true;
    	this.userInfo = userInfo;
    }
    
    public final boolean isNickNameSet() {
    	// Requires a non-null userInfo; true only when nickIsSet is exactly 1.
    	return userInfo.nickIsSet == 1;
    }
}
