/*
 * Rebuilds a RecommendBean through its Parcel constructor and allocates RecommendBean arrays of
 * the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendBeanCreator implements Parcelable.Creator<RecommendBean> {
    @Override
    public final RecommendBean createFromParcel(Parcel source) {
        return new RecommendBean(source);
    }

    @Override
    public final RecommendBean[] newArray(int size) {
        return new RecommendBean[size];
    }
}
