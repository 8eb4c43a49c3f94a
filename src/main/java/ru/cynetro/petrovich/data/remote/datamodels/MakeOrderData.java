/*
 * Result of placing an order: the order id, a correctHash string and a first-order flag, each
 * bound to its JSON key.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

public class MakeOrderData {

    @SerializedName("correctHash")
    String correctHash;

    @SerializedName("orderId")
    String orderId;

    /**
     * A primitive, so it reads false when the key is absent.
     */
    @SerializedName("isFirstOrder")
    boolean isFirstOrder;

    public String getCorrectHash() {
        return correctHash;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isFirstOrder() {
        return isFirstOrder;
    }
}
