/*
 * Represents one daily entry, including a nested list of tag objects, which Gson parses from JSON;
 * the entry passes between Android components as a Parcelable. The Parcel constructor reads eight
 * strings, then the tag list, then header, and this mirrors writeToParcel step by step. A field
 * added to one side must therefore be added at the same position on the other.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/*日签"id",
        "title",
        "pic"
       "detail",
        "want_count",
        "day":"MM-dd"
        "ori_price"
        price":"best_key,key",
               "tags":[
        {"name":"今日潮品"},
        {"name":"情侣T恤"}
        }],*/
public class TodayBean implements Parcelable, ICursorCreator {

    @SerializedName("id")
    public String todayId;
    @SerializedName("title")
    public String title;
    @SerializedName("pic")
    public String pic;
    @SerializedName("detail")
    public String detail;
    @SerializedName("want_count")
    public String wantCount;
    @SerializedName("day")
    private String day;
    @SerializedName("ori_price")
    private String oriPrice;
    @SerializedName("price")
    private String price;
    /**
     * Each element is a TodayTagNameBean, which is itself Parcelable, so writeList can write it as
     * a Parcelable value.
     */
    @SerializedName("tags")
    public ArrayList<TodayTagNameBean> tags;
    @SerializedName("header")
    public String header;

    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    public static final Creator<TodayBean> CREATOR = new TodayBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new TodayBean();
    }

    public TodayBean() {
        super();
    }

    public TodayBean(Parcel in) {
        todayId = in.readString();
        title = in.readString();
        pic = in.readString();
        detail = in.readString();
        wantCount = in.readString();
        day = in.readString();
        oriPrice = in.readString();
        price = in.readString();
        // readArrayList needs a class loader to resolve the element classes stored in the parcel.
        // A list that was written as null reads back as null.
        tags = in.readArrayList(TodayBean.class.getClassLoader());
        header = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints only id, title and detail, each followed by a space.
        StringBuilder delbean = new StringBuilder();
        delbean.append(todayId).append(" ");
        delbean.append(title).append(" ");
        delbean.append(detail).append(" ");
        return delbean.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(todayId);
        dest.writeString(title);
        dest.writeString(pic);
        dest.writeString(detail);
        dest.writeString(wantCount);
        dest.writeString(day);
        dest.writeString(oriPrice);
        dest.writeString(price);
        dest.writeList(tags);
        dest.writeString(header);
    }

}
