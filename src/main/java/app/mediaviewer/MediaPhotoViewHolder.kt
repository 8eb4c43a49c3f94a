package app.mediaviewer

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemMediaPhotoBinding

class MediaPhotoViewHolder(
    parent: RecyclerView,
    val onImageClick: () -> Unit,
    val scaleListener: (Float) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_media_photo)) {
  /**
   * The binding comes from the ViewBindingProperty delegate with MediaPhotoViewBinder.
   */
  private val binding: ItemMediaPhotoBinding by ViewBindingProperty(MediaPhotoViewBinder())

  init {
    // Registered once per holder, so every scale change on the photo reaches scaleListener.
    binding.photo.setOnScaleChangeListener(::onScaleChange)
  }

  /**
   * Only the scale factor is forwarded; the focus point is dropped.
   */
  private fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
    scaleListener(scaleFactor)
  }
}
