/*
 * Turns a Parcel into a RankingCatInfoBean by handing it to that class's Parcel constructor, and
 * allocates RankingCatInfoBean arrays of the requested size for unparceling.
 */
package com.android.toplist.bean;

import android.os.Parcel;

//必须定义
final class RankingCatInfoBeanCreator implements android.os.Parcelable.Creator<RankingCatInfoBean> {
    @Override
    public final RankingCatInfoBean createFromParcel(Parcel source) {
        return new RankingCatInfoBean(source);
    }

    @Override
    public final RankingCatInfoBean[] newArray(int size) {
        return new RankingCatInfoBean[size];
    }
}
