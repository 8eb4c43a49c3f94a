/*
 * Response wrapper that maps the JSON "list" array to BaseWithMissedProducts entries and is
 * Parcelable, so Android components can pass it between them. writeToParcel writes the one list,
 * and the Parcel constructor reads it back. CREATOR is the hook the Android framework uses to call
 * that constructor and to allocate typed arrays.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.BaseWithMissedProducts;

public class BasesWithMissedProductsData implements Parcelable {

    @SerializedName("list")
    private List<BaseWithMissedProducts> baseWithMissedProducts = new ArrayList<>();

    public List<BaseWithMissedProducts> getBaseWithMissedProducts() {
        return baseWithMissedProducts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.baseWithMissedProducts);
    }

    public BasesWithMissedProductsData() {
    }

    protected BasesWithMissedProductsData(Parcel in) {
        // readList adds items into an existing list, so a fresh list is created first. The
        // BaseWithMissedProducts class loader lets the parcel rebuild each element.
        this.baseWithMissedProducts = new ArrayList<BaseWithMissedProducts>();
        in.readList(this.baseWithMissedProducts, BaseWithMissedProducts.class.getClassLoader());
    }

    public static final Parcelable.Creator<BasesWithMissedProductsData> CREATOR = new Parcelable.Creator<BasesWithMissedProductsData>() {
        @Override
        public BasesWithMissedProductsData createFromParcel(Parcel source) {
            return new BasesWithMissedProductsData(source);
        }

        @Override
        public BasesWithMissedProductsData[] newArray(int size) {
            return new BasesWithMissedProductsData[size];
        }
    };
}
