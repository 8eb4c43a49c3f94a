/*
 * Holds point accrual amounts from JSON, split into a total and several parts; each nullable field
 * is read through a getter that falls back to the orDefault value.
 */
package ru.cynetro.petrovich.data.model.cart

import com.google.gson.annotations.SerializedName

import app.numeric.orDefault

data class PointsAccruing (

        @SerializedName("total")
        private val _total: Float?,

        @SerializedName("order")
        private val _order: Float?,

        @SerializedName("vendor")
        private val _vendor: Float?,

        @SerializedName("large")
        private val _large: Float?,

        @SerializedName("action")
        private val _action: Float?,

        @SerializedName("personal")
        private val _personal: Float?,

        @SerializedName("markup")
        private val _markup: Float?,

        var cardNumber: String? = null,

        var promocode: String? = null
        ) {
    /**
     * Because id is declared in the class body, it is the same constant for every instance and is
     * left out of the data class's equals, hashCode, copy and toString.
     */
    val id: Long = 1
    val total get() = _total.orDefault()
    val order get() = _order.orDefault()
    val vendor get() = _vendor.orDefault()
    val large get() = _large.orDefault()
    val action get() = _action.orDefault()
    val personal get() = _personal.orDefault()
    val markup get() = _markup.orDefault()
}
