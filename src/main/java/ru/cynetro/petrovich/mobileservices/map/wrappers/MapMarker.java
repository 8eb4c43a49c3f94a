package ru.cynetro.petrovich.mobileservices.map.wrappers;

import android.content.Context;
import android.widget.TextView;

import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.ui_view.ViewProvider;

/** A marker put on the map by {@link MapWrapper#addMarker}: a placemark of the map engine. */
public class MapMarker {

    final PlacemarkMapObject placemark;
    private final String title;
    private final Context context;
    private Object tag;

    MapMarker(PlacemarkMapObject placemark, String title, Context context) {
        this.placemark = placemark;
        this.title = title;
        this.context = context;
        placemark.setUserData(this);
    }

    public LatLng2 getPosition() {
        return new LatLng2(placemark.getGeometry().getLatitude(), placemark.getGeometry().getLongitude());
    }

    /** What the screen keeps with the marker (the place it stands for). */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        placemark.setVisible(false);
        if (placemark.getParent() != null) placemark.getParent().getPlacemarks().remove(placemark);
    }

    /** Shows the marker's title above it, as a text in place of its icon. */
    public void showInfoWindow() {
        if (title == null || title.isEmpty()) return;
        TextView text = new TextView(context);
        text.setText(title);
        placemark.setView(new ViewProvider(text));
    }
}
