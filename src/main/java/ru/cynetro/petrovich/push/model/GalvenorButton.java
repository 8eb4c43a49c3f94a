/*
 * Holds one notification button (label, link and key) that Gson fills from the push's buttons JSON
 * by the keys in @SerializedName, and that can pass between Android components as a Parcelable.
 */
package ru.cynetro.petrovich.push.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GalvenorButton implements Parcelable {

    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;
    @SerializedName("uniqueKey")
    private String uniqueKey;

    public GalvenorButton() {}

    public String getText() {
        return text;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order text, url, uniqueKey must match the read order in the Parcel
        // constructor, since parcel strings are read back by position.
        parcel.writeString(text);
        parcel.writeString(url);
        parcel.writeString(uniqueKey);
    }

    protected GalvenorButton(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
        this.uniqueKey = in.readString();
    }

    public static final Creator<GalvenorButton> CREATOR = new Creator<GalvenorButton>() {
        @Override
        public GalvenorButton createFromParcel(Parcel parcel) {
            return new GalvenorButton(parcel);
        }

        @Override
        public GalvenorButton[] newArray(int size) {
            return new GalvenorButton[size];
        }
    };
}
