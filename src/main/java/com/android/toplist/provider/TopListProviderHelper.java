/*
 * Turns beans into ContentProviderOperation batches, single inserts and updates against this
 * package's table URIs, and submits them through the ContentResolver under
 * TopListContract.authority. Each batch method builds one ordered operation list per call. It
 * reports success only when applyBatch returns a non-empty result array. On RemoteException or
 * OperationApplicationException it logs the error and returns false. insertItems is the widest
 * path: for each item it clears and re-adds the favoring users, then inserts the item, its
 * pictures and each picture's tags, all keyed by item_id and pic_index. Tag ids missing from the
 * input come from a process-wide counter shared by all calls.
 */
package com.android.toplist.provider;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.toplist.bean.BrandDataBean;
import com.android.toplist.bean.DestDataBean;
import com.android.toplist.bean.FavorUserBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.ItemPicsBean;
import com.android.toplist.bean.LocDataBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance methods read no instance fields, so any instance gives the same result; only the
 * tag-id counter is shared state.
 */
public final class TopListProviderHelper {

    /**
     * Holds the last id returned by nextTagId. It starts at 0, never decreases, and is only read
     * or written under the class lock held by the synchronized accessor.
     */
    private static long sLastTagId;

    /**
     * Returns the current time in milliseconds if it is greater than the last id, otherwise the
     * last id plus one. This keeps ids strictly increasing even when calls land in the same
     * millisecond or the clock steps back. Example: last 1000 and now 1000 gives 1001; a later
     * call at now 1005 gives 1005.
     */
    private static synchronized long nextTagId() {
        final long now = System.currentTimeMillis();
        sLastTagId = now > sLastTagId ? now : sLastTagId + 1;
        return sLastTagId;
    }

    // A tag without an id gets an id based on the current time, distinct within this process.
    private static ContentProviderOperation.Builder buildTagInsert(final Uri tagPath, String tagId, final String tagName, final String mListID, final int propType, final String tagType, final int x_loc, final int y_loc, final String propID, final int picIndex) {
        // TextUtils.isEmpty counts both null and "" as missing, so either one gets a generated id.
        if (TextUtils.isEmpty(tagId)) {
            tagId = String.valueOf(nextTagId());
        }
        // Int arguments are boxed because withValue takes an Object. The builder is returned
        // unbuilt and the caller calls build(). propID may be null, as the price tags pass.
        final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(tagPath).withValue("tag_id", tagId).withValue("name", tagName).withValue("item_id", mListID).withValue("prop_id", propID).withValue("prop_type", Integer.valueOf(propType)).withValue("tag_type", tagType).withValue("x_loc", Integer.valueOf(x_loc)).withValue("y_loc", Integer.valueOf(y_loc)).withValue("pic_index", Integer.valueOf(picIndex));
        return builder;
    }

    /**
     * Inserts one all_top_user row copied from the bean's fields and returns the Uri that the
     * provider reports for the new row.
     */
    public static Uri insertUser(final Context context, final UserInfoBean userInfo) {
        final ContentValues values = new ContentValues();
        values.put("user_id", userInfo.userId);
        values.put("token", userInfo.token);
        values.put("favor_count", Long.valueOf(userInfo.favorCount));
        values.put("source_type", Integer.valueOf(userInfo.sourceType));
        values.put("open_id", userInfo.openId);
        values.put("open_token", userInfo.openToken);
        String avatarUrl = userInfo.avatarUrl;
        // A null or empty avatar is stored as the literal text NULL rather than an SQL null, so
        // readers get a non-null string.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = "NULL";
        }
        values.put("avatar_url", avatarUrl);
        values.put("nick_name", userInfo.nickName);
        values.put("nick_is_set", Long.valueOf(userInfo.nickIsSet));
        values.put("phone_num", userInfo.phoneNum);
        values.put("country_code", userInfo.countryCode);
        values.put("gender", userInfo.gender);
        return context.getContentResolver().insert(AllTopUserTable.contentUri, values);
    }

    /**
     * Sets is_collect, written as the string "1" or "0", and favor_count on every items row whose
     * item_id equals itemId; if no row matches, nothing changes.
     */
    public static void updateItemFavor(final Context context, final String itemId, final boolean isCollect, final long favorCount) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("is_collect", String.valueOf(isCollect ? 1 : 0));
        contentValues.put("favor_count", Long.valueOf(favorCount));
        context.getContentResolver().update(ItemsTable.contentUri, contentValues, "item_id=?", new String[] { itemId });
    }

    /**
     * Queues one insert per brand and applies them as one batch. A null or empty list throws
     * IllegalArgumentException before any operation is built.
     */
    public final boolean insertBrands(final Context context, final List<BrandDataBean> mBrandList, final boolean forceUpdate, final int usedTag) {
        if (mBrandList == null || mBrandList.size() == 0) {
            throw new IllegalArgumentException("insertBrand resource is null or size is 0");
        }
        final int len = mBrandList.size();
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(len);
        // usedTag 0 selects the user table, any other value the search table
        Uri dstPath;
        if (usedTag == 0) {
            dstPath = UserBrandTable.contentUri;
        } else {
            dstPath = SearchBrandTable.contentUri;
        }
        // Each bean gets a fresh ContentValues, so no two operations share a values object.
        for (int i = 0; i < len; ++i) {
            final BrandDataBean bean = mBrandList.get(i);
            final ContentValues values = new ContentValues();
            values.put("brand_id", bean.brandId);
            values.put("brand_title_ch", bean.brandTitleCh);
            values.put("brand_title_en", bean.brandTitleEn);
            values.put("brand_type", bean.brandType);
            values.put("brand_pic", bean.brandPic);
            values.put("brand_detail", bean.brandDetail);
            operations.add(ContentProviderOperation.newInsert(dstPath).withValues(values).build());
        }
        try {
            final ContentResolver resolver = context.getContentResolver();
            // applyBatch runs the operations in list order against the provider registered for
            // this authority.
            final ContentProviderResult[] results = resolver.applyBatch(TopListContract.authority, operations);
            // Success means at least one result came back. A null or empty array falls through to
            // the final return false.
            if (results != null && results.length > 0) {
                Logger.log("AppProviderHelper", "results.length = " + results.length);
                return true;
            }
        }
        catch (RemoteException e) {
            // Failures are logged and turned into false rather than rethrown, so callers must
            // check the return value.
            Logger.log("AppProviderHelper", "", e);
            return false;
        }
        catch (OperationApplicationException e2) {
            Logger.log("AppProviderHelper", "", e2);
            return false;
        }
        return false;
    }

    /**
     * Uses the same batch pattern as insertBrands but always writes to all_top_dest, one insert
     * per destination carrying its counts, sort_order and c_on.
     */
    public final boolean insertDests(final Context context, final List<DestDataBean> mDestList, final boolean forceUpdate) {
        if (mDestList == null || mDestList.size() == 0) {
            throw new IllegalArgumentException("favoriteresource is null or size is 0");
        }
        final int len = mDestList.size();
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(len);
        for (int i = 0; i < len; ++i) {
            final DestDataBean bean = mDestList.get(i);
            Logger.warn("AppProviderHelper", "-----bean.mListID=" + bean.destId);
            final Uri dstPath = AllTopDestTable.contentUri;
            final ContentValues values = new ContentValues();
            values.put("dest_id", bean.destId);
            // The key names here differ from the brand and location tables (name, pic_url,
            // detail), so readers of all_top_dest must use these columns.
            values.put("name", bean.destName);
            values.put("pic_url", bean.destPic);
            values.put("detail", bean.destDetail);
            values.put("favor_count", Long.valueOf(bean.favorCount));
            values.put("comment_count", Long.valueOf(bean.commentCount));
            values.put("sort_order", Long.valueOf(bean.sortOrder));
            values.put("c_on", bean.cOn);
            operations.add(ContentProviderOperation.newInsert(dstPath).withValues(values).build());
        }
        try {
            final ContentResolver resolver = context.getContentResolver();
            final ContentProviderResult[] results = resolver.applyBatch(TopListContract.authority, operations);
            if (results != null && results.length > 0) {
                Logger.log("AppProviderHelper", "results.length = " + results.length);
                return true;
            }
        }
        catch (RemoteException e) {
            Logger.log("AppProviderHelper", "", e);
            return false;
        }
        catch (OperationApplicationException e2) {
            Logger.log("AppProviderHelper", "", e2);
            return false;
        }
        return false;
    }

    /**
     * Unlike the other batch methods, a null or empty list logs a warning and returns false
     * instead of throwing.
     */
    public final boolean insertItems(final Context context, final List<ItemDataBean> mResourceList, final boolean forceUpdate) {
        if (mResourceList == null || mResourceList.size() == 0) {
            Logger.warn("AppProviderHelper", "favoriteresource is null or size is 0!!!!!");
            return false;
        }
        final int len = mResourceList.size();
        // No initial capacity is given because each item adds a variable number of operations for
        // its users, pictures and tags.
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        // When forceUpdate is set, these two operations go first. Rows with is_collect 0 are
        // deleted, and rows with is_collect 1 are kept but get is_show 0. After the batch, only
        // the rows it inserts are shown, plus any the inserts overwrite.
        if (forceUpdate) {
            operations.add(ContentProviderOperation.newDelete(ItemsTable.contentUri).withSelection("is_collect = ? ", new String[] { "0" }).build());
            operations.add(ContentProviderOperation.newUpdate(ItemsTable.contentUri).withSelection("is_collect = ? ", new String[] { "1" }).withValue("is_show", Integer.valueOf(0)).build());
        }
        for (int i = 0; i < len; ++i) {
            final ItemDataBean bean = mResourceList.get(i);
            Logger.warn("AppProviderHelper", "-----bean.mListID=" + bean.itemId);
            // Deletes this item's existing item_user rows before the users are re-added below, so
            // repeating a call for the same item does not stack duplicate favor-user rows.
            operations.add(ContentProviderOperation.newDelete(ItemUserTable.contentUri).withSelection("item_id = ? ", new String[] { bean.itemId }).build());
            // The item row gets placeholder picture fields (pic_url "null", width and height 0).
            // The real pictures go to the pics table below, indexed by position.
            operations.add(ContentProviderOperation.newInsert(ItemsTable.contentUri).withValue("item_id", bean.itemId).withValue("name", bean.itemName).withValue("pic_url", "null").withValue("pic_width", Integer.valueOf(0)).withValue("pic_height", Integer.valueOf(0)).withValue("detail", bean.itemDetail).withValue("favor_count", Long.valueOf(bean.itemCollect)).withValue("is_collect", Integer.valueOf(bean.isCollected)).withValue("ctime", Long.valueOf(bean.ctime)).withValue("is_show", Boolean.valueOf(true)).withValue("user_id", bean.userId).withValue("user_name", bean.userName).withValue("user_avatar", bean.userAvatar).withValue("comment_count", Long.valueOf(bean.commentCount)).withValue("share_url", bean.shareUrl).withValue("group_id", Integer.valueOf(bean.groupId)).withValue("group_name", bean.groupName).withValue("user_desc", bean.userDesc).withValue("is_v", Integer.valueOf(bean.isV)).withValue("verified_type", bean.verifiedType).withValue("best_type", Integer.valueOf(bean.bestType)).withValue("best_type_logo", bean.bestTypeLogo).withValue("item_type", Integer.valueOf(bean.itemType)).withValue("care_type", Integer.valueOf(bean.careType)).build());
            final ArrayList<FavorUserBean> userList = bean.favorUsers;
            // favorUsers must be non-null because size() is called without a check; an empty list
            // adds no rows. Each row links the item id to one favoring user.
            for (int listLen = userList.size(), j = 0; j < listLen; ++j) {
                final Uri userPath = ItemUserTable.contentUri;
                final String userId = bean.itemId;
                final String favorUserId = userList.get(j).userId;
                String userIconUrl = userList.get(j).avatarUrl;
                // An empty avatar URL becomes the text null, the same placeholder the item row
                // uses for pic_url.
                if (TextUtils.isEmpty(userIconUrl)) {
                    userIconUrl = "null";
                }
                operations.add(ContentProviderOperation.newInsert(userPath).withValue("item_id", userId).withValue("user_id", favorUserId).withValue("avatar_url", userIconUrl).build());
            }
            // itemPics must also be non-null. j is the picture's position, and it is written as
            // pic_index both on the pics row and on every tag of that picture. Tags find their
            // picture through item_id plus pic_index; for example, the second picture's tags all
            // carry pic_index 1.
            for (int j = 0; j < bean.itemPics.size(); ++j) {
                final ItemPicsBean pic = bean.itemPics.get(j);
                final Uri dstPath = PicsTable.contentUri;
                final String picUrl = pic.picUrl;
                final int picW = pic.picWidth;
                final int picH = pic.picHeight;
                final String Item_id = bean.itemId;
                operations.add(ContentProviderOperation.newInsert(dstPath).withValue("pic_index", Integer.valueOf(j)).withValue("pic_width", Integer.valueOf(picW)).withValue("pic_height", Integer.valueOf(picH)).withValue("item_id", Item_id).withValue("pic_url", picUrl).build());
                // prop_type: 1 brand, 2 location, 3 price
                if (pic.brandList != null && pic.brandList.size() > 0) {
                    // Each brand tag of picture j is queued right after that picture's insert,
                    // with prop_type 1 and either its own tagId or a generated one. A null or
                    // empty list adds nothing.
                    for (int k = 0; k < pic.brandList.size(); ++k) {
                        operations.add(buildTagInsert(TagTable.contentUri, pic.brandList.get(k).tagId, pic.brandList.get(k).title, bean.itemId, 1, pic.brandList.get(k).tagType, pic.brandList.get(k).position.xPosition, pic.brandList.get(k).position.yPosition, pic.brandList.get(k).propId, j).build());
                    }
                }
                if (pic.locList != null && pic.locList.size() > 0) {
                    // Location tags work the same way as brand tags, with prop_type 2; a null or
                    // empty list is skipped.
                    for (int k = 0; k < pic.locList.size(); ++k) {
                        operations.add(buildTagInsert(TagTable.contentUri, pic.locList.get(k).tagId, pic.locList.get(k).title, bean.itemId, 2, pic.locList.get(k).tagType, pic.locList.get(k).position.xPosition, pic.locList.get(k).position.yPosition, pic.locList.get(k).propId, j).build());
                    }
                }
                if (pic.priceList != null && pic.priceList.size() > 0) {
                    for (int k = 0; k < pic.priceList.size(); ++k) {
                        // Price tags use prop_type 3 and pass null as propID, so their prop_id
                        // column is stored as null.
                        operations.add(buildTagInsert(TagTable.contentUri, pic.priceList.get(k).tagId, pic.priceList.get(k).title, bean.itemId, 3, pic.priceList.get(k).tagType, pic.priceList.get(k).position.xPosition, pic.priceList.get(k).position.yPosition, null, j).build());
                    }
                }
            }
        }
        try {
            final ContentResolver resolver = context.getContentResolver();
            // Every delete, update and insert for all items goes into this one batch in the order
            // queued, so the forceUpdate cleanup and each item's user delete run before the
            // matching inserts.
            final ContentProviderResult[] results = resolver.applyBatch(TopListContract.authority, operations);
            if (results != null && results.length > 0) {
                Logger.log("AppProviderHelper", "results.length = " + results.length);
                return true;
            }
        }
        catch (RemoteException e) {
            Logger.log("AppProviderHelper", "", e);
            return false;
        }
        catch (OperationApplicationException e2) {
            Logger.log("AppProviderHelper", "", e2);
            return false;
        }
        return false;
    }

    /**
     * Uses the same batch pattern as insertBrands for locations, copying ten location fields per
     * row. A null or empty list throws.
     */
    public final boolean insertLocs(final Context context, final List<LocDataBean> mLocList, final boolean forceUpdate, int usedTag) {
        if (mLocList == null || mLocList.size() == 0) {
            throw new IllegalArgumentException("insertBrand resource is null or size is 0");
        }
        final int len = mLocList.size();
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(len);
        // usedTag 0 selects the user table, any other value the search table
        Uri dstPath;
        if (usedTag == 0) {
            dstPath = UserLocTable.contentUri;
        } else {
            dstPath = SearchLocTable.contentUri;
        }
        for (int i = 0; i < len; ++i) {
            final LocDataBean bean = mLocList.get(i);
            final ContentValues values = new ContentValues();
            values.put("loc_id", bean.locId);
            values.put("loc_name", bean.locName);
            values.put("loc_detail", bean.locDetail);
            values.put("loc_address", bean.address);
            values.put("loc_city", bean.city);
            values.put("loc_province", bean.province);
            values.put("loc_country", bean.country);
            values.put("loc_cover", bean.picUrl);
            // lat and lng are copied exactly as the bean holds them, with no range check or
            // conversion.
            values.put("loc_lat", bean.lat);
            values.put("loc_lng", bean.lng);
            operations.add(ContentProviderOperation.newInsert(dstPath).withValues(values).build());
        }
        try {
            final ContentResolver resolver = context.getContentResolver();
            final ContentProviderResult[] results = resolver.applyBatch(TopListContract.authority, operations);
            if (results != null && results.length > 0) {
                Logger.log("AppProviderHelper", "results.length = " + results.length);
                return true;
            }
        }
        catch (RemoteException e) {
            Logger.log("AppProviderHelper", "", e);
            return false;
        }
        catch (OperationApplicationException e2) {
            Logger.log("AppProviderHelper", "", e2);
            return false;
        }
        return false;
    }

    public interface UserStandardType
    {
    }
}
