/*
 * Stock remaining under one base title. Product keeps a list of these and writes them into its
 * parcel.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductRemainCount implements Parcelable {

    public static final Creator<ProductRemainCount> CREATOR = new Creator<ProductRemainCount>() {
        @Override
        public ProductRemainCount createFromParcel(Parcel in) {
            return new ProductRemainCount(in);
        }

        @Override
        public ProductRemainCount[] newArray(int size) {
            return new ProductRemainCount[size];
        }
    };

    private String baseTitle;
    private float remains;

    public ProductRemainCount() {
    }

    public String getBaseTitle() {
        return baseTitle;
    }

    /**
     * Rounds the stored float to the nearest int with Math.round, where halves round up: 2.5 gives
     * 3, 2.4 gives 2 and -2.5 gives -2.
     */
    public int getRemains() {
        return Math.round(remains);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries the raw float, not the rounded value, so rounding happens only when
     * getRemains is called.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseTitle);
        dest.writeFloat(remains);
    }

    protected ProductRemainCount(Parcel in) {
        this.baseTitle = in.readString();
        this.remains = in.readFloat();
    }
}
