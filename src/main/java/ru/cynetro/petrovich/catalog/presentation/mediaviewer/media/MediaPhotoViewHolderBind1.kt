package ru.cynetro.petrovich.catalog.presentation.mediaviewer.media

import android.graphics.drawable.Drawable

class MediaPhotoViewHolderBind1(private val holder: MediaPhotoViewHolder) :
    (Drawable) -> Unit {
    /**
     * Zoom is switched on only after the image load reports a drawable.
     */
    override fun invoke(drawable: Drawable) = holder.binding.root.setZoomable(true)
}
