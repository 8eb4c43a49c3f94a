/*
 * The delivery calculator screen as DeliveryCalculatorPresenter drives it: a placeholder, the form
 * or an error state for the loaded data, the address row, the calculating and cost states, and the
 * map opened to pick an address.
 */
package ru.cynetro.petrovich.ui.deliverycalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.DeliveryArea;
import ru.cynetro.petrovich.data.model.DeliveryMethod;
import ru.cynetro.petrovich.data.model.DeliveryType;
import ru.cynetro.petrovich.data.model.TrackType;

public interface DeliveryCalculatorView {
    void showPlaceholder();

    void closeScreen();

    void showForm();

    void showErrorState();

    void showAddress(Address address);

    void showAddressPlaceholder();

    void showAddressLoading();

    void showDeliveryArea(ArrayList<DeliveryArea> deliveryAreas, DeliveryArea area);

    void showCalculating();

    void showCalculatedCost();

    void showCalculationError(String err);

    /**
     * True asks for all delivery zones; the presenter passes false only after a calculation found
     * the address inside a zone.
     */
    void openAddressMap(boolean useAllAreas);

    void showDeliveryParameters(String params);

    void showDeliveryMethods(List<DeliveryMethod> deliveryMethods);

    void showTrackTypes(List<TrackType> trackTypes, String type);

    /**
     * Keyed by each delivery method's id, which is the key onTabSelected looks up with a tab's
     * tag.
     */
    void setTrackTypesByMethod(HashMap<String, List<TrackType>> trackTypes);

    void showDeliveryTypes(List<DeliveryType> deliveryTypes);

    void showDeliveryCost();

    void showDeliveryUnavailable();

    void expandDeliveryTypes();

    void collapseDeliveryTypes();

    void recalculateDelivery();
}
