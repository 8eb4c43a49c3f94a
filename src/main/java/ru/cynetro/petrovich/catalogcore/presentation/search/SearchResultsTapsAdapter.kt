/*
 * Wraps a list of search taps into at most one row that holds a horizontal nested list driven by
 * SearchTapAdapter. The outer adapter keeps the taps in items. Binding hands the whole list to the
 * inner adapter through BaseListAdapter.updateItems. Clicks go through onTapClicked, which is
 * copied into the inner adapter when the row holder is created.
 */
package ru.cynetro.petrovich.catalogcore.presentation.search

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap
import ru.cynetro.petrovich.catalogcore.databinding.ItemSearchTapsBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseListAdapter
import app.ui.extensions.inflate

class SearchResultsTapsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = listOf<SearchTap>()
    /**
     * Must be set before the row holder is created, because init copies the current value and
     * later assignments do not reach an existing inner adapter.
     */
    var onTapClicked: (SearchTap) -> Unit = {}

    // All taps are shown in a single horizontal row
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SearchResultsTapsViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SearchResultsTapsViewHolder
        holder.bind(items)
    }

    inner class SearchResultsTapsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.item_search_taps)
    ) {

        private val binding by viewBinding(ItemSearchTapsBinding::bind)

        /**
         * Each row holder owns its own inner adapter, which is created once and reused across
         * binds.
         */
        val tapAdapter = SearchTapAdapter()

        init {
            with(binding.root) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                tapAdapter.onTapClicked = this@SearchResultsTapsAdapter.onTapClicked
                adapter = tapAdapter
            }
        }

        fun bind(list: List<SearchTap>) {
            BaseListAdapter.updateItems(tapAdapter, list)
        }
    }
}
