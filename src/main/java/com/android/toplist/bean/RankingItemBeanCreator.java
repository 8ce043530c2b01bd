/*
 * Rebuilds a RankingItemBean through its Parcel constructor and allocates RankingItemBean arrays
 * of the size the Parcel asks for.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class RankingItemBeanCreator implements Parcelable.Creator<RankingItemBean> {
    @Override
    public final RankingItemBean createFromParcel(Parcel source) {
        return new RankingItemBean(source);
    }

    @Override
    public final RankingItemBean[] newArray(int size) {
        return new RankingItemBean[size];
    }
}
