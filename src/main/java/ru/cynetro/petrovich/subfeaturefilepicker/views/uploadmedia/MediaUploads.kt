/*
 * Models the items in a media upload list. Each photo or video has a local id, an optional file, a
 * server id and a status that can change, and it is Serializable.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

import java.io.File
import java.io.Serializable

sealed interface MediaUploads {

    interface UploadedMediaItem : MediaUploads, Serializable {
        val id: Long
        val file: File?
        var serverId: String
        var status: MediaUploadStatus

        /**
         * Only the photo defaults serverId to an empty string, so every video must be given a
         * serverId when it is created.
         */
        data class UploadedPhoto(
            override val id: Long,
            override val file: File?,
            override var serverId: String = "",
            override var status: MediaUploadStatus
        ) : UploadedMediaItem

        data class UploadedVideo(
            override val id: Long,
            override val file: File?,
            override var serverId: String,
            override var status: MediaUploadStatus
        ) : UploadedMediaItem
    }
}
