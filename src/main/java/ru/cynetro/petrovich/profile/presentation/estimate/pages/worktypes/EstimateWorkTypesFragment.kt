/*
 * Shows the work-types page of an estimate on top of the shared stages screen, which supplies the
 * layout and behaviour while this class supplies the adapter, view model and page identity. The
 * adapter is injected and handed to the base class through itemsAdapter. The view model is created
 * as EstimateWorkTypesViewModel but exposed under the base EstimateStagesViewModel type. Once the
 * base views exist, the page is selected from a navigation argument.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.worktypes

import android.os.Bundle

import androidx.navigation.fragment.navArgs

import estimate.toAnalyticsScreenName

import javax.inject.Inject

import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.profile.presentation.estimate.EstimatePage
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateItemsByStagesAdapter
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateStagesFragment
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateStagesViewModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

import estimate.rooms.EstimateRoomsFragmentArgs as EstimateWorkTypesFragmentArgs
import worktypes.EstimateWorkTypesViewModel

class EstimateWorkTypesFragment : EstimateStagesFragment() {

    /**
     * Being lateinit, this must be injected before anything reads itemsAdapter, or the read throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var itemsByStagesAdapter: EstimateItemsByStagesAdapter

    override val itemsAdapter: EstimateItemsByStagesAdapter
        get() = itemsByStagesAdapter

    override val viewModel: EstimateStagesViewModel by appViewModels<EstimateWorkTypesViewModel>()

    private val navArgs: EstimateWorkTypesFragmentArgs by navArgs()

    override fun getEstimatePage(): EstimatePage =
        EstimatePage.WORK_TYPES

    /**
     * Derived from getEstimatePage, so the analytics name and the page enum cannot drift apart.
     */
    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName? =
        getEstimatePage().toAnalyticsScreenName()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Runs after the base class has set up its views and passes the paddingBottom navigation
        // argument to selectPage.
        selectPage(navArgs.paddingBottom)
    }
}
