/*
 * Parcelable pair of strings, tvorit and vinit, with getters only; writeToParcel and the Parcel
 * constructor carry both in the same order, and the Creator rebuilds instances through that
 * constructor.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UnitTitleStructure implements Parcelable {
    private String tvorit;
    private String vinit;

    public String getTvorit() {
        return tvorit;
    }

    public String getVinit() {
        return vinit;
    }

    /**
     * Leaves both strings null; in the code here they are set only by the Parcel constructor.
     */
    public UnitTitleStructure() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // tvorit is written first and vinit second, and UnitTitleStructure(Parcel) reads them in
        // that order; swapping one side would exchange the two values.
        parcel.writeString(this.tvorit);
        parcel.writeString(this.vinit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UnitTitleStructure(Parcel parcel) {
        this.tvorit = parcel.readString();
        this.vinit = parcel.readString();
    }

    public static final Parcelable.Creator<UnitTitleStructure> CREATOR = new Parcelable.Creator<UnitTitleStructure>() {
        @Override
        public UnitTitleStructure createFromParcel(Parcel source) {
            return new UnitTitleStructure(source);
        }

        @Override
        public UnitTitleStructure[] newArray(int size) {
            return new UnitTitleStructure[size];
        }
    };
}
