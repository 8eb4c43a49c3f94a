/*
 * Parcelable record of one child card: its number, name and type as strings.
 */
package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClubChildCard(
        val number: String,
        val name: String,
        val type: String
) : Parcelable
