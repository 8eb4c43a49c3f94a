/*
 * Carries the parcelable arguments of the customer photo viewer: the photos to page through, the
 * index to start on, and an optional review with its state.
 */
package ru.cynetro.petrovich.catalog.presentation.customerphotosviewer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review

@Parcelize
data class CustomerPhotosViewerArgsData(
    val items: List<MediaContentItem.Photo>,
    val position: Int,
    val review: Review?,
    val reviewState: ReviewState?,
) : Parcelable
