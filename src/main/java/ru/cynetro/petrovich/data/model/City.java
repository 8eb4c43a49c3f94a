/*
 * Describes a city the app serves: its id, code, title, phone code, support phone, delivery link
 * and map settings, read from JSON by Gson under the keys in its annotations. It moves between
 * Android components as a Parcelable, and StorIO persists it through CitySQLiteTypeMapping.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class City implements Parcelable {

    @SerializedName("id")
    String id;
    @SerializedName("code")
    String code;
    /**
     * The bounding box stays in its JSON string form; it has no setter and is not written to the
     * Parcel, so it is null after a parcel round trip.
     */
    @SerializedName("bbox")
    String bbox;
    /**
     * Read from the JSON key mapCenterCoords, which differs from the field name.
     */
    @SerializedName("mapCenterCoords")
    private Coordinates mapCenterCoordinates;
    @SerializedName("mapZoom")
    int mapZoom;
    @SerializedName("telCode")
    String telCode;
    @SerializedName("title")
    String title;
    @SerializedName("supportPhone")
    String supportPhone;
    @SerializedName("deliveryLink")
    String deliveryLink;

    /**
     * Empty constructor for callers that fill the city through its setters.
     */
    public City() {
    }

    public String getBbox() {
        return bbox;
    }

    public String getCode() {
        return code;
    }

    public String getDeliveryLink() {
        return deliveryLink;
    }

    public String getId() {
        return id;
    }

    public Coordinates getMapCenterCoordinates() {
        return mapCenterCoordinates;
    }

    public int getMapZoom() {
        return mapZoom;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public String getTelCode() {
        return telCode;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeliveryLink(String deliveryLink) {
        this.deliveryLink = deliveryLink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapCenterCoordinates(Coordinates mapCenterCoordinates) {
        this.mapCenterCoordinates = mapCenterCoordinates;
    }

    public void setMapZoom(int mapZoom) {
        this.mapZoom = mapZoom;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight values in a fixed order that the Parcel constructor reads back identically; a
     * new field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeParcelable(mapCenterCoordinates, i);
        parcel.writeInt(mapZoom);
        parcel.writeString(telCode);
        parcel.writeString(title);
        parcel.writeString(code);
        parcel.writeString(supportPhone);
        parcel.writeString(deliveryLink);
    }

    protected City(Parcel in) {
        id = in.readString();
        mapCenterCoordinates = in.readParcelable(Coordinates.class.getClassLoader());
        mapZoom = in.readInt();
        telCode = in.readString();
        title = in.readString();
        code = in.readString();
        supportPhone = in.readString();
        deliveryLink = in.readString();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
