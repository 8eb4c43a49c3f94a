/*
 * Keeps the chosen address, the current zones and whether prices are shown as state shared by all
 * the map and screen callbacks. A map tap or a qualifying camera stop geocodes its point in
 * resolve, and a search result arrives through onActivityResult; both set selectedAddress and,
 * with prices on, look up the zone for the price marker. Every asynchronous answer checks the view
 * again, since the screen can be detached before it comes. findArea is a static ray-casting test,
 * used both for the marker and for refusing an out-of-zone address in onDoneClicked.
 */
package ru.cynetro.petrovich.ui.map.deliveryaddress;

import android.app.Activity;
import android.content.Intent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.Coordinates;
import ru.cynetro.petrovich.data.model.DeliveryArea;
import ru.cynetro.petrovich.data.model.Geoposition;
import ru.cynetro.petrovich.data.model.geoposition.GeoObject;
import ru.cynetro.petrovich.data.model.geoposition.Item;
import ru.cynetro.petrovich.mobileservices.map.wrappers.LatLng2;
import ru.cynetro.petrovich.mobileservices.map.wrappers.MapMarker;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The delivery address on the map: the point at the map's centre (or, with delivery zones, the one
 * tapped) is geocoded into the address shown in the panel; the address search's answer moves the
 * map to it; "done" hands the address back (the checkout's is kept as the last delivery address).
 * With delivery zones (the delivery calculator's, given or loaded for its method, type and track
 * type) the zone under the address gives the price shown on its marker.
 */
public class DeliveryAddressPresenter extends BasePresenter<DeliveryAddressView> {

    /**
     * Extra key for the address both in the search's answer and in the result handed back.
     */
    public static final String EXTRA_SELECTED_ADDRESS = "extraSelectedAddress";
    /**
     * Only activity results with this request code are handled.
     */
    static final int REQ_CODE_ADDRESS_SEARCH = 231;
    static final float DEFAULT_ZOOM = 16f;
    /**
     * A screenType equal to this allows picking by tap and skips saving the last delivery address.
     */
    private static final int SCREEN_TYPE_CALCULATOR = 1;
    private static final int REASON_GESTURE = 1;

    private final DataManager dataManager;
    private final AnalyticsManager analyticsManager;
    /**
     * Stays 0 until setScreenType; canSelectOnMap reads it, while onDoneClicked uses its own
     * argument.
     */
    private int screenType;
    private Address selectedAddress;
    private List<DeliveryArea> deliveryAreas;
    /**
     * True at first, so prices appear before the zones toggle is touched.
     */
    private boolean zonesShown = true;

    @Inject
    public DeliveryAddressPresenter(DataManager dataManager, AnalyticsManager analyticsManager) {
        this.dataManager = dataManager;
        this.analyticsManager = analyticsManager;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void trackScreen(ScreenEvent event) {
        analyticsManager.trackEvent(event);
    }

    public void onResume() {
        if (view == null) return;
        if (hasCoordinates(selectedAddress)) view.showDoneButton(); else view.hideDoneButton();
    }

    /**
     * The address is kept even without coordinates or a view; such an address hides the done
     * button and shows the bare map.
     */
    public void setSelectedAddress(Address address) {
        selectedAddress = address;
        if (view == null) return;
        if (hasCoordinates(address)) {
            view.onAddressResolved(address.getAddress(), address);
            view.zoomToAddress(address, DEFAULT_ZOOM);
            view.showAddressView();
            view.showDoneButton();
        } else {
            view.hideDoneButton();
            view.showMapView();
        }
    }

    /** The zones: those given, else those of the calculator's method, type and track type, else none. */
    public void loadDeliveryAreas(int screenType, List<DeliveryArea> areas, String deliveryMethodId, String deliveryTypeId, String trackTypeId) {
        if (view == null) return;
        // Given zones win and nothing is loaded; without them a delivery method is needed to load
        // any, and the type and track type are sent only when present.
        if (areas != null && !areas.isEmpty()) {
            showAreas(areas);
        } else if (deliveryMethodId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("method", deliveryMethodId);
            if (deliveryTypeId != null) params.put("type", deliveryTypeId);
            if (trackTypeId != null) params.put("trackType", trackTypeId);
            // Zones are shown with their progress while the load runs.
            view.showDeliveryZones();
            view.showDeliveryZonesProgress();
            subscribe(dataManager.getDeliveryCalculatorResult(params), loaded -> {
                if (view == null) return;
                // A null or empty answer turns zones off; a failed load only switches the zones
                // view to its content and leaves availability unchanged.
                if (loaded == null || loaded.isEmpty()) {
                    view.setZonesAvailable(false);
                    view.hideDeliveryZones();
                    view.onZonesEmpty();
                } else {
                    showAreas(loaded);
                }
            }, error -> {
                if (view != null) view.showDeliveryZonesContent();
            });
        } else {
            view.setZonesAvailable(false);
            view.hideDeliveryZones();
        }
    }

    /**
     * Stored for showPrice and canSelectOnMap. The view is not checked here; both callers check it
     * first.
     */
    private void showAreas(List<DeliveryArea> areas) {
        deliveryAreas = areas;
        view.setDeliveryAreas(areas);
        view.setZonesAvailable(true);
        view.showDeliveryZones();
        view.showDeliveryZonesList();
    }

    /**
     * Turning the toggle on prices the current address at once; turning it off only stops later
     * prices.
     */
    public void onDeliveryZonesChecked(boolean checked) {
        zonesShown = checked;
        if (checked && hasCoordinates(selectedAddress)) showPrice(selectedAddress.getCoordinates());
    }

    /** Without an address the map goes to the user, whose place becomes the address. */
    public void onLocationReceived(LatLng2 location, boolean hasAddress, boolean mapReady) {
        if (view == null) return;
        // Before the map is ready only a pending flag is set on the view.
        if (!mapReady) {
            view.setPendingSelectLocation(true);
            return;
        }
        if (!hasAddress) {
            // An empty name and a null address clear the panel before the camera moves to the
            // user.
            view.onAddressResolved("", null);
            view.moveToCurrentLocation();
        }
    }

    /** Without an address and a location the map shows the selected city, whose centre is then geocoded. */
    public void onNoLocation(boolean hasAddress, boolean mapReady) {
        if (view == null) return;
        if (!mapReady) {
            view.setPendingLocation(true);
            return;
        }
        if (hasAddress) return;
        subscribe(dataManager.getSelectedCity(), city -> {
            // A missing city or centre does nothing, and a failed lookup is ignored.
            if (view == null || city == null || city.getMapCenterCoordinates() == null) return;
            view.onAddressResolved("", null);
            view.moveCameraToAddress(new Address(city.getTitle(), city.getMapCenterCoordinates()), city.getMapZoom());
        }, error -> { });
    }

    public void onLocationUnavailable() {
        if (view == null) return;
        view.setTitleRes(R.string.map_location_unavailable);
        // The map is taken as ready here, so the city is shown at once unless an address with
        // coordinates is already selected.
        onNoLocation(hasCoordinates(selectedAddress), true);
    }

    public void onMarkerClicked(MapMarker marker) {
        marker.showInfoWindow();
    }

    /** A point is picked by a tap where there are delivery zones to pick it in. */
    public boolean canSelectOnMap() {
        return screenType == SCREEN_TYPE_CALCULATOR && deliveryAreas != null && !deliveryAreas.isEmpty();
    }

    /**
     * The caller's zones replace the stored ones before geocoding, so the price uses them.
     */
    public void onMapClicked(LatLng2 coordinates, List<DeliveryArea> areas) {
        deliveryAreas = areas;
        resolve(coordinates.getLatitude(), coordinates.getLongitude());
    }

    public void onCameraMoveStarted() {
        if (view != null) view.showProgressBar();
    }

    /** The map's centre is geocoded after a move of the user's, or one that centres the map on its point. */
    public void onCameraIdle(double lat, double lon, int reason, boolean needsCenter) {
        if (view == null) return;
        // A gesture geocodes only where a tap cannot pick a point; needsCenter always does. For
        // example, a drag on a calculator screen with zones just hides progress, while the same
        // drag elsewhere geocodes the centre.
        if ((reason == REASON_GESTURE && !canSelectOnMap()) || needsCenter) {
            resolve(lat, lon);
        } else {
            view.hideProgressBar();
        }
    }

    private void resolve(double lat, double lon) {
        view.showProgressBar();
        subscribe(dataManager.getAddressByCoords(lat, lon), geoposition -> {
            if (view == null) return;
            view.hideProgressBar();
            // The address keeps the point asked for, not the geocoder's own; its name is "" when
            // nothing was found.
            Coordinates coordinates = new Coordinates(lat, lon);
            String name = addressName(geoposition);
            selectedAddress = new Address(name, coordinates);
            view.updateAddress(name, selectedAddress);
            view.showAddressView();
            view.showDoneButton();
            if (zonesShown) showPrice(coordinates);
        }, error -> {
            if (view == null) return;
            view.hideProgressBar();
            view.setTitleRes(R.string.map_delivery_address_not_found);
        });
    }

    /**
     * Outside every zone no marker is shown. The price has at most two decimals in the default
     * locale, e.g. 350.0 as 350 and 350.456 as 350.46, or with a comma.
     */
    private void showPrice(Coordinates coordinates) {
        DeliveryArea area = findArea(deliveryAreas, coordinates);
        if (area != null) {
            view.showPriceMarker(new LatLng2(coordinates.getLat(), coordinates.getLng()), new DecimalFormat("#.##").format(area.getPrice()));
        }
    }

    public void onAddressPanelClicked(boolean zonesAvailable) {
        if (view != null) view.openAddressSearch();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored before the data is read.
        if (view == null || requestCode != REQ_CODE_ADDRESS_SEARCH) return;
        Address address = data != null ? data.getParcelableExtra(EXTRA_SELECTED_ADDRESS) : null;
        // A cancel, a missing extra or an address without coordinates all count as a cancelled
        // search.
        if (resultCode == Activity.RESULT_OK && hasCoordinates(address)) {
            selectedAddress = address;
            view.onAddressResolved(address.getAddress(), address);
            view.moveCameraToAddress(address, DEFAULT_ZOOM);
            view.showAddressView();
            view.showDoneButton();
            if (zonesShown) showPrice(address.getCoordinates());
        } else {
            view.onSearchCancelled();
        }
    }

    public void onBackClicked() {
        if (view != null) view.closeScreen();
    }

    /** The address goes back to the caller; one outside the delivery zones (where there are some) does not. */
    public void onDoneClicked(Address address, int screenType, List<DeliveryArea> areas) {
        if (view == null) return;
        if (!hasCoordinates(address)) {
            view.setTitleRes(R.string.map_delivery_address_not_selected);
            return;
        }
        // With no zones any address with coordinates passes; with zones it must lie inside one.
        if (areas != null && !areas.isEmpty() && findArea(areas, address.getCoordinates()) == null) {
            view.setTitleRes(R.string.map_delivery_address_out_of_zones);
            return;
        }
        Intent result = new Intent().putExtra(EXTRA_SELECTED_ADDRESS, address);
        // The calculator gets the address at once; other screens finish only after it is saved as
        // the last delivery address, and stay open with a message when saving fails.
        if (screenType == SCREEN_TYPE_CALCULATOR) {
            view.finishWithResult(result);
            return;
        }
        view.showProgress();
        subscribe(dataManager.setLastDeliveryAddress(address), saved -> {
            if (view == null) return;
            view.hideProgress();
            view.finishWithResult(result);
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.setTitleRes(R.string.map_delivery_address_not_saved);
        });
    }

    /** The first geocoded object's name and description ("street, house" and the city), or "" when none. */
    static String addressName(Geoposition geoposition) {
        // Any missing level of the answer gives "".
        if (geoposition == null || geoposition.getResponse() == null || geoposition.getResponse().getGeoObjectCollection() == null) return "";
        List<Item> items = geoposition.getResponse().getGeoObjectCollection().getFeatureMember();
        if (items == null || items.isEmpty()) return "";
        GeoObject geoObject = items.get(0).getGeoObject();
        // Only the first feature member is used; without a description the name stands alone, else
        // description "D" and name "N" give "D, N".
        if (geoObject.getDescription() == null || geoObject.getDescription().isEmpty()) return geoObject.getName();
        return geoObject.getDescription() + ", " + geoObject.getName();
    }

    static boolean hasCoordinates(Address address) {
        return address != null && address.getCoordinates() != null;
    }

    /** The zone whose outline holds the point, outside its holes; null when none. */
    public static DeliveryArea findArea(List<DeliveryArea> areas, Coordinates point) {
        // Zones are tried in list order, so the first that holds the point wins; null holes never
        // exclude it.
        if (areas == null || point == null) return null;
        for (DeliveryArea area : areas) {
            if (contains(area.getPolygons(), point) && !contains(area.getHoles(), point)) return area;
        }
        return null;
    }

    /** Ray casting over the outline's points (latitude as y, longitude as x). */
    private static boolean contains(List<Coordinates> polygon, Coordinates point) {
        // Fewer than three points make no area.
        if (polygon == null || polygon.size() < 3) return false;
        boolean inside = false;
        // j trails i and starts at the last point, so the closing edge from last to first is
        // tested too.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            Coordinates a = polygon.get(i);
            Coordinates b = polygon.get(j);
            // An edge counts when exactly one end lies north of the point, which also keeps the
            // division's latitudes different, and the point lies west of where the edge crosses
            // its latitude. For the square (0,0), (0,2), (2,2), (2,0) and the point (1,1), the
            // edges cross at longitudes 0 and 2; only 2 lies east, so one flip gives inside, while
            // (1,3) gets none.
            if ((a.getLat() > point.getLat()) != (b.getLat() > point.getLat())
                    && point.getLng() < (b.getLng() - a.getLng()) * (point.getLat() - a.getLat()) / (b.getLat() - a.getLat()) + a.getLng()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
