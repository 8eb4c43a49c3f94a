/*
 * Shows each SearchTag as a button from the item_tag_button layout, with the label as its text and
 * isSelected setting the view's selected state. onCreateViewHolder always builds a TagViewHolder
 * and onBindViewHolder casts to it, so every row uses that one layout, and a tap passes the bound
 * item to onTagClick.
 */
package ru.cynetro.petrovich.catalogcore.presentation.tags

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import catalog.models.SearchTag
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.databinding.ItemTagButtonBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2

class TagsAdapter : BaseAdapter2<SearchTag, RecyclerView.ViewHolder>() {

    /**
     * Read when a click happens, so a handler assigned after binding still gets clicks; the
     * default does nothing.
     */
    var onTagClick: (SearchTag) -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TagViewHolder
        val item = items[position]
        vh.binding.root.apply {
            text = item.label
            isSelected = item.isSelected
            setOnClickListener {
                onTagClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagViewHolder(parent)
    }

    inner class TagViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_tag_button)) {

        val binding by viewBinding { ItemTagButtonBinding.bind(itemView) }
    }
}
