/*
 * Response wrapper that maps the JSON "areasWithPrices" array to DeliveryArea entries. The list is
 * empty rather than null when the key is missing.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.DeliveryArea;

public class DeliveryCalculatorResult {

    @SerializedName("areasWithPrices")
    private List<DeliveryArea> deliveryAreas = new ArrayList<>();

    public List<DeliveryArea> getDeliveryAreas() {
        return deliveryAreas;
    }
}
