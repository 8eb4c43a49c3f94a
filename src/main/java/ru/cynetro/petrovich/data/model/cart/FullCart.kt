/*
 * Holds the full cart read from JSON by its Gson field names, and derives item lists and a supply
 * date from its groups. Getters over the private nullable fields replace null with an empty list
 * or the orDefault value. The item helpers build a new list on each call. The date helper scans
 * only selected groups for their latest parseable date.
 */
package ru.cynetro.petrovich.data.model.cart

import com.google.gson.annotations.SerializedName

import java.util.Date

import ru.cynetro.petrovich.data.model.loyalty.CartLoyaltyCard
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.extensions.isSameDay
import app.numeric.orDefault
import ru.cynetro.petrovich.extensions.toDate

data class FullCart (

        @SerializedName("groups")
        val groups: List<CartGroup>?,

        @SerializedName("totals")
        val totals: CartTotals?,

        @SerializedName("supplyDate")
        val supplyDate: String?,

        @SerializedName("points")
        val points: CartPoints?,

        @SerializedName("clubcard")
        val clubCard: String?,

        @SerializedName("card")
        val card: CartLoyaltyCard?,

        @SerializedName("promos")
        val promos: List<Promo>?,

        @SerializedName("availablePromos")
        val availablePromos: List<Promo>?,

        @SerializedName("isAvailableSelfDelivery")
        val isAvailableSelfDelivery: Boolean?,

        @SerializedName("hasInactiveProducts")
        val hasInactiveProducts: Boolean?,

        @SerializedName("inactiveProducts")
        private val _inactiveProducts: List<CartItem>?,

        @SerializedName("canUsePoints")
        val canUsePoints: Boolean?,

        @SerializedName("isAvailableOrdering")
        private val _isAvailableOrdering: Boolean?,

        @SerializedName("orderingErrorMessage")
        private val _orderingErrorMessage: String?,

        @SerializedName("userType")
        val userType: UserType
) {
    val inactiveProducts get() = _inactiveProducts.orEmpty()
    val isAvailableOrdering get() = _isAvailableOrdering.orDefault()
    val orderingErrorMessage get() = _orderingErrorMessage.orDefault()

    /**
     * Appends the items of every group in group order; a null groups list gives an empty list.
     */
    fun getCartItemsFromAllGroups(): List<CartItem> {
        val result = mutableListOf<CartItem>()
        groups?.let {
            it.forEach { result.addAll(it.items) }
        }
        return result
    }

    /**
     * Collects the selected groups first, then appends their items in group order; a group with a
     * null isSelected counts as selected or not according to orDefault.
     */
    fun getCartItemsFromSelectedGroups(): List<CartItem> {
        val result = mutableListOf<CartItem>()
        groups?.let {
            val selectedGroups = mutableListOf<CartGroup>()
            it.forEach {
                if (it.isSelected.orDefault()) {
                    selectedGroups.add(it)
                }
            }
            selectedGroups.forEach {
                result.addAll(it.items)
            }
        }
        return result
    }

    /**
     * Unlike the item helper, this one skips a group whose isSelected is null, and it drops supply
     * dates that toDate returns as null. With selected groups dated the 3rd and the 5th, it
     * returns the 5th; with no usable date, it returns null.
     */
    fun getLatestSupplyDayFromAllGroups(): Date? {
        val dates = mutableListOf<Date>()
        groups?.let {
            it.forEach {
                if (it.isSelected == true) {
                    val date = it.supplyDate.toDate()
                    if (date != null) {
                        dates.add(date)
                    }
                }
            }
        }
        var latestDate: Date? = null
        // The first parsed date seeds the result. A later date replaces it only when it falls
        // after the current one.
        for (d in dates) {
            if (latestDate == null) {
                latestDate = d
            } else {
                if (d.after(latestDate)) {
                    latestDate = d
                }
            }
        }
        return latestDate
    }
}
