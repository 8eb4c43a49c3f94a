/*
 * Shows a list of SearchTap entries as clickable text rows. onCreateViewHolder inflates
 * item_search_tap, onBindViewHolder takes the entry at that position from the inherited items
 * list, and each row's click is passed to onTapClicked.
 */
package ru.cynetro.petrovich.catalogcore.presentation.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap
import ru.cynetro.petrovich.catalogcore.databinding.ItemSearchTapBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2

class SearchTapAdapter : BaseAdapter2<SearchTap, SearchTapAdapter.SearchTapViewHolder>() {

    inner class SearchTapViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_tap)) {
        private val binding by viewBinding(ItemSearchTapBinding::bind)

        fun bind(item: SearchTap) {
            // The lambda reads onTapClicked only when clicked, so a handler assigned after binding
            // is still the one called with this row's item.
            binding.root.setOnClickListener { onTapClicked(item) }
            binding.root.text = item.tap
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTapViewHolder {
        return SearchTapViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SearchTapViewHolder, position: Int) {
        holder.bind(items[position])
    }

    var onTapClicked: (SearchTap) -> Unit = {}
}
