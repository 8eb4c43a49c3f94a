/*
 * Describes a delivery zone as Gson reads it from JSON: an id, a color string, a price, and two
 * lists of Coordinates, one under the key polygon and one under hole. It also travels between
 * Android components as a Parcelable, writing and reading its five fields in one fixed order.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeliveryArea implements Parcelable {

    @SerializedName(value = "color")
    private String color;

    /**
     * Initialised empty, so an area whose JSON lacks the key still returns a list rather than
     * null.
     */
    @SerializedName(value = "hole")
    private List<Coordinates> holes = new ArrayList<>();

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "polygon")
    private List<Coordinates> polygons = new ArrayList<>();

    @SerializedName(value = "price")
    private float price;

    public String getColor() {
        return color;
    }

    public List<Coordinates> getHoles() {
        return holes;
    }

    public String getId() {
        return id;
    }

    public List<Coordinates> getPolygons() {
        return polygons;
    }

    public float getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        // writeTypedList requires Coordinates to be Parcelable; a null list is written as a
        // marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.holes);
        dest.writeString(this.id);
        dest.writeTypedList(this.polygons);
        dest.writeFloat(this.price);
    }

    public DeliveryArea() {
    }

    protected DeliveryArea(Parcel in) {
        this.color = in.readString();
        // Reads must follow the write order exactly, since the parcel carries no field names.
        this.holes = in.createTypedArrayList(Coordinates.CREATOR);
        this.id = in.readString();
        this.polygons = in.createTypedArrayList(Coordinates.CREATOR);
        this.price = in.readFloat();
    }

    public static final Parcelable.Creator<DeliveryArea> CREATOR = new Parcelable.Creator<DeliveryArea>() {
        @Override
        public DeliveryArea createFromParcel(Parcel source) {
            return new DeliveryArea(source);
        }

        @Override
        public DeliveryArea[] newArray(int size) {
            return new DeliveryArea[size];
        }
    };
}
