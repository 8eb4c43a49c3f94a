/*
 * Groups cart items parsed by Gson under a CartGroupId; the items getter turns a missing array
 * into an empty list, and isSelected is mutable.
 */
package ru.cynetro.petrovich.data.model.cart

import com.google.gson.annotations.SerializedName

import app.numeric.stringOrEmpty

data class CartGroup(
    @SerializedName("id") val id: CartGroupId,
    @SerializedName("items") private val _items: List<CartItem>?,
    @SerializedName("supplyDate") private val _supplyDate: String?,
    @SerializedName("isSelected") var isSelected: Boolean?,
    val groupIndex: Int
) {

    val items: List<CartItem>
        get() = _items ?: emptyList()

    val supplyDate: String?
        get() = stringOrEmpty(_supplyDate)
}
