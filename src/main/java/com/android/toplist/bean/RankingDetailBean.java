package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a ranking's rank_items. No reader takes a value from it; it is Parcelable because
 * RankingItemBean writes its list into a Parcel.
 */
public class RankingDetailBean implements Parcelable {
    public RankingDetailBean() {
    }

    public RankingDetailBean(Parcel in) {
    }

    public static final Parcelable.Creator<RankingDetailBean> CREATOR = new Parcelable.Creator<RankingDetailBean>() {
        @Override
        public RankingDetailBean createFromParcel(Parcel in) {
            return new RankingDetailBean(in);
        }

        @Override
        public RankingDetailBean[] newArray(int size) {
            return new RankingDetailBean[size];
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
