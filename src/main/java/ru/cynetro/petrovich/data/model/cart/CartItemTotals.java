/*
 * Holds the sum and weight totals of one cart item and implements Parcelable, so it can be carried
 * in a Bundle or Intent between Android components.
 */
package ru.cynetro.petrovich.data.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class CartItemTotals implements Parcelable {
    private float sum;
    private float weight;

    public CartItemTotals() {
    }

    public float getSum() {
        return sum;
    }

    public float getWeight() {
        return weight;
    }

    // Parcelling part


    protected CartItemTotals(Parcel in) {
        // Reads in the same order that writeToParcel writes, sum then weight. Changing one order
        // without the other swaps the two values.
        sum = in.readFloat();
        weight = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(sum);
        dest.writeFloat(weight);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    public static final Creator<CartItemTotals> CREATOR = new Creator<CartItemTotals>() {
        @Override
        public CartItemTotals createFromParcel(Parcel in) {
            return new CartItemTotals(in);
        }

        @Override
        public CartItemTotals[] newArray(int size) {
            return new CartItemTotals[size];
        }
    };
}
