/*
 * Parcelable heading shared by filters; equality depends only on its title.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderFilterGroup(
    val title: String
) : Parcelable
