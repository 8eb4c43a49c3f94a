/*
 * Base for the preview strip's holders, so the adapter can load any preview and draw its selection
 * border through one type.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer.preview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import ru.cynetro.petrovich.catalog.R

abstract class BasePreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract val imageView: ShapeableImageView

    protected abstract val root: ViewGroup

    // Border width used to mark the selected preview
    val strokeSize by lazy {
        // Read once per holder, on first access, from the root's resources.
        root.resources.getDimension(R.dimen.dp_2)
    }
}
