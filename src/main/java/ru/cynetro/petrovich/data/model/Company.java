/*
 * Carries a company's id, title and two further string codes, filled by Gson from the JSON keys
 * named in the annotations or restored from an Android Parcel. The class has getters but no
 * setters, so values arrive only through Gson or a parcel.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Company implements Parcelable {

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "iec")
    private String iec;
    @SerializedName(value = "itn")
    private String itn;
    @SerializedName(value = "title")
    private String title;

    public String getId() {
        return id;
    }

    public String getIec() {
        return iec;
    }

    public String getItn() {
        return itn;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in this order, and the parcel constructor must read them
        // back in the same order or the fields swap.
        dest.writeString(this.id);
        dest.writeString(this.iec);
        dest.writeString(this.itn);
        dest.writeString(this.title);
    }

    /**
     * Leaves all four fields null.
     */
    public Company() {
    }

    protected Company(Parcel in) {
        this.id = in.readString();
        this.iec = in.readString();
        this.itn = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
}
