/*
 * Defines and migrates the app's local SQLite schema of items, tags, users, wishes, ads, brands,
 * locations and item pictures, stored in one database file at schema version 4. When the file is
 * new, onCreate builds the base tables, which already hold the version 2 and 3 columns, and then
 * runs the version 4 step. An older file instead goes through onUpgrade, which runs each step
 * method from the stored version up to 4 in order. Each step method catches and logs its own
 * failure, so the rest of the migration still runs.
 */
package com.android.toplist.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.toplist.util.Logger;

public final class TopListDatabaseHelper extends SQLiteOpenHelper {
    public TopListDatabaseHelper(Context context) {
        // The number passed here is the schema version that the framework compares with the one
        // stored in the file to decide between onCreate and onUpgrade. Raising it also needs a new
        // upgrade method and a matching case in onUpgrade.
        super(context, "toplist.db", null, 4);
    }

    /**
     * Moves a version 1 file to version 2 by creating six tables and adding columns to item and
     * tag. If one statement throws, the statements after it in this method are skipped and the
     * error is only logged, so onUpgrade carries on with the later steps.
     */
    private void upgradeToVersion2(SQLiteDatabase database) {
        try {
            // Inserting an existing (item_id, user_id) pair replaces the old row instead of
            // failing, and the foreign key declares that rows go with their item on delete.
            database.execSQL("CREATE TABLE item_user (_id INTEGER PRIMARY KEY AUTOINCREMENT,item_id TEXT NOT NULL,user_id TEXT NOT NULL,avatar_url TEXT NOT NULL, UNIQUE ( item_id,user_id ) ON CONFLICT REPLACE ,FOREIGN KEY(item_id ) REFERENCES item(item_id) ON DELETE CASCADE)");
            database.execSQL("CREATE TABLE ad_list (_id INTEGER PRIMARY KEY AUTOINCREMENT ,ad_id TEXT NOT NULL ,ad_title TEXT ,ad_pic TEXT ,ad_link TEXT ,ad_type TEXT ,ad_code TEXT , UNIQUE ( ad_id ) ON CONFLICT REPLACE );");
            database.execSQL("CREATE TABLE s_brand (_id INTEGER PRIMARY KEY AUTOINCREMENT ,brand_id TEXT NOT NULL ,brand_title_ch TEXT ,brand_title_en TEXT ,brand_type TEXT ,brand_pic TEXT ,brand_detail TEXT , UNIQUE ( brand_id ) ON CONFLICT REPLACE );");
            // Unlike s_brand, this table has no UNIQUE constraint and no NOT NULL on brand_id, so
            // duplicate brand ids can be stored; u_loc below relates to s_loc the same way.
            database.execSQL("CREATE TABLE u_brand (_id INTEGER PRIMARY KEY AUTOINCREMENT ,brand_id TEXT ,brand_title_ch TEXT ,brand_title_en TEXT ,brand_type TEXT ,brand_pic TEXT ,brand_detail TEXT );");
            database.execSQL("CREATE TABLE s_loc (_id INTEGER PRIMARY KEY AUTOINCREMENT ,loc_id TEXT NOT NULL ,loc_detail TEXT ,loc_province TEXT ,loc_city TEXT ,loc_name TEXT ,loc_address TEXT ,loc_country TEXT ,loc_cover TEXT ,loc_lat TEXT ,loc_lng TEXT , UNIQUE ( loc_id ) ON CONFLICT REPLACE );");
            database.execSQL("CREATE TABLE u_loc (_id INTEGER PRIMARY KEY AUTOINCREMENT ,loc_id TEXT ,loc_detail TEXT ,loc_province TEXT ,loc_city TEXT ,loc_name TEXT ,loc_address TEXT ,loc_country TEXT ,loc_cover TEXT ,loc_lat TEXT ,loc_lng TEXT );");
            // Rows that already exist get NULL in each column added here, since no default is
            // given.
            database.execSQL("ALTER TABLE item ADD COLUMN user_name TEXT");
            database.execSQL("ALTER TABLE item ADD COLUMN user_avatar TEXT");
            database.execSQL("ALTER TABLE tag ADD COLUMN prop_id TEXT");
        } catch (Exception e) {
            Logger.error("TopListDatabase", "upgradeToVerTwo.2:" + e.toString(), e);
        }
    }

    /**
     * Adds nine item columns with no defaults, so existing items read NULL for them. Unlike the
     * other steps, this method is static because it uses no instance state.
     */
    private static void upgradeToVersion3(SQLiteDatabase database) {
        try {
            database.execSQL("ALTER TABLE item ADD COLUMN group_id INTEGER");
            database.execSQL("ALTER TABLE item ADD COLUMN group_name TEXT");
            database.execSQL("ALTER TABLE item ADD COLUMN user_desc TEXT");
            database.execSQL("ALTER TABLE item ADD COLUMN is_v INTEGER");
            database.execSQL("ALTER TABLE item ADD COLUMN verified_type TEXT");
            database.execSQL("ALTER TABLE item ADD COLUMN best_type INTEGER");
            database.execSQL("ALTER TABLE item ADD COLUMN best_type_logo TEXT");
            database.execSQL("ALTER TABLE item ADD COLUMN item_type INTEGER");
            database.execSQL("ALTER TABLE item ADD COLUMN care_type INTEGER");
        } catch (Exception e) {
            Logger.error("TopListDatabase", "upgradeToVerTwo.2:" + e.toString(), e);
        }
    }

    /**
     * Runs on new databases from onCreate as well as on upgrades. It adds item and topuser
     * columns, then moves each item's single picture into the new pics table, keyed by item and
     * picture index.
     */
    private void upgradeToVersion4(SQLiteDatabase database) {
        try {
            database.execSQL("ALTER TABLE item ADD COLUMN share_url TEXT");
            database.execSQL("ALTER TABLE topuser ADD COLUMN gender TEXT");
            database.execSQL("ALTER TABLE topuser ADD COLUMN nick_is_set INTEGER ");
            database.execSQL("ALTER TABLE topuser ADD COLUMN phone_num TEXT");
            database.execSQL("ALTER TABLE topuser ADD COLUMN country_code TEXT");
            // The DEFAULT 0 fills pic_index for every tag that already exists.
            database.execSQL("ALTER TABLE tag ADD COLUMN pic_index INTEGER DEFAULT 0 ");
            database.execSQL("CREATE TABLE pics (_id INTEGER PRIMARY KEY AUTOINCREMENT ,pic_index INTEGER DEFAULT 0 ,pic_url TEXT ,item_id TEXT ,pic_width TEXT ,pic_height TEXT , UNIQUE ( item_id,pic_index ) ON CONFLICT REPLACE );");
            // Each item row yields one pics row whose pic_index temporarily holds the item's _id.
            // For example, item _id 7 with item_id "a" gives pics row ("a", 7). Since item_id is
            // unique in item, no two copied rows share an item_id.
            database.execSQL(" INSERT INTO pics ( pic_index,item_id,pic_url,pic_width,pic_height ) SELECT _id,item_id,pic_url,pic_width,pic_height FROM item");
            // Every copied picture ends at index 0. Because each item_id appears only once in pics
            // at this point, the (item_id, pic_index) unique key still holds after the reset.
            database.execSQL("UPDATE pics SET pic_index = 0");
        } catch (Exception e) {
            Logger.error("TopListDatabase", "upgradeToVerFour:" + e.toString(), e);
        }
    }

    /**
     * Builds the latest schema in one pass. It has no try/catch, so a failing statement here
     * propagates to the caller instead of being logged.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        Logger.debug("TopListDatabase", "-------------createTopListTable------------");
        database.execSQL("CREATE TABLE dest ( _id INTEGER PRIMARY KEY AUTOINCREMENT, dest_id TEXT NOT NULL ,name TEXT NOT NULL , pic_url TEXT NOT NULL,detail TEXT , favor_count INTEGER NOT NULL , sort_order INTEGER  , c_on TEXT  , comment_count INTEGER NOT NULL , UNIQUE ( dest_id ) ON CONFLICT REPLACE );");
        // The item table already contains the columns that upgradeToVersion2 and upgradeToVersion3
        // add with ALTER TABLE, which is why only the version 4 step is run after these
        // statements.
        database.execSQL("CREATE TABLE item (_id INTEGER PRIMARY KEY AUTOINCREMENT,item_id TEXT NOT NULL,name TEXT NOT NULL,pic_url TEXT NOT NULL ,user_name TEXT ,user_avatar TEXT ,user_id TEXT ,detail TEXT ,pic_width INTEGER NOT NULL,pic_height INTEGER NOT NULL, is_collect INTEGER NOT NULL, is_show INTEGER DEFAULT 1 ,ctime INTEGER DEFAULT 0 ,group_id INTEGER ,group_name TEXT ,user_desc TEXT ,is_v INTEGER ,verified_type TEXT ,best_type INTEGER ,best_type_logo TEXT ,item_type INTEGER ,care_type INTEGER ,favor_count INTEGER ,comment_count INTEGER , UNIQUE ( item_id ) ON CONFLICT REPLACE );");
        database.execSQL("CREATE TABLE topuser (_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT NOT NULL,token TEXT NOT NULL,source_type INTEGER NOT NULL,avatar_url TEXT NOT NULL,open_id TEXT NOT NULL,open_token TEXT NOT NULL,nick_name TEXT ,favor_count TEXT NOT NULL,fans_countTEXT ,care_countTEXT , UNIQUE ( user_id ) ON CONFLICT REPLACE );");
        database.execSQL("CREATE TABLE wish (_id INTEGER PRIMARY KEY AUTOINCREMENT,wish_id TEXT NOT NULL,user_id TEXT NOT NULL,category TEXT NOT NULL,category_id INTEGER NOT NULL,is_have INTEGER NOT NULL , UNIQUE ( wish_id ) ON CONFLICT REPLACE );");
        database.execSQL("CREATE TABLE tag (_id INTEGER PRIMARY KEY AUTOINCREMENT,tag_id TEXT NOT NULL,item_id TEXT NOT NULL,name TEXT NOT NULL,prop_type TEXT NOT NULL,prop_id TEXT ,x_loc TEXT NOT NULL,y_loc TEXT NOT NULL,tag_type TEXT , UNIQUE ( tag_id ) ON CONFLICT REPLACE ,FOREIGN KEY(item_id) REFERENCES item(item_id) ON DELETE CASCADE)");
        database.execSQL("CREATE TABLE item_user (_id INTEGER PRIMARY KEY AUTOINCREMENT,item_id TEXT NOT NULL,user_id TEXT NOT NULL,avatar_url TEXT NOT NULL, UNIQUE ( item_id,user_id ) ON CONFLICT REPLACE ,FOREIGN KEY(item_id ) REFERENCES item(item_id) ON DELETE CASCADE)");
        database.execSQL("CREATE TABLE ad_list (_id INTEGER PRIMARY KEY AUTOINCREMENT ,ad_id TEXT NOT NULL ,ad_title TEXT ,ad_pic TEXT ,ad_link TEXT ,ad_type TEXT ,ad_code TEXT , UNIQUE ( ad_id ) ON CONFLICT REPLACE );");
        database.execSQL("CREATE TABLE s_brand (_id INTEGER PRIMARY KEY AUTOINCREMENT ,brand_id TEXT NOT NULL ,brand_title_ch TEXT ,brand_title_en TEXT ,brand_type TEXT ,brand_pic TEXT ,brand_detail TEXT , UNIQUE ( brand_id ) ON CONFLICT REPLACE );");
        database.execSQL("CREATE TABLE u_brand (_id INTEGER PRIMARY KEY AUTOINCREMENT ,brand_id TEXT ,brand_title_ch TEXT ,brand_title_en TEXT ,brand_type TEXT ,brand_pic TEXT ,brand_detail TEXT );");
        database.execSQL("CREATE TABLE s_loc (_id INTEGER PRIMARY KEY AUTOINCREMENT ,loc_id TEXT NOT NULL ,loc_detail TEXT ,loc_province TEXT ,loc_city TEXT ,loc_name TEXT ,loc_address TEXT ,loc_country TEXT ,loc_cover TEXT ,loc_lat TEXT ,loc_lng TEXT , UNIQUE ( loc_id ) ON CONFLICT REPLACE );");
        database.execSQL("CREATE TABLE u_loc (_id INTEGER PRIMARY KEY AUTOINCREMENT ,loc_id TEXT ,loc_detail TEXT ,loc_province TEXT ,loc_city TEXT ,loc_name TEXT ,loc_address TEXT ,loc_country TEXT ,loc_cover TEXT ,loc_lat TEXT ,loc_lng TEXT );");
        // The version 4 changes are applied on top of the base tables
        upgradeToVersion4(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Running from oldVersion + 1 through newVersion means a version 1 file runs steps 2, 3
        // and 4, while a version 3 file runs only step 4. Versions with no case fall through to
        // default and change nothing.
        if (oldVersion < newVersion) {
            // Apply every upgrade step between the old and the new version in order
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                switch (version) {
                    case 2:
                        upgradeToVersion2(database);
                        break;
                    case 3:
                        upgradeToVersion3(database);
                        break;
                    case 4:
                        upgradeToVersion4(database);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
