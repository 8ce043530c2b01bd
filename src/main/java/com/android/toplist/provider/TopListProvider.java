/*
 * Exposes the app's SQLite tables through content URIs: a static UriMatcher turns each path under
 * TopListContract.authority into an integer code, and each read or write method switches on that
 * code to pick a table name. Most tables answer to both a base path and a second sub path, and
 * both codes usually reach the same table. Every method gets its database from dbHelper, which
 * onCreate must set first. Writes notify observers, and query registers its cursors for those
 * notifications so they can reload. applyBatch runs a list of operations inside one transaction.
 */
package com.android.toplist.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.android.toplist.util.Logger;

import java.util.ArrayList;

/**
 * Extends ContentProvider, so Android creates it on demand, calls onCreate once, and may call the
 * query and write methods from binder threads.
 */
public class TopListProvider
  extends ContentProvider
{
  /**
   * Shared by all instances and filled once in the static block; match returns the code registered
   * for a path, or -1 when no path fits.
   */
  private static final UriMatcher uriMatcher;
  /**
   * Set in onCreate and used by every query and write; each call asks it for a database instead of
   * keeping one in a field.
   */
  private TopListDatabaseHelper dbHelper;
  
  static
  {
    // -1 is the code returned for unmatched URIs, so each switch below sends them to its default
    // branch.
    UriMatcher localUriMatcher = new UriMatcher(-1);
    uriMatcher = localUriMatcher;
    String str = TopListContract.authority;
    // Paths are registered in pairs, a base segment and a base/sub form; for example a URI with
    // path tag matches 5 and one with tag/allTags matches 6. The codes are not contiguous and jump
    // from 25 to 32.
    localUriMatcher.addURI(str, "toplist", 1);
    uriMatcher.addURI(str, "toplist/allTopList", 2);
    uriMatcher.addURI(str, "tag", 5);
    uriMatcher.addURI(str, "tag/allTags", 6);
    uriMatcher.addURI(str, "all_top_user", 17);
    uriMatcher.addURI(str, "all_top_user/all_top_user", 16);
    uriMatcher.addURI(str, "all_top_dest", 19);
    uriMatcher.addURI(str, "all_top_dest/all_top_dest", 18);
    uriMatcher.addURI(str, "items", 3);
    uriMatcher.addURI(str, "items/allItems", 4);
    uriMatcher.addURI(str, "item_user", 20);
    uriMatcher.addURI(str, "item_user/all_item_user", 21);
    uriMatcher.addURI(str, "ad_list", 22);
    uriMatcher.addURI(str, "ad_list/all_ad_list", 23);
    uriMatcher.addURI(str, "s_brand", 24);
    uriMatcher.addURI(str, "s_brand/all_sbrand", 25);
    uriMatcher.addURI(str, "u_brand", 32);
    uriMatcher.addURI(str, "u_brand/all_ubrand", 33);
    uriMatcher.addURI(str, "s_loc", 34);
    uriMatcher.addURI(str, "s_loc/all_sloc", 35);
    uriMatcher.addURI(str, "u_loc", 36);
    uriMatcher.addURI(str, "u_loc/all_uloc", 37);
    uriMatcher.addURI(str, "pics", 38);
    uriMatcher.addURI(str, "pics/all_pics", 39);
  }
  
  /**
   * Applies the operations in list order inside a single database transaction, so either all of
   * them commit or, if any apply throws, the transaction rolls back and the exception reaches the
   * caller. Returns one result per operation; an empty list yields an empty array.
   */
  @Override
  public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> paramArrayList)
    throws OperationApplicationException
  {
    int j = paramArrayList.size();
    ContentProviderResult[] arrayOfContentProviderResult = new ContentProviderResult[j];
    // Each operation's apply calls back into insert, update or delete on this provider, which
    // fetch their database from the same dbHelper on the same thread, so their writes run inside
    // the transaction begun here.
    SQLiteDatabase localSQLiteDatabase = dbHelper.getWritableDatabase();
    localSQLiteDatabase.beginTransaction();
    int i = 0;
    try
    {
      while (i < j)
      {
        ContentProviderOperation localContentProviderOperation = paramArrayList.get(i);
        // Passing the results array filled so far lets an operation use back-references to earlier
        // results; for example operation 2 can take the row id that operation 0 produced.
        arrayOfContentProviderResult[i] = localContentProviderOperation.apply(this, arrayOfContentProviderResult, i);
        i += 1;
      }
      // Reached only when every operation succeeded; without this call endTransaction rolls all of
      // them back.
      localSQLiteDatabase.setTransactionSuccessful();
    }
    finally
    {
      // endTransaction runs on both paths, committing or rolling back; an IllegalStateException
      // from it is logged and swallowed, so an exception from the loop still propagates and a
      // successful batch still returns its results.
      try
      {
        localSQLiteDatabase.endTransaction();
      }
      catch (IllegalStateException localIllegalStateException)
      {
        Logger.d("AppProvider", localIllegalStateException.getMessage(), localIllegalStateException);
      }
    }
    return arrayOfContentProviderResult;
  }
  
  /**
   * Deletes the rows matching the where clause and its arguments from the table picked by the URI
   * code, returns the number removed and notifies observers of the request URI. A null selection
   * is passed through and removes every row of that table. Unmatched URIs and codes without a case
   * delete nothing and return 0.
   */
  @Override
  public int delete(Uri paramUri, String paramString, String[] paramArrayOfString)
  {
    Logger.d("AppProvider", "delete uri = " + paramUri);
    SQLiteDatabase localSQLiteDatabase = dbHelper.getWritableDatabase();
    int i = 0;
    switch (uriMatcher.match(paramUri))
    {
    case 2: 
      i = 1;
      break;
    case 3: 
      Logger.e("AppProvider", "--delete---ITEM_CODE--arg1=" + paramString);
      i = localSQLiteDatabase.delete("item", paramString, paramArrayOfString);
      // The notification goes out even when no row was deleted; the null observer means every
      // registered observer is told, and false requests no network sync.
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    // Both codes of a pair reach the same table, so the base path and its sub path delete alike;
    // the where clause, not the URI, decides which rows go.
    case 16: 
    case 17: 
      Logger.e("AppProvider", "--delete---AD_LIST_CODE --arg1=" + paramString);
      i = localSQLiteDatabase.delete("topuser", paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 20: 
    case 21: 
      Logger.e("AppProvider", "--delete---ITEM USER--arg1=" + paramString);
      i = localSQLiteDatabase.delete("item_user", paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 22: 
    case 23: 
      Logger.e("AppProvider", "--delete---AD_LIST_CODE --arg1=" + paramString);
      i = localSQLiteDatabase.delete("ad_list", paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 24: 
    case 25: 
      Logger.e("AppProvider", "--delete---SBRAND_LIST_CODE --arg1=" + paramString);
      i = localSQLiteDatabase.delete("s_brand", paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 32: 
    case 33: 
      Logger.e("AppProvider", "--delete---UBRAND_LIST_CODE --arg1=" + paramString);
      i = localSQLiteDatabase.delete("u_brand", paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 34: 
    case 35: 
      Logger.e("AppProvider", "--delete---SLOC_LIST_CODE --arg1=" + paramString);
      i = localSQLiteDatabase.delete("s_loc", paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 36: 
    case 37: 
      Logger.e("AppProvider", "--delete---SLOC_LIST_CODE --arg1=" + paramString);
      i = localSQLiteDatabase.delete("u_loc", paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 38: 
    case 39: 
      Logger.e("AppProvider", "--delete---PICS_CODE --arg1=" + paramString);
      i = localSQLiteDatabase.delete("pics", paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    default: 
      break;
    }
    return i;
  }
  
  /**
   * Returns a MIME type per code, dir types for sets of rows and item types for a single row.
   * Codes without a case, such as 1, 2, 5 and 6, throw UnsupportedOperationException just as
   * unmatched URIs do.
   */
  @Override
  public String getType(Uri paramUri)
  {
    int i = uriMatcher.match(paramUri);
    switch (i)
    {
    default: 
      throw new UnsupportedOperationException("Unknown uri: " + paramUri);
    case 4: 
      return "vnd.android.cursor.dir/vnd.toplist.items";
    case 3: 
      return "vnd.android.cursor.item/vnd.toplist.items";
    case 17: 
      return "vnd.android.cursor.dir/vnd.toplist.user";
    case 16: 
      return "vnd.android.cursor.item/vnd.toplist.user";
    case 19: 
      return "vnd.android.cursor.dir/vnd.toplist.dest";
    case 18: 
      return "vnd.android.cursor.item/vnd.toplist.dest";
    case 20: 
      return "vnd.android.cursor.dir/vnd.toplist.itemuser";
    case 21: 
      return "vnd.android.cursor.item/vnd.toplist.itemuser";
    case 22: 
      return "vnd.android.cursor.dir/vnd.toplist.adlist";
    case 23: 
      return "vnd.android.cursor.item/vnd.toplist.adlist";
    case 24: 
      return "vnd.android.cursor.dir/vnd.toplist.sbrandlist";
    case 25: 
      return "vnd.android.cursor.item/vnd.toplist.sbrandlist";
    case 32: 
      return "vnd.android.cursor.dir/vnd.toplist.ubrandlist";
    case 33: 
      return "vnd.android.cursor.item/vnd.toplist.ubrandlist";
    case 34: 
      return "vnd.android.cursor.dir/vnd.toplist.sloclist";
    case 35: 
      return "vnd.android.cursor.item/vnd.toplist.sloclist";
    case 36: 
      return "vnd.android.cursor.dir/vnd.toplist.uloclist";
    case 37: 
      return "vnd.android.cursor.item/vnd.toplist.uloclist";
    case 38: 
      return "vnd.android.cursor.dir/vnd.toplist.pics";
    case 39: 
      return "vnd.android.cursor.item/vnd.toplist.pics";
    }
  }
  
  /**
   * Inserts one row into the table chosen by the URI code and returns a URI built from the new row
   * id, notifying observers of the request URI only when that id is above 0. Unmatched URIs and
   * codes without a case, such as 1, 2, 4 and 6, insert nothing and return null.
   */
  @Override
  public Uri insert(Uri paramUri, ContentValues paramContentValues)
  {
    Uri localUri = null;
    Logger.d("AppProvider", "insert uri = " + paramUri);
    SQLiteDatabase localSQLiteDatabase = dbHelper.getWritableDatabase();
    int i = uriMatcher.match(paramUri);
    Logger.d("AppProvider", "matchi = " + i);
    long l2;
    switch (i)
    {
    default: 
      return localUri;
    case 3: 
      // 5 is SQLiteDatabase.CONFLICT_REPLACE: a row that breaks a unique or primary key constraint
      // is removed and the new one written, so inserting an existing key replaces that row instead
      // of failing. The call returns -1 on error.
      long l1 = localSQLiteDatabase.insertWithOnConflict("item", null, paramContentValues, 5);
      if (l1 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      // The id is turned into a string and handed to the table's buildPathUri whether or not the
      // insert succeeded; after an error that string is -1.
      return ItemsTable.buildPathUri(String.valueOf(l1));
    case 5: 
      l2 = localSQLiteDatabase.insertWithOnConflict("tag", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      return TagTable.buildPathUri(String.valueOf(l2));
    case 16: 
    case 17: 
      l2 = localSQLiteDatabase.insertWithOnConflict("topuser", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      return AllTopUserTable.buildPathUri(String.valueOf(l2));
    case 18: 
    case 19: 
      l2 = localSQLiteDatabase.insertWithOnConflict("dest", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      Logger.e("AppProvider", "--rowId----=" + l2);
      return AllTopDestTable.buildPathUri(String.valueOf(l2));
    case 20: 
    case 21: 
      l2 = localSQLiteDatabase.insertWithOnConflict("item_user", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      Logger.e("AppProvider", "--rowId----=" + l2);
      return ItemUserTable.buildPathUri(String.valueOf(l2));
    case 22: 
    case 23: 
      l2 = localSQLiteDatabase.insertWithOnConflict("ad_list", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      return AdListTable.buildPathUri(String.valueOf(l2));
    case 24: 
    case 25: 
      l2 = localSQLiteDatabase.insertWithOnConflict("s_brand", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      return SearchBrandTable.buildPathUri(String.valueOf(l2));
    case 32: 
    case 33: 
      l2 = localSQLiteDatabase.insertWithOnConflict("u_brand", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      return UserBrandTable.buildPathUri(String.valueOf(l2));
    case 34: 
    case 35: 
      l2 = localSQLiteDatabase.insertWithOnConflict("s_loc", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      return SearchLocTable.buildPathUri(String.valueOf(l2));
    case 36: 
    case 37: 
      l2 = localSQLiteDatabase.insertWithOnConflict("u_loc", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      return UserLocTable.buildPathUri(String.valueOf(l2));
    case 38: 
    case 39: 
      l2 = localSQLiteDatabase.insertWithOnConflict("pics", null, paramContentValues, 5);
      if (l2 > 0L) {
        getContext().getContentResolver().notifyChange(paramUri, null, false);
      }
      // pics builds its URI inline by appending the id as one path segment to
      // PicsTable.contentUri; with id 42 the result is contentUri followed by /42.
      return PicsTable.contentUri.buildUpon().appendPath(String.valueOf(l2)).build();
    }
  }
  
  /**
   * Runs before any other method of the provider; it only builds the helper, and returning true
   * reports that the provider loaded.
   */
  @Override
  public boolean onCreate()
  {
    dbHelper = new TopListDatabaseHelper(getContext());
    Logger.d("AppProvider", "onCreate");
    return true;
  }
  
  /**
   * Reads from the table chosen by the URI code, passing projection, selection, selection
   * arguments and sort order straight through with no group by or having clause. Unmatched URIs
   * and codes without a case, such as 1, 2, 4 and 6, return null instead of a cursor.
   */
  @Override
  public Cursor query(Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2)
  {
    Cursor localCursor = null;
    int i = uriMatcher.match(paramUri);
    Logger.d("AppProvider", "query uri = " + paramUri);
    // A readable database is enough here because this method never writes.
    SQLiteDatabase localSQLiteDatabase = dbHelper.getReadableDatabase();
    switch (i)
    {
    case 3: 
      localCursor = localSQLiteDatabase.query("item", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        // Registering the request URI ties the cursor to notifyChange calls made on that URI by
        // the write methods, so a holder of the cursor learns when the data changed and can
        // reload.
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 5: 
      localCursor = localSQLiteDatabase.query("tag", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 7: 
      localCursor = localSQLiteDatabase.query("wish", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 16: 
    case 17: 
      localCursor = localSQLiteDatabase.query("topuser", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 18: 
    case 19: 
      localCursor = localSQLiteDatabase.query("dest", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 20: 
    case 21: 
      localCursor = localSQLiteDatabase.query("item_user", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 22: 
    case 23: 
      localCursor = localSQLiteDatabase.query("ad_list", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 24: 
    case 25: 
      Logger.e("AppProvider", "----selection----" + paramString1);
      localCursor = localSQLiteDatabase.query("s_brand", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      Logger.e("AppProvider", "----cursor----" + localCursor.getCount());
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 32: 
    case 33: 
      localCursor = localSQLiteDatabase.query("u_brand", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 34: 
    case 35: 
      localCursor = localSQLiteDatabase.query("s_loc", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 36: 
    case 37: 
      localCursor = localSQLiteDatabase.query("u_loc", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    case 38: 
    case 39: 
      localCursor = localSQLiteDatabase.query("pics", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
      if (localCursor != null) {
        localCursor.setNotificationUri(getContext().getContentResolver(), paramUri);
      }
      break;
    default: 
      break;
    }
    return localCursor;
  }
  
  /**
   * Updates the rows matching the where clause in the table picked by the URI code and returns the
   * count changed. Unmatched URIs and codes without a case, including 2, 4, 6 and 18 through 23,
   * return -1, which differs from the 0 of an update that matched no rows.
   */
  @Override
  public int update(Uri paramUri, ContentValues paramContentValues, String paramString, String[] paramArrayOfString)
  {
    SQLiteDatabase localSQLiteDatabase = dbHelper.getWritableDatabase();
    // i first holds the match code, then is overwritten with the row count, or with -1 in the
    // default branch.
    int i = uriMatcher.match(paramUri);
    Logger.d("AppProvider", "update uri = " + paramUri + " match " + i);
    switch (i)
    {
    // Both code 1, the toplist path, and code 3, the items path, write to the item table.
    case 1: 
    case 3: 
      i = localSQLiteDatabase.update("item", paramContentValues, paramString, paramArrayOfString);
      // Here and for codes 5, 7 and 16 to 17 the notification goes to a fixed table content URI
      // instead of the request URI, and it is sent even when no row changed.
      getContext().getContentResolver().notifyChange(ItemsTable.contentUri, null, false);
      break;
    case 5: 
      i = localSQLiteDatabase.update("tag", paramContentValues, paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(TagTable.contentUri, null, false);
      break;
    case 7: 
      i = localSQLiteDatabase.update("wish", paramContentValues, paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(TagTable.contentUri, null, false);
      break;
    case 16: 
    case 17: 
      i = localSQLiteDatabase.update("topuser", paramContentValues, paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(AllTopUserTable.contentUri, null, false);
      break;
    case 24: 
    case 25: 
      i = localSQLiteDatabase.update("s_brand", paramContentValues, paramString, paramArrayOfString);
      // From here on the request URI itself is notified, as insert and delete do.
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 32: 
    case 33: 
      i = localSQLiteDatabase.update("u_brand", paramContentValues, paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 34: 
    case 35: 
      i = localSQLiteDatabase.update("s_loc", paramContentValues, paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 36: 
    case 37: 
      i = localSQLiteDatabase.update("u_loc", paramContentValues, paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    case 38: 
    case 39: 
      i = localSQLiteDatabase.update("pics", paramContentValues, paramString, paramArrayOfString);
      getContext().getContentResolver().notifyChange(paramUri, null, false);
      break;
    // The default branch writes nothing and sends no notification.
    default: 
      i = -1;
      break;
    }
    return i;
  }
}
