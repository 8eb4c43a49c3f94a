/*
 * Bundles the orders settings, an optional search query and the current filter list into one
 * Parcelable value.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.orders.data.model.SettingsOrders

@Parcelize
data class OrderFilterArgsData(
    val settingsOrders: SettingsOrders,
    val query: String?,
    val filters: List<OrderFilter>
) : Parcelable
