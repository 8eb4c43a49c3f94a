/*
 * Lists payment method identifiers; Gson maps each JSON string to its constant through
 * @SerializedName, and value holds the same string for code that needs it as text.
 */
package ru.cynetro.petrovich.data.model.checkout

import com.google.gson.annotations.SerializedName

enum class PaymentId(val value: String) {

    @SerializedName("legalNonCash") LEGAL_NON_CASH("legalNonCash"),
    @SerializedName("legalPrepayment") LEGAL_PAYMENT("legalPrepayment"),
    @SerializedName("legalCard") LEGAL_CARD("legalCard"),
    @SerializedName("legalCash") LEGAL_CASH("legalCash"),
    @SerializedName("online") ONLINE("online"),
    @SerializedName("phone") PHONE("phone"),
    @SerializedName("regionalCash") REGIONAL_CASH("regionalCash"),
    @SerializedName("driverCash") DRIVER_CASH("driverCash"),
    @SerializedName("regionalCard") REGIONAL_CARD("regionalCard"),
    @SerializedName("driverCard") DRIVER_CARD("driverCard"),
    @SerializedName("base") BASE("base"),
    @SerializedName("promo") PROMO("promo"),
    @SerializedName("delay") DELAY("delay"),
    @SerializedName("terminal") TERMINAL("terminal"),
    @SerializedName("bnpl") BNPL("bnpl"),
    UNSUPPORTED("unsupported")

}
