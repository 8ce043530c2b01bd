/*
 * Describes a location parsed by Gson: id, name, detail, currency, address parts, latitude and
 * longitude, and a picture URL, all kept as strings. It passes through a Parcel as eleven strings.
 * The Parcel constructor and writeToParcel both use the order id, name, detail, currency, address,
 * city, province, country, picUrl, lat, lng, which differs from the field declaration order. A new
 * field must therefore be added at the same position in both methods.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

public class LocDataBean implements Parcelable, ICursorCreator {
    @SerializedName("id")
    public String locId;
    @SerializedName("name")
    public String locName;
    @SerializedName("detail")
    public String locDetail;
    @SerializedName("currency")
    private String currency;
    @SerializedName("address")
    public String address;
    @SerializedName("city")
    public String city;
    @SerializedName("province")
    public String province;
    @SerializedName("country")
    public String country;
    /**
     * Latitude and longitude are kept as the strings received, so any numeric use requires parsing
     * by the caller.
     */
    @SerializedName("lat")
    public String lat;
    @SerializedName("lng")
    public String lng;
    @SerializedName("pic")
    public String picUrl;

    public LocDataBean() {
    }

    public LocDataBean(Parcel in) {
        locId = in.readString();
        locName = in.readString();
        locDetail = in.readString();
        currency = in.readString();
        address = in.readString();
        city = in.readString();
        province = in.readString();
        country = in.readString();
        // picUrl comes before lat and lng here to match the write order.
        picUrl = in.readString();
        lat = in.readString();
        lng = in.readString();
    }

    public static final Creator<LocDataBean> CREATOR = new LocDataBeanCreator();

    @Override
    public final Object fromCursor(Cursor cur) {
        // The cursor is not read; every field of the returned bean is null.
        LocDataBean bean = new LocDataBean();
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The text covers the fields from id through province only.
        StringBuilder sb = new StringBuilder();
        sb.append(locId).append(" ");
        sb.append(locName).append(" ");
        sb.append(locDetail).append(" ");
        sb.append(currency).append(" ");
        sb.append(address).append(" ");
        sb.append(city).append(" ");
        sb.append(province).append(" ");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(locId);
        out.writeString(locName);
        out.writeString(locDetail);
        out.writeString(currency);
        out.writeString(address);
        out.writeString(city);
        out.writeString(province);
        out.writeString(country);
        out.writeString(picUrl);
        out.writeString(lat);
        out.writeString(lng);
    }
}
