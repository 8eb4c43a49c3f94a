/*
 * Parcelable holder for four strings: acsUrl, paReq, termUrl and orderId. There are only getters,
 * so the values shown here are filled by the Parcel constructor; writeToParcel and that
 * constructor must use the same order, and the Creator rebuilds instances through it.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreeDSSecureData implements Parcelable{
    private String acsUrl;
    private String paReq;
    private String termUrl;
    private String orderId;

    public String getAcsUrl() {
        return acsUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaReq() {
        return paReq;
    }

    public String getTermUrl() {
        return termUrl;
    }

    /**
     * All four fields stay null when the object is built this way.
     */
    public ThreeDSSecureData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (acsUrl, paReq, termUrl, orderId) must match the read order in
        // ThreeDSSecureData(Parcel), because the parcel stores values by position, not by name.
        dest.writeString(this.acsUrl);
        dest.writeString(this.paReq);
        dest.writeString(this.termUrl);
        dest.writeString(this.orderId);
    }

    protected ThreeDSSecureData(Parcel in) {
        // writeString accepts null, and readString returns it as null, so missing values survive
        // the round trip.
        this.acsUrl = in.readString();
        this.paReq = in.readString();
        this.termUrl = in.readString();
        this.orderId = in.readString();
    }

    public static final Parcelable.Creator<ThreeDSSecureData> CREATOR = new Parcelable.Creator<ThreeDSSecureData>() {
        @Override
        public ThreeDSSecureData createFromParcel(Parcel source) {
            return new ThreeDSSecureData(source);
        }

        @Override
        public ThreeDSSecureData[] newArray(int size) {
            return new ThreeDSSecureData[size];
        }
    };
}
