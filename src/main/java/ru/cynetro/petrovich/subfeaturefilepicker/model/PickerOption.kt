/*
 * Enumerates five picker choices, visible only inside this module, with no fields or methods.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.model

internal enum class PickerOption {
    CAMERA, GALLERY_ONLY_IMAGE, GALLERY_IMAGE_OR_VIDEO, FILE, DELETE_IMAGE
}
