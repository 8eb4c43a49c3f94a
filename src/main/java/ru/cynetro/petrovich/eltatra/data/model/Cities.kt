/*
 * Parcelable pair of city lists, one common and one regional.
 */
package ru.cynetro.petrovich.eltatra.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cities(
    val commonCities: List<City>,
    val regionalCities: List<City>,
) : Parcelable
