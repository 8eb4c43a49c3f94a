/*
 * Passes each finished edit of the search field to the view model's filterCompanies, with a null
 * Editable sent as an empty string; edits made while the fragment is not resumed are dropped.
 */
package profile.companies

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment

class CompanySearchWatcher(
    private val fragment: CompaniesFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (fragment.isResumed)
            fragment.viewModel.filterCompanies(s?.toString().orEmpty())
    }
}
