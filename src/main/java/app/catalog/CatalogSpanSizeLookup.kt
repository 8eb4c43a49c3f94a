/*
 * Span lookup for the catalog grid that sizes each position by the adapter's view type at that
 * position.
 */
package app.catalog

import androidx.recyclerview.widget.GridLayoutManager
import ru.cynetro.petrovich.catalog.presentation.catalog.CatalogFragment

internal class CatalogSpanSizeLookup(private val catalogFragment: CatalogFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // A missing adapter yields a null view type, which takes two spans unless
        // gridSpacingViewTypes contains null.
        val adapter = catalogFragment.binding.recyclerView.adapter
        val viewType = adapter?.getItemViewType(position)
        // listed view types take one span, all others take two
        return if (catalogFragment.gridSpacingViewTypes.contains(viewType)) {
            1
        } else {
            2
        }
    }
}
