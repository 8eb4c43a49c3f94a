/*
 * Holds a count, a sum and a weight, and passes them between Android components as a Parcelable.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EstimateTotals implements Parcelable {

    private int count;
    /**
     * As a float, sum keeps about seven significant digits; for example, 123456.78 is stored as
     * 123456.78125.
     */
    private float sum;
    /**
     * No setter exists; inside this class weight is assigned only by the parcel constructor, so a
     * new instance reports 0.
     */
    private float weight;

    public int getCount() {
        return count;
    }

    public float getSum() {
        return sum;
    }

    public float getWeight() {
        return weight;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSum(float sum) {
        this.sum = sum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order int, float, float must match the reads in the parcel constructor.
        dest.writeInt(this.count);
        dest.writeFloat(this.sum);
        dest.writeFloat(this.weight);
    }

    public EstimateTotals() {
    }

    protected EstimateTotals(Parcel in) {
        this.count = in.readInt();
        this.sum = in.readFloat();
        this.weight = in.readFloat();
    }

    public static final Parcelable.Creator<EstimateTotals> CREATOR = new Parcelable.Creator<EstimateTotals>() {
        @Override
        public EstimateTotals createFromParcel(Parcel source) {
            return new EstimateTotals(source);
        }

        @Override
        public EstimateTotals[] newArray(int size) {
            return new EstimateTotals[size];
        }
    };
}
