/*
 * Represents one item with its text, counts, time, author, group, verification and level data,
 * share link, pictures and favoring users. Gson fills it from JSON by the serialized names.
 * writeToParcel and the Parcel constructor move the same fields in one shared order, with pictures
 * and favoring users carried as lists. fromCursor passes to loadFromCursor, which copies the item
 * row, then runs two content-resolver queries keyed by item id and appends the matching PicsTable
 * and ItemUserTable rows through BeanCursor.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.TopListApplication;
import com.android.toplist.provider.BeanCursor;
import com.android.toplist.provider.ICursorCreator;
import com.android.toplist.provider.ItemUserTable;
import com.android.toplist.provider.PicsTable;
import com.android.toplist.util.Logger;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemDataBean implements Parcelable, ICursorCreator {

	/**
	 * Tag for the picture-count log line in loadFromCursor.
	 */
	private static final String TAG = ItemDataBean.class.getSimpleName();
	@SerializedName("item_id")
	public String itemId;
	@SerializedName("item_name")
	public String itemName;
	@SerializedName("item_detail")
	public String itemDetail;
	@SerializedName("item_collect")
	public long itemCollect;
	@SerializedName("is_collected")
	public int isCollected;
	@SerializedName("comment_count")
	public long commentCount;

	@SerializedName("ctime")
	public long ctime;

	@SerializedName("user_id")
	public String userId;
	@SerializedName("user_name")
	public String userName;
	@SerializedName("user_avatar")
	public String userAvatar;

	@SerializedName("group_id")
	public int groupId;
	@SerializedName("group_name")
	public String groupName;
	// 用户描述
	@SerializedName("user_desc")
	public String userDesc;
	// 认证信息
	@SerializedName("is_v")
	public int isV;
	@SerializedName("verified_type")
	public String verifiedType;
	// 用户级别
	@SerializedName("best_type")
	public int bestType;
	@SerializedName("best_type_logo")
	public String bestTypeLogo;

	@SerializedName("share_url")
	public String shareUrl;

	/**
	 * Starts empty so loadFromCursor can append pictures right after creating the bean; Gson keeps
	 * it empty when item_pics is absent.
	 */
	@SerializedName("item_pics")
	public ArrayList<ItemPicsBean> itemPics = new ArrayList<ItemPicsBean>();

	@SerializedName("item_type")
	public int itemType;

	@SerializedName("care_type")
	public int careType;

	/**
	 * Starts empty for the same reason; loadFromCursor appends the favoring users found for this
	 * item.
	 */
	@SerializedName("favor_users")
	public ArrayList<FavorUserBean> favorUsers = new ArrayList<FavorUserBean>();

	public ItemDataBean() {

	}

	public ItemDataBean(Parcel source) {
		itemId = source.readString();
		itemName = source.readString();
		itemDetail = source.readString();
		itemCollect = source.readLong();
		isCollected = source.readInt();
		commentCount = source.readLong();
		ctime = source.readLong();

		userId = source.readString();
		userName = source.readString();
		userAvatar = source.readString();

		groupId = source.readInt();
		groupName = source.readString();
		userDesc = source.readString();
		isV = source.readInt();
		verifiedType = source.readString();
		bestType = source.readInt();
		bestTypeLogo = source.readString();
		shareUrl = source.readString();

		// Replaces the initial list with the one read back, rebuilding the elements with
		// ItemPicsBean's class loader; favorUsers below does the same with FavorUserBean.
		itemPics = source.readArrayList(ItemPicsBean.class.getClassLoader());
		itemType = source.readInt();

		careType = source.readInt();
		favorUsers = source.readArrayList(FavorUserBean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// Leaves out the user, group, picture and favor data.
		return itemId + " " + itemName + " " + itemDetail + " " + itemCollect
				+ " " + isCollected + " " + ctime;
	}

	public static final ItemDataBean EMPTY = new ItemDataBean();

	public static final Parcelable.Creator<ItemDataBean> CREATOR = new ItemDataBeanCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(itemId);
		dest.writeString(itemName);
		dest.writeString(itemDetail);
		dest.writeLong(itemCollect);
		dest.writeInt(isCollected);
		dest.writeLong(commentCount);
		dest.writeLong(ctime);

		dest.writeString(userId);
		dest.writeString(userName);
		dest.writeString(userAvatar);

		dest.writeInt(groupId);
		dest.writeString(groupName);
		dest.writeString(userDesc);
		dest.writeInt(isV);
		dest.writeString(verifiedType);
		dest.writeInt(bestType);
		dest.writeString(bestTypeLogo);
		dest.writeString(shareUrl);

		dest.writeList(itemPics);
		dest.writeInt(itemType);
		dest.writeInt(careType);
		dest.writeList(favorUsers);

	}

	/**
	 * Expects the cursor to sit on an item row and reads columns by name, so the row must contain
	 * each column read below. TopListApplication.appContext must be set first, since both child
	 * queries go through its content resolver. Each call runs two extra queries per item, one for
	 * pictures and one for favoring users.
	 */
	private static ItemDataBean loadFromCursor(Cursor cursor) {
		ItemDataBean bean = new ItemDataBean();

		bean.itemId = cursor.getString(cursor.getColumnIndex("item_id"));
		// Several local column names differ from the JSON keys: name, detail, favor_count and
		// is_collect fill itemName, itemDetail, itemCollect and isCollected.
		bean.itemName = cursor.getString(cursor.getColumnIndex("name"));
		bean.itemDetail = cursor.getString(cursor.getColumnIndex("detail"));
		bean.itemCollect = cursor.getLong(cursor.getColumnIndex("favor_count"));
		bean.isCollected = cursor.getInt(cursor.getColumnIndex("is_collect"));
		bean.commentCount = cursor.getLong(cursor.getColumnIndex("comment_count"));
		bean.ctime = cursor.getLong(cursor.getColumnIndex("ctime"));

		bean.userAvatar = cursor.getString(cursor.getColumnIndex("user_avatar"));
		bean.userName = cursor.getString(cursor.getColumnIndex("user_name"));
		bean.shareUrl = cursor.getString(cursor.getColumnIndex("share_url"));
		bean.userId = cursor.getString(cursor.getColumnIndex("user_id"));
		bean.groupId= cursor.getInt(cursor.getColumnIndex("group_id"));
		bean.groupName= cursor.getString(cursor.getColumnIndex("group_name"));
		bean.userDesc= cursor.getString(cursor.getColumnIndex("user_desc"));
		bean.isV= cursor.getInt(cursor.getColumnIndex("is_v"));
		bean.verifiedType= cursor.getString(cursor.getColumnIndex("verified_type"));
		bean.bestType= cursor.getInt(cursor.getColumnIndex("best_type"));
		bean.bestTypeLogo= cursor.getString(cursor.getColumnIndex("best_type_logo"));
		bean.itemType = cursor.getInt(cursor.getColumnIndex("item_type"));
		bean.careType = cursor.getInt(cursor.getColumnIndex("care_type"));
		// load the pictures and the favoring users of this item
		Cursor cursor2 = TopListApplication.appContext
		.getContentResolver()
		.query(
				PicsTable.contentUri,
				null,
				"item_id=?",
				new String[] { bean.itemId },null);
		// Logs how many picture rows match this item id.
		Logger.e(TAG, "picCursor =" +  cursor2.getCount());
		BeanCursor<ItemPicsBean> picBeans = new BeanCursor<ItemPicsBean>(cursor2,
				ItemPicsBean.EMPTY);
		// The finally block closes the wrapper whether or not reading a row throws.
		try {
			// moveToFirst returns false when no rows match, so an item without pictures keeps its
			// empty list.
			if (picBeans.moveToFirst()) {
				do {
					ItemPicsBean value = picBeans.getBean();
					bean.itemPics.add(value);
				} while (picBeans.moveToNext());
			}
		} finally {
			picBeans.close();
		}
		// Favoring users come back sorted by ascending _id. The picture query passes no sort
		// order, so pictures arrive in whatever order the provider returns.
		Cursor cursor3 = TopListApplication.appContext.getContentResolver().query(
		ItemUserTable.contentUri, null, "item_id=?",
				new String[] { bean.itemId }, "_id ASC");
		BeanCursor<FavorUserBean> favorUserBeans = new BeanCursor<FavorUserBean>(cursor3,
				FavorUserBean.EMPTY);
		try {
			if (favorUserBeans.moveToFirst()) {
				do {
					FavorUserBean value = favorUserBeans.getBean();
					bean.favorUsers.add(value);
				} while (favorUserBeans.moveToNext());
			}
		} finally {
			favorUserBeans.close();
		}
		return bean;
	}

	@Override
	public final Object fromCursor(Cursor cursor) {
		// Delegates to loadFromCursor, so each call also runs the two child queries.
		return loadFromCursor(cursor);
	}
}
