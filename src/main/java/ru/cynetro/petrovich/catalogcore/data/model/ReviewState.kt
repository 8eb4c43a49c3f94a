/*
 * Models review state as Empty, NoData or a count with a rating; Parcelize generates the
 * parceling.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ReviewState : Parcelable {

    @Parcelize
    data object Empty : ReviewState

    @Parcelize
    data object NoData : ReviewState

    @Parcelize
    data class Review(
            val count: Int,
            val rating: Float
    ) : ReviewState
}
