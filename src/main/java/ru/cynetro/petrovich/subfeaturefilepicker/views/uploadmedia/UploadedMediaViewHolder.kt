/*
 * Holds one row of the uploaded-media list. It inflates item_uploaded_media into the parent and
 * keeps the delete and reload callbacks for the bind code to call.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.subfeaturefilepicker.R
import ru.cynetro.petrovich.subfeaturefilepicker.databinding.ItemUploadedMediaBinding

class UploadedMediaViewHolder(
  parent: ViewGroup,
  val onDeleteClick: (Int) -> Unit,
  val onReloadClick: (MediaUploads.UploadedMediaItem) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_uploaded_media)) {

  /**
   * The delegate creates the binding lazily from itemView the first time it is used.
   */
  val binding by viewBinding(ItemUploadedMediaBinding::bind)
}
