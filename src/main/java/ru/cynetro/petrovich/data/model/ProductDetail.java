/*
 * One block of a product's extended description: a content string plus a type marking it as a
 * title, a table or text. It is parcelable, so Product can include a list of these in its own
 * parcel.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductDetail implements Parcelable {

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };
    private String content;
    private DetailsType type;

    public ProductDetail(String content, DetailsType type) {
        this.content = content;
        this.type = type;
    }


    public enum DetailsType {
        @SerializedName("title") TITLE,
        @SerializedName("table") TABLE,
        @SerializedName("text") TEXT,
    }

    public String getContent() {
        return content;
    }

    public DetailsType getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Content goes first, then the enum through writeSerializable. The Parcel constructor reads
     * them in that order and casts the readSerializable result back to DetailsType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeSerializable(type);
    }

    protected ProductDetail(Parcel in) {
        this.content = in.readString();
        this.type = (DetailsType) in.readSerializable();
    }
}
