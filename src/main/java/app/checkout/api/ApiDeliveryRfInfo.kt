/*
 * Gson model bundling a price notice, an address notice and a list of DeliveryPointDto variants,
 * where the list and each of its entries may be null.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class ApiDeliveryRfInfo {
    @SerializedName(
        value = "delivery_price_notice",
        alternate = ["deliveryPriceNotice"]
    )
    val deliveryPriceNotice: String? = null

    @SerializedName(
        value = "delivery_address_notice",
        alternate = ["deliveryAddressNotice"]
    )
    val deliveryAddressNotice: String? = null

    @SerializedName(
        value = "delivery_rf_variants",
        alternate = ["deliveryRfVariants"]
    )
    val deliveryRfVariants: List<DeliveryPointDto?>? = null
}
