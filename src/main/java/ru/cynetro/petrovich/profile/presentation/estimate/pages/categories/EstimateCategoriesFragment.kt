/*
 * Shows the categories page of an estimate through the shared stages fragment, supplying the page
 * kind, an analytics screen name derived from that page, the stages adapter and a categories view
 * model.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.categories

import estimate.toAnalyticsScreenName
import estimatecategories.EstimateCategoriesViewModel
import ru.cynetro.petrovich.profile.presentation.estimate.EstimatePage
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateItemsByStagesAdapter
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateStagesFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

internal class EstimateCategoriesFragment : EstimateStagesFragment() {

    override fun getEstimatePage(): EstimatePage = EstimatePage.CATEGORIES
    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName? =
        getEstimatePage().toAnalyticsScreenName()
    /**
     * Reads the lateinit field below, so itemsByStagesAdapter must be assigned before the base
     * class first reads itemsAdapter.
     */
    override val itemsAdapter: EstimateItemsByStagesAdapter
        get() = itemsByStagesAdapter
    override val viewModel: EstimateCategoriesViewModel by appViewModels()

    lateinit var itemsByStagesAdapter: EstimateItemsByStagesAdapter
}
