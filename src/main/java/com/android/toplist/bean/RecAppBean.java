package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recommended app of recinfo. No reader takes a value from it; it is Parcelable because
 * GetAppRecResponse writes its list into a Parcel.
 */
public class RecAppBean implements Parcelable {
    public RecAppBean() {
    }

    public RecAppBean(Parcel in) {
    }

    public static final Parcelable.Creator<RecAppBean> CREATOR = new Parcelable.Creator<RecAppBean>() {
        @Override
        public RecAppBean createFromParcel(Parcel in) {
            return new RecAppBean(in);
        }

        @Override
        public RecAppBean[] newArray(int size) {
            return new RecAppBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
