/*
 * Turns a Parcel into a PhoneLoginDataBean by handing it to that class's Parcel constructor, and
 * allocates PhoneLoginDataBean arrays of the requested size for unparceling.
 */
package com.android.toplist.bean;

import android.os.Parcel;

// 必须定义
final class PhoneLoginDataBeanCreator implements android.os.Parcelable.Creator<PhoneLoginDataBean> {
    @Override
    public final PhoneLoginDataBean createFromParcel(Parcel source) {
        return new PhoneLoginDataBean(source);
    }

    @Override
    public final PhoneLoginDataBean[] newArray(int size) {
        return new PhoneLoginDataBean[size];
    }
}
