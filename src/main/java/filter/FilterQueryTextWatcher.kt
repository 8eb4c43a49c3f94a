package filter

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterNestedFragment

/**
 * Passes the typed text to the view model of [FilterNestedFragment] as the search query.
 */
class FilterQueryTextWatcher(val fragment: FilterNestedFragment) : TextWatcher {

    /**
     * Runs after every edit. A null Editable is sent as an empty query.
     */
    override fun afterTextChanged(s: Editable?) = fragment.viewModel.applySearchQuery(s?.toString().orEmpty())

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
