/*
 * On image-load success, enables zoom on the holder's root and ignores its argument.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.media

class MediaPhotoViewHolderBind1(private val holder: MediaPhotoViewHolder) :
    (Any?) -> Unit {
    override fun invoke(drawable: Any?) = holder.binding.root.setZoomable(true)
}
