/*
 * Rebuilds a FansCareBean through its Parcel constructor and allocates FansCareBean arrays of the
 * requested size.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FansCareBeanCreator implements Parcelable.Creator<FansCareBean> {
    @Override
    public final FansCareBean createFromParcel(Parcel source) {
        return new FansCareBean(source);
    }

    @Override
    public final FansCareBean[] newArray(int size) {
        return new FansCareBean[size];
    }
}
