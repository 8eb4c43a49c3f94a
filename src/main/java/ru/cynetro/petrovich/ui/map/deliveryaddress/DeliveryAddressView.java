/*
 * The delivery address screen as its presenter drives it: the map and address panels, zones and
 * their list, progress, messages, camera moves and the result.
 */
package ru.cynetro.petrovich.ui.map.deliveryaddress;

import android.content.Intent;

import java.util.List;

import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.DeliveryArea;
import ru.cynetro.petrovich.mobileservices.map.wrappers.LatLng2;

public interface DeliveryAddressView {
    void showMapView();

    void showAddressView();

    void showDeliveryZonesContent();

    void hideDeliveryZones();

    void hideDoneButton();

    /**
     * Called with a geocoded point's name; onAddressResolved gets a given or searched address, or
     * "" and null to clear.
     */
    void updateAddress(String addressName, Address address);

    void onAddressResolved(String addressName, Address address);

    void finishWithResult(Intent i);

    void zoomToAddress(Address address, float defaultZoom);

    void onZonesEmpty();

    /**
     * Set by onNoLocation, and setPendingSelectLocation by onLocationReceived, when the map is not
     * ready yet.
     */
    void setPendingLocation(boolean pendingLocation);

    void showDeliveryZones();

    void hideProgress();

    void setTitleRes(int titleRes);

    void showProgress();

    void showDoneButton();

    void setZonesAvailable(boolean zonesAvailable);

    void setDeliveryAreas(List<DeliveryArea> deliveryAreas);

    void showDeliveryZonesList();

    void closeScreen();

    void showDeliveryZonesProgress();

    void openAddressSearch();

    void setPendingSelectLocation(boolean pendingSelectLocation);

    void onSearchCancelled();

    void moveToCurrentLocation();

    void hideProgressBar();

    void showProgressBar();

    void moveCameraToAddress(Address address, float zoomValue);

    /**
     * The price comes already formatted.
     */
    void showPriceMarker(LatLng2 l, String price);
}
