/*
 * Builds ADInfoBean objects from a Parcel through its Parcel constructor, and allocates ADInfoBean
 * arrays for Android's Parcelable machinery.
 */
package com.android.toplist.bean;

import android.os.Parcel;

// 必须定义
final class ADInfoBeanCreator implements android.os.Parcelable.Creator<ADInfoBean> {
    @Override
    public final ADInfoBean createFromParcel(Parcel source) {
        return new ADInfoBean(source);
    }

    @Override
    public final ADInfoBean[] newArray(int size) {
        return new ADInfoBean[size];
    }
}
