/*
 * Holder for one video preview, built like the photo holder but with the video layout and its own
 * image view, which the adapter loads and outlines.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.preview

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemVideoViewerPreviewBinding
import ru.cynetro.petrovich.commonui.extensions.setClickListener

class PreviewVideoViewHolder(
    parent: RecyclerView,
    private val onItemClick: (Int) -> Unit
) : BasePreviewViewHolder(parent.inflate(R.layout.item_video_viewer_preview)) {

    private val binding by viewBinding(ItemVideoViewerPreviewBinding::bind)

    override val root get() = binding.root

    override val imageView get() = binding.imageViewPreview


    init {
        // Taps report the row's current adapter position, read when the tap happens and not when
        // the holder was built.
        root.setClickListener { onItemClick(adapterPosition) }
    }
}
