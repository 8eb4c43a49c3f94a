/*
 * Gson response wrapper exposing the checkout lifting object read from the "lifting" key.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.checkout.CheckoutLifting

data class CheckoutLiftingData(
    @SerializedName("lifting")
    val lifting: CheckoutLifting
)
