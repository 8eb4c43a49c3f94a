/*
 * Carries a title and an external id between Android components; the fields have no setters, so
 * they are filled only from a Parcel or by reflective deserialization.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssocBundle implements Parcelable {

    private String title;
    private String externalId;

    protected AssocBundle(Parcel in) {
        title = in.readString();
        externalId = in.readString();
    }

    public AssocBundle() {
    }

    public String getExternalId() {
        return externalId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title then externalId; the Parcel constructor reads them in that same order, and
     * swapping either side would swap the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(externalId);
    }

    public static final Creator<AssocBundle> CREATOR = new Creator<AssocBundle>() {
        @Override
        public AssocBundle createFromParcel(Parcel in) {
            return new AssocBundle(in);
        }

        @Override
        public AssocBundle[] newArray(int size) {
            return new AssocBundle[size];
        }
    };
}
