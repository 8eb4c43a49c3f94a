/*
 * Parcelable holder of four PriceItem values: gold, points, retail and special. The public
 * no-argument constructor leaves all four null and there are no setters.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Price implements Parcelable {

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    private PriceItem gold;
    private PriceItem points;
    private PriceItem retail;
    private PriceItem special;

    public Price() {
    }

    public PriceItem getGold() {
        return gold;
    }

    public PriceItem getPoints() {
        return points;
    }

    public PriceItem getRetail() {
        return retail;
    }

    public PriceItem getSpecial() {
        return special;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the items in the fixed order gold, points, retail, special, and the Parcel
     * constructor reads them back in that order, so reordering either side mixes up the prices.
     * writeParcelable records each item's class, so a null item is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(gold, flags);
        dest.writeParcelable(points, flags);
        dest.writeParcelable(retail, flags);
        dest.writeParcelable(special, flags);
    }

    /**
     * PriceItem's class loader lets the parcel find the PriceItem class when recreating each item.
     */
    protected Price(Parcel in) {
        this.gold = in.readParcelable(PriceItem.class.getClassLoader());
        this.points = in.readParcelable(PriceItem.class.getClassLoader());
        this.retail = in.readParcelable(PriceItem.class.getClassLoader());
        this.special = in.readParcelable(PriceItem.class.getClassLoader());
    }


}
