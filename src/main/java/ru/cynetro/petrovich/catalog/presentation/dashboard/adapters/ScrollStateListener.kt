/*
 * On each scroll event, saves the layout manager's instance state into the adapter's layoutState.
 * Because let is not null-safe, a list without a layout manager stores null.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard.adapters

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(private val holder: ShortCategoryAdapter) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.layoutManager?.onSaveInstanceState().let { holder.layoutState = it }
    }
}
