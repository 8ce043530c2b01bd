/*
 * Provides an open SQLite connection to a prebuilt area-code database shipped as an asset. The
 * constructor copies the asset to the app's database path on first use, then opens that file
 * directly and stores the connection in database, where callers read it. A failed copy or open
 * leaves database null, so a caller must check it before querying. The SQLiteOpenHelper callbacks
 * do no work, as the schema and rows come from the copied file.
 */
package com.android.toplist.ui.view.sortcountrylistview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.android.toplist.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AreaCodeDbHelper extends SQLiteOpenHelper {

    /**
     * 数据库更新，默认为1，每次更改数据库的时候版本号必须加1，使其执行onUpgrade方法，否则不能进行表更改。
     */
    private static final int  DATABASE_VERSION = 1;

    /**
     * 数据库名称
     */
    private static final String DATABASE_NAME = "areaCode.sqlite";
    
    /**
     * Package-visible so callers can query it; null when the copy or the open failed.
     */
    SQLiteDatabase database;
    private Context context;
    
    public AreaCodeDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
     // 检测是否有已存在的数据库，如果没有则从asset中复制
        this.context = context;
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        // The asset is copied only when no file exists at the database path, so a copy already on
        // disk is never replaced.
        if (!dbFile.exists()) {
            try {
                copyDatabaseFromAssets(DATABASE_NAME);
            } catch (IOException e) {
                dbFile.delete();
                Logger.error("SearchDBHelper", "", e);
                // Opening now would create an empty database here, so the copy would never be
                // retried; database stays null.
                return;
            }
        }
        // 检测数据库连接是否需要打开
        if (database == null) {
            try {
                // Opened through SQLiteDatabase directly rather than the helper's
                // getWritableDatabase, so onCreate and onUpgrade are not run on this path.
                database = SQLiteDatabase.openOrCreateDatabase(dbFile.getPath(), null);
            } catch (IllegalStateException e) {
                String ex = e.getMessage();
                Log.e("SearchDBHelper", "can't getWritableDatabase" + ex);
                database = null;
            } catch (SQLiteException e) {
                String ex = e.getMessage();
                Log.e("SearchDBHelper", "can't getWritableDatabase" + ex);
                database = null;
            }
        }
    }
    
    /**
     * 复制文件从asset目录
     */
    private void copyDatabaseFromAssets(String assetName) throws IOException {
        String assetsPath = new File(assetName).getPath();
        InputStream is = context.getAssets().open(assetsPath);
        OutputStream os = null;
        try {
        File f = context.getDatabasePath(assetName);
        // The databases directory may not exist before the first database is created, so it is
        // made before the output stream is opened.
        f.getParentFile().mkdirs();
        os = new FileOutputStream(f);

        // 数据库缓冲区大小
        byte[] buffer = new byte[1024];

        int length;
        // 读入数据库缓存
        while ((length = is.read(buffer)) != -1) {
            // 输入到应用程序的数据库
            if (length != 0) {
                os.write(buffer, 0, length);
            } else {
                length = is.read();
                if (length < 0) {
                    break;
                }
                os.write(length);
            }
        }
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } finally {
                is.close();
            }
        }
    }
    
    @Override
    public synchronized void close() {
        super.close();
        database.close();
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("SearchDBHelper", "SQLiteOpenHelper create tables!!");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 当软件版本从高-》低 时，会调用此方法
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 当软件版本从低-〉高 时，会调用此方法
    }
}
