/*
 * Parcelable description of a special term or service: four strings, three flags and a list of
 * dependency strings. The StorIO resolvers in this package store only id, description, icon and
 * title; the flags and the dependency list travel only through setters and parcels. writeToParcel
 * and the Parcel constructor must agree on field order, and the Creator rebuilds instances through
 * that constructor.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpecialTermAndService implements Parcelable {
    /**
     * id, description, icon and title are package-private so the StorIO resolvers can assign them
     * directly.
     */
    String id;
    String description;
    String icon;
    String title;
    /**
     * The three flags have no SQLite columns; an object read back from the database has all three
     * false.
     */
    private boolean hasComment;
    private boolean isWindowService;
    private boolean isGatheringService;
    /**
     * Initialized here so that the list is never null on a new object and so that the Parcel
     * constructor can fill it in place.
     */
    private List<String> dependency = new ArrayList<>();

    /**
     * Package-private no-arg constructor used by the get resolver, which assigns fields after
     * creation.
     */
    SpecialTermAndService() {
    }

    public List<String> getDependency() {
        return dependency;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * id and icon have no setters; they are set by the Parcel constructor or by code in this
     * package.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGatheringService() {
        return isGatheringService;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public boolean isWindowService() {
        return isWindowService;
    }

    public void setDependency(List<String> dependency) {
        this.dependency = dependency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGatheringService(boolean gatheringService) {
        isGatheringService = gatheringService;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWindowService(boolean windowService) {
        isWindowService = windowService;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match SpecialTermAndService(Parcel): four strings, then the three flags as
        // ints, then the dependency list.
        parcel.writeString(this.id);
        parcel.writeString(this.description);
        parcel.writeString(this.icon);
        parcel.writeString(this.title);
        parcel.writeInt(this.hasComment ? 1 : 0);
        parcel.writeInt(this.isWindowService ? 1 : 0);
        parcel.writeInt(this.isGatheringService ? 1 : 0);
        parcel.writeStringList(this.dependency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SpecialTermAndService(Parcel parcel) {
        this.id = parcel.readString();
        this.description = parcel.readString();
        this.icon = parcel.readString();
        this.title = parcel.readString();
        // Any nonzero int reads as true, matching the 1/0 encoding written in writeToParcel.
        this.hasComment = parcel.readInt() != 0;
        this.isWindowService = parcel.readInt() != 0;
        this.isGatheringService = parcel.readInt() != 0;
        // readStringList fills the list created by the field initializer, which runs before this
        // constructor body.
        parcel.readStringList(this.dependency);
    }

    public static final Parcelable.Creator<SpecialTermAndService> CREATOR = new Parcelable.Creator<SpecialTermAndService>() {
        @Override
        public SpecialTermAndService createFromParcel(Parcel source) {
            return new SpecialTermAndService(source);
        }

        @Override
        public SpecialTermAndService[] newArray(int size) {
            return new SpecialTermAndService[size];
        }
    };
}
