/*
 * Collects a map marker's settings through chained setters, each storing one value and returning
 * the same builder. The fields are package-private, so code in this package reads them back when
 * the marker is made.
 */
package ru.cynetro.petrovich.mobileservices.map.wrappers;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

/** What a marker is made of: its position, title, anchor and icon (a bitmap or a drawable). */
public class MarkerOptionsBuilder {

    LatLng2 position;
    String title;
    /**
     * These defaults stay in use unless anchor(u, v) replaces both values.
     */
    float anchorU = 0.5f;
    float anchorV = 1f;
    Bitmap icon;
    /**
     * Stays 0 until iconRes is called. A bitmap and a resource can both be set, since neither
     * setter clears the other.
     */
    @DrawableRes int iconRes;

    public MarkerOptionsBuilder position(LatLng2 position) {
        this.position = position;
        return this;
    }

    public MarkerOptionsBuilder title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptionsBuilder anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptionsBuilder icon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptionsBuilder iconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }
}
