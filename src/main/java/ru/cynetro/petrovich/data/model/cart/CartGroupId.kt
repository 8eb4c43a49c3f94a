package ru.cynetro.petrovich.data.model.cart

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON strings "in_stock" and "infinite_shelf" to these constants.
 */
enum class CartGroupId {
    //В наличии
    @SerializedName("in_stock")
    IN_STOCK,

    //В бесконечной полке
    @SerializedName("infinite_shelf")
    INFINITE_SHELF
}
