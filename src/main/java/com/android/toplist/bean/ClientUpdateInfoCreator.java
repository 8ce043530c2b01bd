/*
 * Rebuilds ClientUpdateInfo from a Parcel by calling its Parcel constructor; newArray returns an
 * array of the given length with every slot null.
 */
package com.android.toplist.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ClientUpdateInfoCreator implements Parcelable.Creator<ClientUpdateInfo> {
    @Override
    public final ClientUpdateInfo createFromParcel(Parcel source) {
        return new ClientUpdateInfo(source);
    }

    @Override
    public final ClientUpdateInfo[] newArray(int size) {
        return new ClientUpdateInfo[size];
    }
}
