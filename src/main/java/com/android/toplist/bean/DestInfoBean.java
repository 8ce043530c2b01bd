/*
 * Holds one destination that Gson decodes from JSON through the SerializedName keys, and passes it
 * between components as a Parcelable. The Parcel constructor reads name, detail, favorCount,
 * shareCount and then brands, in the same order writeToParcel writes them, so both sides must
 * change together or every later field is misread.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One destination with its counts and the brands found there.
 */
public class DestInfoBean implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("detail")
    public String detail;
    @SerializedName("favor_count")
    public long favorCount;
    @SerializedName("share_count")
    public long shareCount;
    @SerializedName("brands")
    public ArrayList<DestBrandDataBean> brands;

    public DestInfoBean() {
    }

    @SuppressWarnings("unchecked")
    public DestInfoBean(Parcel in) {
        name = in.readString();
        detail = in.readString();
        favorCount = in.readLong();
        shareCount = in.readLong();
        // readArrayList needs DestBrandDataBean's class loader to rebuild the items that writeList
        // wrote; the returned raw list is cast unchecked, hence the suppression.
        brands = in.readArrayList(DestBrandDataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DestInfoBean> CREATOR = new Parcelable.Creator<DestInfoBean>() {
        @Override
        public DestInfoBean createFromParcel(Parcel in) {
            return new DestInfoBean(in);
        }

        @Override
        public DestInfoBean[] newArray(int size) {
            return new DestInfoBean[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out detail and brands.
        return name + " " + favorCount + " " + shareCount + " ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(detail);
        out.writeLong(favorCount);
        out.writeLong(shareCount);
        out.writeList(brands);
    }
}
