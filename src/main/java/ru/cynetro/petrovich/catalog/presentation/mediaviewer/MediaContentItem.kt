/*
 * Items for the media viewer, each a photo or a video. Both kinds expose a previewUrl and can be
 * passed as Parcelable.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MediaContentItem : Parcelable {
    @Parcelize
    class Photo(val photoPreviewUrl: String) : MediaContentItem() {
        override val previewUrl = photoPreviewUrl
    }

    @Parcelize
    class Video(val video: ru.cynetro.petrovich.catalogcore.data.model.Video) : MediaContentItem() {

        /**
         * A video takes its preview from the video model's own preview field.
         */
        override val previewUrl = video.preview
    }

    abstract val previewUrl: String
}
