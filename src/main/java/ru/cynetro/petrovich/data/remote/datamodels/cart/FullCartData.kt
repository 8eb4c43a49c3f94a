/*
 * Wraps the cart object read from a response's "cart" key; it stays null when that key is missing.
 */
package ru.cynetro.petrovich.data.remote.datamodels.cart

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.cart.FullCart

data class FullCartData(
    @SerializedName("cart") val fullCart: FullCart?
)
