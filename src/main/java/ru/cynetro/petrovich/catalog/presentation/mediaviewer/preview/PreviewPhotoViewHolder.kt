/*
 * Holder for one photo preview: inflates the photo preview layout and turns taps on its root into
 * the adapter's click callback, given the row position.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.preview

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemPhotoViewerPreviewBinding
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class PreviewPhotoViewHolder(
    parent: RecyclerView,
    private val onItemClick: (Int) -> Unit
) : BasePreviewViewHolder(parent.inflate(R.layout.item_photo_viewer_preview)) {

    private val binding by viewBinding(ItemPhotoViewerPreviewBinding::bind)

    override val root get() = binding.root

    override val imageView get() = binding.imageView

    init {
        // The position is read when the tap happens, so it follows rows that moved after the
        // holder was created.
        root.setClickListener { onItemClick(adapterPosition) }
    }
}
