/*
 * A Parcelable with no state: it writes nothing to the parcel and reads nothing back, so each
 * unparcelled copy is simply a fresh empty instance.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderMapInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public OrderMapInfo() {
    }

    /**
     * Consumes no bytes, matching the empty writeToParcel.
     */
    protected OrderMapInfo(Parcel in) {
    }

    public static final Parcelable.Creator<OrderMapInfo> CREATOR = new Parcelable.Creator<OrderMapInfo>() {
        @Override
        public OrderMapInfo createFromParcel(Parcel source) {
            return new OrderMapInfo(source);
        }

        @Override
        public OrderMapInfo[] newArray(int size) {
            return new OrderMapInfo[size];
        }
    };
}
