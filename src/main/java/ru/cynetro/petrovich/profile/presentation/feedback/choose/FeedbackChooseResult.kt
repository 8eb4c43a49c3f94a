/*
 * The three choices the feedback sheet returns. They are Parcelable so they fit in a result
 * bundle, and only Call carries data: the support phone.
 */
package ru.cynetro.petrovich.profile.presentation.feedback.choose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FeedbackChooseResult : Parcelable {

    @Parcelize
    data object ErrorReport : FeedbackChooseResult()

    @Parcelize
    data object LeaveFeedback : FeedbackChooseResult()

    @Parcelize
    data class Call(
        val supportPhone: String,
    ) : FeedbackChooseResult()
}
