/*
 * Parcelable record of one service in a history entry: the nested SpecialTermAndService, a price
 * and a free-text comment. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, and the Creator rebuilds instances through that constructor.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceInHistory implements Parcelable {

    private SpecialTermAndService specialTermAndService;
    private float price;
    private String comment;

    public ServiceInHistory() {
    }

    public String getComment() {
        return comment;
    }

    public float getPrice() {
        return price;
    }

    public SpecialTermAndService getSpecialTermAndService() {
        return specialTermAndService;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSpecialTermAndService(SpecialTermAndService specialTermAndService) {
        this.specialTermAndService = specialTermAndService;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here (service, price, comment) must match the reads in
        // ServiceInHistory(Parcel); a mismatch shifts every later value.
        parcel.writeParcelable(this.specialTermAndService, i);
        parcel.writeFloat(this.price);
        parcel.writeString(this.comment);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    protected ServiceInHistory(Parcel parcel) {
        // readParcelable needs a class loader that can find SpecialTermAndService, because
        // writeParcelable stores the class name ahead of the object's fields.
        this.specialTermAndService = parcel.readParcelable(SpecialTermAndService.class.getClassLoader());
        this.price = parcel.readFloat();
        this.comment = parcel.readString();
    }

    public static final Parcelable.Creator<ServiceInHistory> CREATOR = new Parcelable.Creator<ServiceInHistory>() {
        @Override
        public ServiceInHistory createFromParcel(Parcel source) {
            return new ServiceInHistory(source);
        }

        @Override
        public ServiceInHistory[] newArray(int size) {
            return new ServiceInHistory[size];
        }
    };
}
