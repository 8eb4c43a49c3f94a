/*
 * Tracks an upload's state, which selects the progress, delete or reload overlay.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

enum class MediaUploadStatus{
    UPLOADING,
    DONE,
    FAILURE
}
