package ru.cynetro.petrovich.ui.deliverycalculator;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.DeliveryArea;
import ru.cynetro.petrovich.data.model.DeliveryMethod;
import ru.cynetro.petrovich.data.model.DeliveryType;
import ru.cynetro.petrovich.data.model.TrackType;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.ui.map.deliveryaddress.DeliveryAddressPresenter;

/**
 * The delivery calculator: its delivery methods (tabs, each with its track types) and delivery
 * types, the address (the last delivery address, or one picked on the map), and the price of the
 * delivery zone that holds the address for the method, type and track type chosen.
 */
public class DeliveryCalculatorPresenter extends BasePresenter<DeliveryCalculatorView> {

    static final int REQ_CODE_ADDRESS_MAP = 345;

    private final DataManager dataManager;
    /** Whether the address lies in a zone of the last calculation: the map then shows that calculation's zones. */
    private boolean inZone;

    @Inject
    public DeliveryCalculatorPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /** The methods and types; the tabs' first selection shows its track types; then the last delivery address. */
    public void loadData() {
        if (view == null) return;
        view.showPlaceholder();
        subscribe(dataManager.getDeliveryCalculatorData(), data -> {
            if (view == null) return;
            HashMap<String, List<TrackType>> trackTypes = new HashMap<>();
            for (DeliveryMethod method : data.getDeliveryMethods()) trackTypes.put(method.getId(), method.getTrackTypes());
            view.setTrackTypesByMethod(trackTypes);
            view.showDeliveryTypes(data.getDeliveryTypes());
            view.showDeliveryMethods(data.getDeliveryMethods());
            view.showForm();
            loadAddress();
        }, error -> {
            if (view != null) view.showErrorState();
        });
    }

    private void loadAddress() {
        view.showAddressLoading();
        subscribe(dataManager.getLastDeliveryAddress(), address -> {
            if (view == null) return;
            if (address != null && address.getCoordinates() != null) {
                view.showAddress(address);
                view.recalculateDelivery();
            } else {
                view.showAddressPlaceholder();
            }
        }, error -> {
            if (view != null) view.showAddressPlaceholder();
        });
    }

    /** A method's tab shows its track types (the list's header), folded away for a method that has none. */
    public void onTabSelected(TabLayout.Tab tab, HashMap<String, List<TrackType>> trackTypesByMethod) {
        if (view == null) return;
        String method = (String) tab.getTag();
        List<TrackType> trackTypes = trackTypesByMethod.get(method);
        view.showTrackTypes(trackTypes != null ? trackTypes : new ArrayList<>(), method);
        if (trackTypes == null || trackTypes.isEmpty()) view.collapseDeliveryTypes(); else view.expandDeliveryTypes();
    }

    /** The zones of the method, type and track type; the one holding the address gives the price. */
    public void calculateDelivery(String method, DeliveryType deliveryType, TrackType trackType, Address address, String inZoneText) {
        if (view == null || address == null || address.getCoordinates() == null || method == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("method", method);
        if (deliveryType != null) params.put("type", deliveryType.getId());
        if (trackType != null) params.put("trackType", trackType.getId());
        view.showCalculating();
        subscribe(dataManager.getDeliveryCalculatorResult(params), areas -> {
            if (view == null) return;
            DeliveryArea area = DeliveryAddressPresenter.findArea(areas, address.getCoordinates());
            inZone = area != null;
            if (area == null) {
                view.showDeliveryUnavailable();
                return;
            }
            view.showDeliveryCost();
            view.showDeliveryArea(new ArrayList<>(areas), area);
            StringBuilder parameters = new StringBuilder();
            if (trackType != null) parameters.append(trackType.getTitle()).append(", ");
            if (deliveryType != null) parameters.append(deliveryType.getTitle()).append(", ");
            view.showDeliveryParameters(parameters.append(inZoneText).toString());
            view.showCalculatedCost();
        }, error -> {
            if (view != null) view.showCalculationError(errorMessage(error));
        });
    }

    /** The map shows the zones of the last calculation when the address lies in one of them, else all zones. */
    public void onAddressClick() {
        if (view != null) view.openAddressMap(!inZone);
    }

    /** The delivery zones on the map, all of them. */
    public void onInfoClick() {
        if (view != null) view.openAddressMap(true);
    }

    public void onBackClick() {
        if (view != null) view.closeScreen();
    }

    /** The address picked on the map is shown and priced. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, String method, DeliveryType deliveryType,
                                     TrackType trackType, String inZoneText, Address address, boolean useAllAreas) {
        if (view == null || requestCode != REQ_CODE_ADDRESS_MAP || resultCode != Activity.RESULT_OK || data == null) return;
        Address picked = data.getParcelableExtra(DeliveryAddressPresenter.EXTRA_SELECTED_ADDRESS);
        if (picked == null) return;
        view.showAddressLoading();
        view.showAddress(picked);
        calculateDelivery(method, deliveryType, trackType, picked, inZoneText);
    }
}
