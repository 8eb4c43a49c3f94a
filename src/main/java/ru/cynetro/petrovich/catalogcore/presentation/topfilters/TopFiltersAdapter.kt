/*
 * Renders each TopFilter as a tag button using the same item_tag_button layout as the search-tag
 * list, with the label as text and the checked flag mapped to the selected state. Every row is a
 * TopFilterViewHolder, and a tap passes the bound filter to onTopFilterClick;
 * TopFiltersItemAdapter nests one instance inside its single row.
 */
package ru.cynetro.petrovich.catalogcore.presentation.topfilters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.TopFilter
import ru.cynetro.petrovich.catalogcore.databinding.ItemTagButtonBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2

class TopFiltersAdapter : BaseAdapter2<TopFilter, RecyclerView.ViewHolder>() {

    /**
     * A nested instance gets this set once, when its parent's view holder is created.
     */
    var onTopFilterClick: (TopFilter) -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TopFilterViewHolder
        val item = items[position] as TopFilter
        vh.binding.root.apply {
            text = item.label
            isSelected = item.checked
            setOnClickListener {
                onTopFilterClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopFilterViewHolder(parent)
    }

    inner class TopFilterViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_tag_button)) {

        val binding by viewBinding { ItemTagButtonBinding.bind(itemView) }
    }
}
