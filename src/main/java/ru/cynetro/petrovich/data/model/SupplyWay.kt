/*
 * Parcelable group of base remains, a maximum remains value and a flag for showing amounts.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyWay(
    val basesRemains: List<BasesRemains>,
    val maxRemains: Float,
    val isShowRemainsAmount: Boolean,
) : Parcelable
