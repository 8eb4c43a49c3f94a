/*
 * Pairs a Product with two float amounts, read by Gson from the JSON keys amountInBase and
 * amountInCart, and passes all three between Android components as a Parcelable.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MissedProduct implements Parcelable {

    @SerializedName(value = "amountInBase")
    private float amountInBase;
    @SerializedName(value = "amountInCart")
    private float amountInCart;
    @SerializedName(value = "product")
    private Product product;

    public float getAmountInBase() {
        return amountInBase;
    }

    public float getAmountInCart() {
        return amountInCart;
    }

    public Product getProduct() {
        return product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.amountInBase);
        dest.writeFloat(this.amountInCart);
        // writeParcelable records the Product's class name before its data; a null product is
        // written as null and read back as null.
        dest.writeParcelable(this.product, flags);
    }

    public MissedProduct() {
    }

    protected MissedProduct(Parcel in) {
        this.amountInBase = in.readFloat();
        this.amountInCart = in.readFloat();
        // Product's class loader is passed so the nested Product can be found when the parcel is
        // read; the reads follow the write order.
        this.product = in.readParcelable(Product.class.getClassLoader());
    }

    public static final Parcelable.Creator<MissedProduct> CREATOR = new Parcelable.Creator<MissedProduct>() {
        @Override
        public MissedProduct createFromParcel(Parcel source) {
            return new MissedProduct(source);
        }

        @Override
        public MissedProduct[] newArray(int size) {
            return new MissedProduct[size];
        }
    };
}
