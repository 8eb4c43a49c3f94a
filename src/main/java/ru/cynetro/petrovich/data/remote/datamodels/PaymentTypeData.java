/*
 * Response wrapper that maps the JSON "list" array to payment types. The list starts empty, so a
 * missing key does not leave null.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.PaymentType;

public class PaymentTypeData {

    @SerializedName("list")
    private List<PaymentType> paymentTypes = new ArrayList<>();

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }
}
