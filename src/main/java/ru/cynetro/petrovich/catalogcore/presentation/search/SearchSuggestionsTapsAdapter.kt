/*
 * Shows the tap list as a single row that hosts its own SearchTapAdapter, or shows no row when the
 * list is empty. Binding passes tapList to the inner adapter. The click callback is handed to the
 * inner adapter once, when the holder is created.
 */
package ru.cynetro.petrovich.catalogcore.presentation.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.SearchTap
import ru.cynetro.petrovich.catalogcore.databinding.ItemSearchTapsBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.submitList

class SearchSuggestionsTapsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var tapList: List<SearchTap> = listOf()
    var onTapClicked: (SearchTap) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_search_taps
    }

    override fun getItemCount(): Int {
        // Gives one row for any non-empty list. Assigning tapList does not notify the adapter by
        // itself.
        return if (tapList.isNotEmpty()) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchSuggestionsTapsViewHolder(parent as RecyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as SearchSuggestionsTapsViewHolder)) {
            tapAdapter.submitList(tapList)
        }
    }

    inner class SearchSuggestionsTapsViewHolder(parent: RecyclerView) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_taps)) {
        private val binding by viewBinding(ItemSearchTapsBinding::bind)
        val tapAdapter = SearchTapAdapter()
        init {
            binding.root.run {
                // Copies the callback at creation, so assigning onTapClicked later does not reach
                // holders that already exist.
                tapAdapter.onTapClicked = this@SearchSuggestionsTapsAdapter.onTapClicked
                adapter = tapAdapter
            }
        }
    }

}
