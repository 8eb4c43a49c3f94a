package ru.cynetro.petrovich.mobileservices.map.wrappers;

/** Told when the map of a map view can be used. */
public interface MapReadyListener {
    void onMapReady(MapWrapper map);
}
