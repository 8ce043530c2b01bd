/*
 * Describes one store entry that Gson parses from JSON using the SerializedName keys, and passes
 * between Android components as a Parcelable. The Parcel constructor reads the six string fields
 * in exactly the order writeToParcel writes them, and toString joins the same six with spaces.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

/*
        "id":"商家id",
        "title":"标题",
        "pic_url":"...",
        "unit_price":"价格",
        "link":"商家链接"
        "isdingding":"推荐"
*/
public class StoreBean implements Parcelable, ICursorCreator {
    /**
     * This field is private, so it is filled by Gson or by the Parcel constructor and read back
     * only inside this class.
     */
    @SerializedName("id")
    private String storeId;

    @SerializedName("title")
    public String title;

    @SerializedName("pic_url")
    public String picUrl;

    @SerializedName("unit_price")
    public String unitPrice;

    @SerializedName("link")
    public String link;

    @SerializedName("isdingding")
    public String isDingding;

    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    /**
     * Android looks this field up by name when it unparcels a StoreBean.
     */
    public static final Creator<StoreBean> CREATOR = new StoreBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new StoreBean();
    }

    public StoreBean() {
        super();
    }

    public StoreBean(Parcel in) {
        storeId = in.readString();
        title = in.readString();
        picUrl = in.readString();
        unitPrice = in.readString();
        link = in.readString();
        isDingding = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints six values separated by single spaces, with no trailing space after isDingding. A
        // null field appears as null.
        StringBuilder delbean = new StringBuilder();
        delbean.append(storeId).append(" ");
        delbean.append(title).append(" ");
        delbean.append(picUrl).append(" ");
        delbean.append(unitPrice).append(" ");
        delbean.append(link).append(" ");
        delbean.append(isDingding);
        return delbean.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(storeId);
        dest.writeString(title);
        dest.writeString(picUrl);
        dest.writeString(unitPrice);
        dest.writeString(link);
        dest.writeString(isDingding);
    }

}
