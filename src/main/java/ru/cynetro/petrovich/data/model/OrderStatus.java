/*
 * Holds a status code together with its display title and color string, and can pass them between
 * Android components as a Parcelable.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderStatus implements Parcelable {
    /**
     * No setters exist; in this class the fields are assigned only by the parcel constructor, so
     * new OrderStatus() holds three nulls.
     */
    private String color;
    private String title;
    private String status;

    public OrderStatus() {
    }

    public String getColor() {
        return color;
    }

    public String getStatus() {
        return status;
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
        // The order color, title, status must match the reads in the parcel constructor.
        dest.writeString(this.color);
        dest.writeString(this.title);
        dest.writeString(this.status);
    }

    protected OrderStatus(Parcel in) {
        this.color = in.readString();
        this.title = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<OrderStatus> CREATOR = new Parcelable.Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel source) {
            return new OrderStatus(source);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };
}
