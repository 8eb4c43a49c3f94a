package ru.cynetro.petrovich.catalog.presentation.createrevieworquestion

import app.review.create.CreateReviewOrQuestionBaseViewModel
import app.viewholder.SingleLiveEvent

/** The review and question screens' shared view model, as their base fragment names it. */
typealias CreateReviewOrQuestionViewModel = CreateReviewOrQuestionBaseViewModel

/** Hands an item's new state to the observers, from any thread. */
internal fun <T> SingleLiveEvent<T>.update(value: T) = postValue(value)

internal fun <T> SingleLiveEvent<T>.post(value: T) = postValue(value)
