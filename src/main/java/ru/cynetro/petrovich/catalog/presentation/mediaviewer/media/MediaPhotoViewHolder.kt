/*
 * Shows one photo in the media viewer and passes zoom changes out to the caller.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.media

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ui.binding.PhotoBinding

class MediaPhotoViewHolder(
    parent: RecyclerView,
    val onImageClick: () -> Unit,
    val onScaleChanged: (Float) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_photo_media)) {
  val binding: PhotoBinding by ViewBindingProperty(MediaPhotoViewHolderBindingFactory())

  init {
    // Registered in init, so scale changes are reported from the moment the holder exists. Only
    // the scale factor is passed on; the focus coordinates are dropped.
    binding.photo.setOnScaleChangeListener(::onScaleChange)
  }

  private fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
    onScaleChanged(scaleFactor)
  }
}
