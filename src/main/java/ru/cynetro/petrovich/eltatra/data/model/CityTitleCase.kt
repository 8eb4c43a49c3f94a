/*
 * Parcelable holder of two title strings, with EMPTY as a shared instance in which both strings
 * are empty.
 */
package ru.cynetro.petrovich.eltatra.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityTitleCase(
    val vinitelnyj: String,
    val predlozhnyj: String
) : Parcelable {
    companion object {
        val EMPTY = CityTitleCase("", "")
    }
}
