/*
 * Response wrapper for delivery calculation options. It maps the JSON "methods" and "types" arrays
 * to separate lists of DeliveryMethod and DeliveryType entries.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.DeliveryMethod;
import ru.cynetro.petrovich.data.model.DeliveryType;

public class DeliveryCalculatorData {

    /**
     * Both lists start empty, so a payload that lacks either key still gives a usable empty list.
     */
    @SerializedName("methods")
    private List<DeliveryMethod> deliveryMethods = new ArrayList<>();

    @SerializedName("types")
    private List<DeliveryType> deliveryTypes = new ArrayList<>();

    public List<DeliveryMethod> getDeliveryMethods() {
        return deliveryMethods;
    }

    public List<DeliveryType> getDeliveryTypes() {
        return deliveryTypes;
    }
}
