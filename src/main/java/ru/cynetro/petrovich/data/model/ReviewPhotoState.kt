/*
 * The three load states a review photo can be in.
 */
package ru.cynetro.petrovich.data.model

enum class ReviewPhotoState {
    LOADING,
    LOADED,
    LOADING_FAULT
}
