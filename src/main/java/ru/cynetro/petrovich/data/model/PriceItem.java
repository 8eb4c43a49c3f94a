/*
 * One price as a float amount plus its ready-made display string, parcelable so Price can nest it
 * inside its own parcel.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceItem implements Parcelable {

    public static final Creator<PriceItem> CREATOR = new Creator<PriceItem>() {
        @Override
        public PriceItem createFromParcel(Parcel in) {
            return new PriceItem(in);
        }

        @Override
        public PriceItem[] newArray(int size) {
            return new PriceItem[size];
        }
    };

    private String formatted;
    private float raw;

    public PriceItem() {
    }

    public String getFormatted() {
        return formatted;
    }

    public float getRaw() {
        return raw;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The float is written before the string, which is the reverse of the field declarations. The
     * Parcel constructor must read in this same order, raw then formatted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(raw);
        dest.writeString(formatted);
    }

    protected PriceItem(Parcel in) {
        this.raw = in.readFloat();
        this.formatted = in.readString();
    }


}
