package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One delivery address, as the three lines the address list shows.
 */
public class AddressInfoBean implements Parcelable {
    @SerializedName("first_line")
    public String firstLine;
    @SerializedName("second_line")
    public String secondLine;
    @SerializedName("third_line")
    public String thirdLine;

    public AddressInfoBean() {
    }

    public AddressInfoBean(Parcel in) {
        firstLine = in.readString();
        secondLine = in.readString();
        thirdLine = in.readString();
    }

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
        return firstLine + " " + secondLine + " " + thirdLine + " ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(firstLine);
        out.writeString(secondLine);
        out.writeString(thirdLine);
    }
}
