/*
 * On each focus change, notifies the search view first, then shows the end icon and the view with
 * searchFieldId only while focused. Alpha 0 hides that view but keeps its space.
 */
package search

import android.view.View
import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView

class SearchFocusChangeListener(private val searchView: CatalogSearchView) : View.OnFocusChangeListener {

  override fun onFocusChange(
    view: View?,
    focused: Boolean
  ) {
    searchView.onFocusChangedCallback(focused)
    with(searchView.binding.inputLayout) {
      isEndIconVisible = focused
      // visible only while focused
      findViewById<View?>(searchView.searchFieldId)?.alpha = if (focused) 1f else 0f
    }
  }
}
