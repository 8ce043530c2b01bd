/*
 * Holds one brand as six strings and two long counters, filled by Gson through the SerializedName
 * keys and passed on as a Parcelable. The Parcel constructor reads the strings and then the two
 * longs in the same order writeToParcel writes them. Both must change together, since reordering
 * either one shifts every later field.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One brand. The first six fields are the columns of the brand tables (u_brand, s_brand).
 */
public class BrandDataBean implements Parcelable {
    @SerializedName("brand_id")
    public String brandId;
    @SerializedName("brand_title_ch")
    public String brandTitleCh;
    @SerializedName("brand_title_en")
    public String brandTitleEn;
    @SerializedName("brand_type")
    public String brandType;
    @SerializedName("brand_pic")
    public String brandPic;
    @SerializedName("brand_detail")
    public String brandDetail;
    /**
     * The counts are long, written with writeLong and read with readLong; changing the type in
     * only one of those places would misread the parcel.
     */
    @SerializedName("favor_count")
    public long favorCount;
    @SerializedName("share_count")
    public long shareCount;

    public BrandDataBean() {
    }

    public BrandDataBean(Parcel in) {
        brandId = in.readString();
        brandTitleCh = in.readString();
        brandTitleEn = in.readString();
        brandType = in.readString();
        brandPic = in.readString();
        brandDetail = in.readString();
        favorCount = in.readLong();
        shareCount = in.readLong();
    }

    /**
     * CREATOR must stay public static under this exact name for Parcel to find it.
     */
    public static final Parcelable.Creator<BrandDataBean> CREATOR = new Parcelable.Creator<BrandDataBean>() {
        @Override
        public BrandDataBean createFromParcel(Parcel in) {
            return new BrandDataBean(in);
        }

        @Override
        public BrandDataBean[] newArray(int size) {
            return new BrandDataBean[size];
        }
    };

    /**
     * 0: no field here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(brandId);
        out.writeString(brandTitleCh);
        out.writeString(brandTitleEn);
        out.writeString(brandType);
        out.writeString(brandPic);
        out.writeString(brandDetail);
        out.writeLong(favorCount);
        out.writeLong(shareCount);
    }
}
