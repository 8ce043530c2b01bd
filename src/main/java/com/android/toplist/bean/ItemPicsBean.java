/*
 * Holds one picture of an item with its size and three lists of tag entries. It can be filled by
 * Gson from JSON keys such as item_pic and item_brand, read from a Parcel, or built from a
 * database row. When built from a row, it reads the picture columns and then queries the tag table
 * through the application's content resolver for rows with the same item_id and pic_index. Each
 * tag is sorted into the brand, location or price list by its prop_type column. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two methods must
 * change together.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.TopListApplication;
import com.android.toplist.provider.BeanCursor;
import com.android.toplist.provider.ICursorCreator;
import com.android.toplist.provider.TagTable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemPicsBean implements Parcelable, ICursorCreator {
    /**
     * Shared instance with null strings, zero sizes and empty lists, usable as a prototype
     * wherever an ICursorCreator is needed, in the same way ItemBrandLocPriceBean.EMPTY is passed
     * to BeanCursor below.
     */
    public static final ItemPicsBean EMPTY = new ItemPicsBean();

    @SerializedName("item_pic")
    public String picUrl;
    @SerializedName("pic_width")
    public int picWidth;
    @SerializedName("pic_height")
    public int picHeight;
    @SerializedName("item_brand")
    public ArrayList<ItemBrandLocPriceBean> brandList = new ArrayList<ItemBrandLocPriceBean>();
    @SerializedName("item_loc")
    public ArrayList<ItemBrandLocPriceBean> locList = new ArrayList<ItemBrandLocPriceBean>();
    @SerializedName("item_price")
    public ArrayList<ItemBrandLocPriceBean> priceList = new ArrayList<ItemBrandLocPriceBean>();

    @SerializedName("item_id")
    public String itemId;

    @SerializedName("pic_index")
    private int picIndex;

    public ItemPicsBean() {
    }

    public ItemPicsBean(Parcel in) {
        picUrl = in.readString();
        picWidth = in.readInt();
        picHeight = in.readInt();
        // The element class's loader lets the list's ItemBrandLocPriceBean entries be recreated,
        // and the lists are read in the brand, location, price order that writeToParcel uses.
        brandList = in.readArrayList(ItemBrandLocPriceBean.class.getClassLoader());
        locList = in.readArrayList(ItemBrandLocPriceBean.class.getClassLoader());
        priceList = in.readArrayList(ItemBrandLocPriceBean.class.getClassLoader());
        itemId = in.readString();
        picIndex = in.readInt();
    }

    public static final Creator<ItemPicsBean> CREATOR = new ItemPicsBeanCreator();

    /**
     * Reads the row the cursor is currently positioned on; the caller is responsible for moving
     * the cursor before each call.
     */
    private static ItemPicsBean buildFromCursor(Cursor cur) {
        ItemPicsBean bean = new ItemPicsBean();
        bean.picUrl = cur.getString(cur.getColumnIndex("pic_url"));
        bean.picWidth = cur.getInt(cur.getColumnIndex("pic_width"));
        bean.picHeight = cur.getInt(cur.getColumnIndex("pic_height"));
        bean.itemId = cur.getString(cur.getColumnIndex("item_id"));
        bean.picIndex = cur.getInt(cur.getColumnIndex("pic_index"));

        // Binds itemId and picIndex as string arguments, so item "42" with picture index 0 selects
        // tag rows with item_id "42" and pic_index "0".
        Cursor childCur = TopListApplication.appContext.getContentResolver().query(TagTable.contentUri, null,
                "item_id=? and pic_index=?",
                new String[] {
                        bean.itemId, String.valueOf(bean.picIndex)
                }, null);
        // Wraps the tag cursor so that each row can be turned into an ItemBrandLocPriceBean
        // through getBean.
        BeanCursor<ItemBrandLocPriceBean> childBeanCur = new BeanCursor<ItemBrandLocPriceBean>(childCur,
                ItemBrandLocPriceBean.EMPTY);

        try {
            if (childBeanCur.moveToFirst()) {
                do {
                    ItemBrandLocPriceBean item = childBeanCur.getBean();
                    // prop_type 1 goes to brands, 2 to locations and 3 to prices; a row with any
                    // other value is read but not kept.
                    int type = childBeanCur.getInt(childBeanCur.getColumnIndex("prop_type"));

                    switch (type) {
                        case 1:
                            bean.brandList.add(item);
                            break;
                        case 2:
                            bean.locList.add(item);
                            break;

                        case 3:
                            bean.priceList.add(item);
                            break;
                        default:
                            break;
                    }

                } while (childBeanCur.moveToNext());
            }

        } finally {
            // The close is in finally so it runs even when reading a tag row throws.
            childBeanCur.close();
        }

        return bean;
    }

    @Override
    public final Object fromCursor(Cursor cur) {
        // Exposes the private builder through the ICursorCreator interface.
        return buildFromCursor(cur);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(picUrl).append(" ");
        sb.append(picWidth).append(" ");
        sb.append(picHeight).append(" ");
        sb.append(brandList).append(" ");
        sb.append(locList).append(" ");
        sb.append(priceList).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes in the same order the Parcel constructor reads; inserting a field in only one of
        // the two methods shifts every later value.
        out.writeString(picUrl);
        out.writeInt(picWidth);
        out.writeInt(picHeight);
        out.writeList(brandList);
        out.writeList(locList);
        out.writeList(priceList);
        out.writeString(itemId);
        out.writeInt(picIndex);
    }
}
