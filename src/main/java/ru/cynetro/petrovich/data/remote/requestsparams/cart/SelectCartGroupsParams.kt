/*
 * Request body naming the chosen products and cart groups, with optional inn and points fields
 * that default to null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams.cart

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.cart.CartGroupId

data class SelectCartGroupsParams(
    @SerializedName("products")
    val productsId: List<String>,

    @SerializedName("groups")
    val groupsId: List<CartGroupId>,

    @SerializedName("inn")
    var inn: String? = null,

    @SerializedName("points")
    var points: Float? = null

)
