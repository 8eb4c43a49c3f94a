/*
 * Holds one address: a display title and coordinates read from JSON through Gson's serialized
 * names, plus a city id and house number set in code. It travels between Android components as a
 * Parcelable, and the StorIO resolvers in this package read and write its title and city id
 * directly through package-private fields.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable {

    /**
     * Type codes for telling where an address came from; nothing in this class reads them.
     */
    public final static int TYPE_HISTORY_ADDRESS = 0;
    public final static int TYPE_HINT_ADDRESS = 1;
    public final static int TYPE_NONE = 2;

    @SerializedName("address")
    String addressTitle;
    @SerializedName("coordinates")
    private Coordinates coordinates;
    String cityId;
    private String house;

    public String getAddress() {
        return addressTitle;
    }

    public String getCityId() {
        return cityId;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getHouse() {
        return house;
    }

    public void setAddress(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the title and coordinates are written, in this order, and the Parcel constructor must
     * read them back in the same order; cityId and house stay null on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(addressTitle);
        parcel.writeParcelable(coordinates, i);
    }

    public Address(String addressTitle, Coordinates coordinates) {
        this.addressTitle = addressTitle;
        this.coordinates = coordinates;
    }

    protected Address(Parcel in) {
        addressTitle = in.readString();
        coordinates = in.readParcelable(Coordinates.class.getClassLoader());
    }

    public Address() {
    }

}
