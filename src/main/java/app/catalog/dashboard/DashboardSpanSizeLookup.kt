/*
 * Gives position 0 a span of 2 and position 1 a span of 2 only when the view model reports
 * categories; every other position gets a span of 1.
 */
package app.catalog.dashboard

import androidx.recyclerview.widget.GridLayoutManager

import ru.cynetro.petrovich.catalog.presentation.dashboard.CatalogDashboardFragment

class DashboardSpanSizeLookup(
    private val fragment: CatalogDashboardFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = when (position) {
        0 -> 2
        1 -> if (fragment.viewModel.hasCategories) 2 else 1
        else -> 1
    }
}
