/*
 * Shows the catalog's filter screen using the shared filter fragment, which gets its filter
 * arguments from navigation, the catalog filter view model and the catalog analytics screen name.
 */
package ru.cynetro.petrovich.catalog.presentation.filter

import androidx.navigation.fragment.navArgs
import app.catalog.filter.CatalogFilterFragmentArgs
import app.catalog.filter.CatalogFilterViewModel
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class CatalogFilterFragment :
    FilterFragment() {
    val args by navArgs<CatalogFilterFragmentArgs>()
    override val viewModel by appViewModels<CatalogFilterViewModel>()
    /**
     * Lazy, so the navigation arguments are read on first use, once the fragment has its arguments
     * bundle; navArgs throws if that bundle is missing.
     */
    override val filterArgs by lazy { args.filterArgsData }
    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.CATALOG_FILTER
}
