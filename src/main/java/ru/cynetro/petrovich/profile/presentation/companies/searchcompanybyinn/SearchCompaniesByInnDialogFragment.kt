/*
 * Plugs a CompanySearchViewModel and an empty-state layout into the base search-by-INN dialog,
 * which reaches both only through the two overrides below.
 */
package ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn

import app.companysearch.CompanySearchViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base.BaseSearchCompaniesByInnDialog
import ru.cynetro.petrovich.profile.presentation.companies.searchcompanybyinn.base.BaseSearchCompaniesByInnViewModel

class SearchCompaniesByInnDialogFragment : BaseSearchCompaniesByInnDialog() {

    /**
     * The base dialog reaches it through getViewModel, typed as the base view model; the instance
     * created is a CompanySearchViewModel.
     */
    private val viewModel: CompanySearchViewModel by appViewModels()

    override fun getViewModel(): BaseSearchCompaniesByInnViewModel = viewModel

    /**
     * Hides the result list and fills the info block with two texts; secondText is made visible
     * here rather than assumed visible.
     */
    override fun showEmptyState() {
        binding.apply {
            recyclerViewSearchCompanies.hide()
            linearLayoutSearchCompaniesInfo.show()
            firstText.text = getString(R.string.search_company_empty_state)
            secondText.show()
            secondText.text = getString(R.string.companies_no_items)
        }
    }
}
