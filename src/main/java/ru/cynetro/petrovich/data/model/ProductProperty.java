/*
 * Title and value pair that Product uses for both its properties and its specifications lists. It
 * is parcelable so those lists can be written with writeTypedList.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductProperty implements Parcelable {

    public static final Creator<ProductProperty> CREATOR = new Creator<ProductProperty>() {
        @Override
        public ProductProperty createFromParcel(Parcel in) {
            return new ProductProperty(in);
        }

        @Override
        public ProductProperty[] newArray(int size) {
            return new ProductProperty[size];
        }
    };

    private String title;
    private String value;

    public ProductProperty() {
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The title is written before the value, and the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
    }

    protected ProductProperty(Parcel in) {
        this.title = in.readString();
        this.value = in.readString();
    }


}
