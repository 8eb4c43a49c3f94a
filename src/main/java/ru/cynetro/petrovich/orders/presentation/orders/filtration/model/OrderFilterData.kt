/*
 * Parcelable result that holds optional orders settings, the filter list and a total count as a
 * Long.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.orders.data.model.SettingsOrders

@Parcelize
data class OrderFilterData(
    val settingsOrders: SettingsOrders?,
    val filters: List<OrderFilter>,
    val total: Long
) : Parcelable
