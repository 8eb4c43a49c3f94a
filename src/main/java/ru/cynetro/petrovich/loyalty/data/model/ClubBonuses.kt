/*
 * Parcelable record of club points and money amounts as doubles, with lastUpdated kept as a raw
 * string.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubBonuses(
        //	«points» — текущий баланс клубных баллов,
        val points: Double,
        val money: Double,
        val lastUpdated: String
) : Parcelable
