/*
 * Holds a compact cart of items, totals and user type from JSON; items reads as an empty list when
 * the array is missing.
 */
package ru.cynetro.petrovich.data.model.cart

import com.google.gson.annotations.SerializedName

data class SmallCart (

        @SerializedName("items")
        private val _items: List<CartItem>?,

        @SerializedName("totals")
        val totals: CartTotals?,

        @SerializedName("userType")
        val userType: String?

        ){
        val items get() = _items.orEmpty()
}
