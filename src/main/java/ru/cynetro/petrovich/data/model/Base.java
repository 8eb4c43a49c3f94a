/*
 * Describes one store location: id, address, title, coordinates, opening hours, contact phones and
 * email, and two service flags, filled from JSON through Gson. The same object is passed between
 * Android components as a Parcelable that carries every field, while the StorIO resolvers for the
 * bases table persist only the string fields through package-private access. workHours holds the
 * raw list from JSON, and workHoursForDisplay is the single string that the database stores in its
 * workhours column.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Base implements Parcelable {

    /**
     * A type value; nothing in this class compares type against it.
     */
    public static final String TYPE_DELIVERY_ONLY = "deliveryOnly";

    @SerializedName("id")
    String id;
    @SerializedName("address")
    String address;
    @SerializedName("title")
    String title;
    @SerializedName("coordinate")
    private Coordinates coordinates;
    /**
     * Starts as an empty list so a JSON payload without workTimes leaves it non-null, though
     * setWorkHours or a Parcel carrying null can still make it null.
     */
    @SerializedName("workTimes")
    private List<String> workHours = new ArrayList<>();
    @SerializedName("email")
    String email;
    @SerializedName("phoneCallCenter")
    String phoneCallCenter;
    @SerializedName("phoneJurCallCenter")
    String phoneJurCallCenter;
    String cityId;
    String workHoursForDisplay;
    String type;
    String note;
    @SerializedName("isWindowService")
    private boolean isWindowService;
    @SerializedName("isGatheringService")
    private boolean isGatheringService;

    /**
     * Builds a minimal location with only id, address and coordinates; workHours starts empty and
     * every other string stays null.
     */
    public Base(String id, String address, Coordinates coordinates) {
        this.id = id;
        this.address = address;
        this.coordinates = coordinates;
    }

    public String getAddress() {
        return address;
    }

    public String getCityId() {
        return cityId;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getPhoneCallCenter() {
        return phoneCallCenter;
    }

    public String getPhoneJurCallCenter() {
        return phoneJurCallCenter;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<String> getWorkHours() {
        return workHours;
    }

    public String getWorkHoursForDisplay() {
        return workHoursForDisplay;
    }

    public boolean isGatheringService() {
        return isGatheringService;
    }

    public boolean isWindowService() {
        return isWindowService;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGatheringService(boolean gatheringService) {
        isGatheringService = gatheringService;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoneCallCenter(String phoneCallCenter) {
        this.phoneCallCenter = phoneCallCenter;
    }

    public void setPhoneJurCallCenter(String phoneJurCallCenter) {
        this.phoneJurCallCenter = phoneJurCallCenter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWindowService(boolean windowService) {
        isWindowService = windowService;
    }

    public void setWorkHours(List<String> workHours) {
        this.workHours = workHours;
    }

    public void setWorkHoursForDisplay(String workHoursForDisplay) {
        this.workHoursForDisplay = workHoursForDisplay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: the Parcel constructor reads the same fourteen values
     * in the same order, so adding a field means adding it at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.address);
        dest.writeString(this.title);
        dest.writeParcelable(this.coordinates, flags);
        dest.writeStringList(this.workHours);
        dest.writeString(this.email);
        dest.writeString(this.phoneCallCenter);
        dest.writeString(this.phoneJurCallCenter);
        dest.writeString(this.cityId);
        dest.writeString(this.workHoursForDisplay);
        dest.writeString(this.type);
        dest.writeString(this.note);
        // Booleans travel as ints, 1 for true and 0 for false, and are read back as true for any
        // nonzero value.
        dest.writeInt(this.isWindowService ? 1 : 0);
        dest.writeInt(this.isGatheringService ? 1 : 0);
    }

    public Base() {
    }

    protected Base(Parcel in) {
        this.id = in.readString();
        this.address = in.readString();
        this.title = in.readString();
        this.coordinates = in.readParcelable(Coordinates.class.getClassLoader());
        // createStringArrayList rebuilds the list written by writeStringList; a list written as
        // null comes back as null rather than empty.
        this.workHours = in.createStringArrayList();
        this.email = in.readString();
        this.phoneCallCenter = in.readString();
        this.phoneJurCallCenter = in.readString();
        this.cityId = in.readString();
        this.workHoursForDisplay = in.readString();
        this.type = in.readString();
        this.note = in.readString();
        this.isWindowService = in.readInt() != 0;
        this.isGatheringService = in.readInt() != 0;
    }

    public static final Creator<Base> CREATOR = new Creator<Base>() {
        @Override
        public Base createFromParcel(Parcel source) {
            return new Base(source);
        }

        @Override
        public Base[] newArray(int size) {
            return new Base[size];
        }
    };
}
