package ru.cynetro.petrovich.ui.deliverycalculator;

/** The delivery calculator's answer to a track type picked in its lists. */
public interface TrackTypeListener {

    void onTrackTypeSelected();

    void recalculateDelivery();
}
