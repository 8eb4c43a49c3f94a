package ru.cynetro.petrovich.catalogcore.presentation.topfilters

import androidx.recyclerview.widget.RecyclerView

class TopFiltersItemScrollListener(private val itemAdapter: TopFiltersItemAdapter) : RecyclerView.OnScrollListener() {

    // Keeps the horizontal list position so it can be restored on rebind
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Saved on every scroll event; null when the list has no layout manager.
        val scrollState = recyclerView.layoutManager?.onSaveInstanceState()
        itemAdapter.apply {
            // Stored on the adapter so the next bind can restore it.
            this.scrollState = scrollState
            onScrollListener(scrollState)
        }
    }
}
