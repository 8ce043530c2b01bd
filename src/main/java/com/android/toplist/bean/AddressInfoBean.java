/*
 * Holds one delivery address as fourteen strings, filled by Gson from the snake_case keys in the
 * SerializedName annotations and passed between components as a Parcelable. The Parcel constructor
 * reads the strings in exactly the order writeToParcel writes them. A field added, removed or
 * moved in one must change the same way in the other, or every later field is read into the wrong
 * slot.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One delivery address: the three lines the address list shows, and the fields the address form
 * edits (the names order_addr takes in and sends back).
 */
public class AddressInfoBean implements Parcelable {
    @SerializedName("first_line")
    public String firstLine;
    @SerializedName("second_line")
    public String secondLine;
    @SerializedName("third_line")
    public String thirdLine;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("name")
    public String name;
    @SerializedName("cell")
    public String cell;
    @SerializedName("post_code")
    public String postCode;
    @SerializedName("province")
    public String province;
    @SerializedName("province_id")
    public String provinceId;
    @SerializedName("city")
    public String city;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("district")
    public String district;
    @SerializedName("district_id")
    public String districtId;
    @SerializedName("address")
    public String address;

    public AddressInfoBean() {
    }

    public AddressInfoBean(Parcel in) {
        firstLine = in.readString();
        secondLine = in.readString();
        thirdLine = in.readString();
        addressId = in.readString();
        name = in.readString();
        cell = in.readString();
        postCode = in.readString();
        province = in.readString();
        provinceId = in.readString();
        city = in.readString();
        cityId = in.readString();
        district = in.readString();
        districtId = in.readString();
        address = in.readString();
    }

    /**
     * Required by Parcelable under the name CREATOR; the framework uses it to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AddressInfoBean> CREATOR = new Parcelable.Creator<AddressInfoBean>() {
        @Override
        public AddressInfoBean createFromParcel(Parcel in) {
            return new AddressInfoBean(in);
        }

        @Override
        public AddressInfoBean[] newArray(int size) {
            return new AddressInfoBean[size];
        }
    };

    @Override
    public String toString() {
        // Joins the three display lines with single spaces and adds a trailing space; a null line
        // appears as the text null, as Java string concatenation does.
        return firstLine + " " + secondLine + " " + thirdLine + " ";
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(firstLine);
        out.writeString(secondLine);
        out.writeString(thirdLine);
        out.writeString(addressId);
        out.writeString(name);
        out.writeString(cell);
        out.writeString(postCode);
        out.writeString(province);
        out.writeString(provinceId);
        out.writeString(city);
        out.writeString(cityId);
        out.writeString(district);
        out.writeString(districtId);
        out.writeString(address);
    }
}
