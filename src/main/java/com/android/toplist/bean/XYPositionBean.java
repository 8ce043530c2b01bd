/*
 * Holds an x and y coordinate pair that Gson parses from the x and y JSON keys, and passes between
 * Android components as a Parcelable written and read as two ints with x first.
 */
package com.android.toplist.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.toplist.provider.ICursorCreator;
import com.google.gson.annotations.SerializedName;

/*{
        "x":0,
        "y":0
        },*/
public class XYPositionBean implements Parcelable, ICursorCreator {
    @SerializedName("x")
    public int xPosition;
    @SerializedName("y")
    public int yPosition;

    @Override
    public final Object fromCursor(Cursor cursor) {
        return null;
    }

    public static final Creator<XYPositionBean> CREATOR = new XYPositionBeanCreator();

    // Instantiated once when the class is loaded
    static {
        new XYPositionBean();
    }

    public XYPositionBean() {
        super();
    }

    /**
     * Reads x, then y, matching writeToParcel; swapping them would transpose the point.
     */
    public XYPositionBean(Parcel in) {
        xPosition = in.readInt();
        yPosition = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // For example, x 10 and y 20 give "10 20 ".
        StringBuilder delbean = new StringBuilder();
        delbean.append(xPosition).append(" ");
        delbean.append(yPosition).append(" ");
        return delbean.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(xPosition);
        dest.writeInt(yPosition);
    }

}
