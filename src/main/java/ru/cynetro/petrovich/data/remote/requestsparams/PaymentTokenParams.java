/*
 * Holds a payment token with an order timestamp and an amount, which Gson writes as paymentToken,
 * orderTimestamp and amount.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

public class PaymentTokenParams {
    @SerializedName("paymentToken")
    String googlePayPaymenyToken;

    @SerializedName("orderTimestamp")
    long orderTimestamp;

    /**
     * Primitive longs cannot be null, so both numbers are always written, with 0 if they were
     * never set.
     */
    @SerializedName("amount")
    long amount;

    public PaymentTokenParams(String googlePayPaymenyToken, long orderTimestamp, long amount) {
        this.googlePayPaymenyToken = googlePayPaymenyToken;
        this.orderTimestamp = orderTimestamp;
        this.amount = amount;
    }
}
