/*
 * Names the checkout mode, which Gson writes as "delivery" or "pickup".
 */
package ru.cynetro.petrovich.data.remote.requestsparams.checkout

import com.google.gson.annotations.SerializedName

enum class CheckoutType {
    @SerializedName("delivery")
    DELIVERY,
    @SerializedName("pickup")
    PICKUP
}
