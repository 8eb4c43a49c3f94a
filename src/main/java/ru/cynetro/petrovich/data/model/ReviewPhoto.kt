/*
 * A review photo with a fixed photo string and a mutable photoId and state. The secondary
 * constructors set photoId to an empty string, and the one-argument constructor also sets the
 * state to LOADED.
 */
package ru.cynetro.petrovich.data.model

data class ReviewPhoto(
        val photo: String,
        var photoId: String,
        var state: ReviewPhotoState
) {
    constructor(photo: String) :
            this(photo, "", ReviewPhotoState.LOADED)

    constructor(photo: String, state: ReviewPhotoState) :
            this(photo, "", state)

}
