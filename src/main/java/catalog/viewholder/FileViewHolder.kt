/*
 * A RecyclerView row inflated from item_file into the parent list that keeps a File click
 * callback. ItemFileBinding is created from the item view the first time binding is read.
 */
package catalog.viewholder

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.databinding.ItemFileBinding
import ru.cynetro.petrovich.widgets.data.model.File

class FileViewHolder(
    parent: RecyclerView,
    private val onFileClicked: (file: File) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_file)) {

    val binding by viewBinding(ItemFileBinding::bind)

}
