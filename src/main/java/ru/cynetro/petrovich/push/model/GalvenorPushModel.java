/*
 * Carries one Galvenor push notification: title, message, click URL, unique key, image URL, raw
 * payload string and a list of buttons. It is built from an FCM data map, from explicit strings or
 * from a Parcel. It can be turned into a Bundle or a string map using the same key names, or
 * written to a Parcel.
 */
package ru.cynetro.petrovich.push.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalvenorPushModel implements Parcelable {
    private static final String FIELD_MESSAGE = "message";
    private static final String FIELD_TITLE = "title";
    private static final String FIELD_CLICK_URL = "clickUrl";
    /**
     * The guid field is stored under the key "uniqueKey", not "guid", in every map and Bundle.
     */
    private static final String FIELD_GUID = "uniqueKey";
    private static final String FIELD_IMAGE_URL = "imageUrl";
    private static final String FIELD_BUTTONS = "buttons";
    private static final String FIELD_PAYLOAD = "payload";

    private String message;
    private String title;
    private String clickUrl;
    private String guid;
    private String imageUrl;
    private String payload;
    private List<GalvenorButton> buttons;

    /**
     * Title, message and click URL start empty and buttons start as an empty list, but guid,
     * imageUrl and payload stay null.
     */
    public GalvenorPushModel() {
        this.title = "";
        this.message = "";
        this.clickUrl = "";
        this.buttons = new ArrayList<>();
    }

    public GalvenorPushModel(String clickUrl) {
        this.title = "";
        this.message = "";
        this.buttons = new ArrayList<>();
        this.clickUrl = clickUrl;
    }

    /**
     * When buttonsJson is non-empty, Gson parses it as a JSON array of GalvenorButton objects and
     * appends them; a null or empty string leaves the list empty.
     */
    public GalvenorPushModel(String title, String message, String clickUrl,
                            String guid, String imageUrl, String payload,
                            String buttonsJson) {
        this.buttons = new ArrayList<>();
        this.title = title;
        this.message = message;
        this.clickUrl = clickUrl;
        this.guid = guid;
        this.imageUrl = imageUrl;
        this.payload = payload;

        if (!TextUtils.isEmpty(buttonsJson)) {
            final Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<GalvenorButton>>(){}.getType();
            buttons.addAll(gson.fromJson(buttonsJson, type));
        }
    }

    /**
     * Copies each known key from the FCM data map; a missing key leaves its field null, which is
     * why the message service checks guid and imageUrl for null or empty.
     */
    public GalvenorPushModel(Map<String, String> dataPayload) {
        this.buttons = new ArrayList<>();
        this.message = dataPayload.get(FIELD_MESSAGE);
        this.title = dataPayload.get(FIELD_TITLE);
        this.clickUrl = dataPayload.get(FIELD_CLICK_URL);
        this.guid = dataPayload.get(FIELD_GUID);
        this.imageUrl = dataPayload.get(FIELD_IMAGE_URL);
        this.payload = dataPayload.get(FIELD_PAYLOAD);

        String buttonsJson = dataPayload.get(FIELD_BUTTONS);
        if (buttonsJson != null && !buttonsJson.isEmpty()) {
            final Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<GalvenorButton>>(){}.getType();
            buttons.addAll(gson.fromJson(buttonsJson, type));
        }

    }

    /**
     * Uses the same keys as the map constructor, but the buttons key carries only a fixed marker
     * string when the list has entries and is left out when it is empty, so button contents never
     * go into the Bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(FIELD_MESSAGE, message);
        bundle.putString(FIELD_TITLE, title);
        bundle.putString(FIELD_CLICK_URL, clickUrl);
        bundle.putString(FIELD_GUID, guid);
        bundle.putString(FIELD_IMAGE_URL, imageUrl);
        bundle.putString(FIELD_PAYLOAD, payload);

        if (buttons != null && !buttons.isEmpty()) {
            bundle.putString(FIELD_BUTTONS, "buttons noy empty");
        }
        return bundle;
    }

    /**
     * Mirrors toBundle with a HashMap; null fields are kept as null values, and buttons again
     * appear only as the marker string.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put(FIELD_MESSAGE, message);
        map.put(FIELD_TITLE, title);
        map.put(FIELD_CLICK_URL, clickUrl);
        map.put(FIELD_GUID, guid);
        map.put(FIELD_IMAGE_URL, imageUrl);
        map.put(FIELD_PAYLOAD, payload);

        if (buttons != null && !buttons.isEmpty()) {
            map.put(FIELD_BUTTONS, "buttons noy empty");
        }

        return map;
    }

    public List<GalvenorButton> getButtons() {
        return buttons;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getGuid() {
        return guid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getPayload() { return payload; }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written in this order and read back in the same order by the Parcel
        // constructor, so both must change together.
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeString(clickUrl);
        parcel.writeString(guid);
        parcel.writeString(imageUrl);
        parcel.writeString(payload);
        parcel.writeTypedList(buttons);
    }

    protected GalvenorPushModel(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.clickUrl = in.readString();
        this.guid = in.readString();
        this.imageUrl = in.readString();
        this.payload = in.readString();
        // The buttons are rebuilt with GalvenorButton.CREATOR, the counterpart of writeTypedList.
        this.buttons = in.createTypedArrayList(GalvenorButton.CREATOR);
    }

    public static final Creator<GalvenorPushModel> CREATOR = new Creator<GalvenorPushModel>() {
        @Override
        public GalvenorPushModel createFromParcel(Parcel parcel) {
            return new GalvenorPushModel(parcel);
        }

        @Override
        public GalvenorPushModel[] newArray(int size) {
            return new GalvenorPushModel[size];
        }
    };
}
