/*
 * Lists the two pickup kinds, each resolving its string-resource tab title through a Context.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup

import android.content.Context
import ru.cynetro.petrovich.cart.R

enum class PickupType(private val tabTitle: Int) {
    SHOPS(R.string.checkout_pickup_tab_shops), PICKUP_POINTS(R.string.checkout_pickup_tab_points);

    fun getTabTitle(context: Context): String = context.getString(tabTitle)
}
