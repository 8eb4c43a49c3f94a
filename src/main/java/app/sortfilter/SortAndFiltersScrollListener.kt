package app.sortfilter

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView

/**
 * Listener that handles scrolling for sort and filter view.
 * Saves the layout manager state on every scroll and passes it to the view.
 */
class SortAndFiltersScrollListener(private val view: SortAndFiltersFixedView) :
    RecyclerView.OnScrollListener() {

    /**
     * Runs on every scroll event, so the saved state follows the latest position.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // When the layout manager is missing, null is stored and passed on.
        recyclerView.layoutManager?.onSaveInstanceState().also { parcelable: Parcelable? ->
            view.topFiltersScrollState = parcelable
            view.onTopFiltersScrollListener.invoke(parcelable)
        }
    }
}
