/*
 * Maps the checkout type strings regular, calculate, disabled, wait_supply and digital onto
 * constants when Gson reads JSON.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiProductCheckoutType {
    @SerializedName("regular")
    REGULAR,
    @SerializedName("calculate")
    CALCULATE,
    @SerializedName("disabled")
    DISABLED,
    @SerializedName("wait_supply")
    WAIT_SUPPLY,
    @SerializedName("digital")
    DIGITAL
}
