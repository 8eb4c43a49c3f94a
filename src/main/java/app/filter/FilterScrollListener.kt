/*
 * When the user starts dragging the filter list (state 1, RecyclerView's dragging state), the
 * fragment runs its pending click if the adapter has one flagged.
 */
package app.filter

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterFragment

class FilterScrollListener(val target: FilterFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            1 -> {
                if (target.filtersAdapter.pendingClick) target.performPendingClick()
            }
        }
    }
}
