/*
 * Click listener that forwards to the holder's onImageClick, whichever view was clicked.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.media

import android.view.View

class MediaPhotoViewHolderBind2(private val holder: MediaPhotoViewHolder) :
    (View) -> Unit {
    override fun invoke(v: View) = holder.onImageClick()
}
