/*
 * Shows the rooms page of an estimate by plugging a rooms view model, an injected adapter and the
 * ROOMS page into the shared stages fragment. The base class drives the screen through the
 * overridden viewModel and itemsAdapter getters. The single page value supplies both
 * getEstimatePage and the analytics screen name.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.rooms

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import estimate.rooms.EstimateRoomsFragmentArgs
import estimate.rooms.EstimateRoomsViewModel
import estimate.toAnalyticsScreenName
import javax.inject.Inject
import ru.cynetro.petrovich.profile.presentation.estimate.EstimatePage
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateItemsByStagesAdapter
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateStagesFragment
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateStagesViewModel

class EstimateRoomsFragment : EstimateStagesFragment() {
    private val estimateRoomsViewModel: EstimateRoomsViewModel by appViewModels()
    private val args: EstimateRoomsFragmentArgs by navArgs()
    private val estimatePage = EstimatePage.ROOMS

    /**
     * Must be injected before itemsAdapter is first read, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var itemsByStagesAdapter: EstimateItemsByStagesAdapter

    override val itemsAdapter: EstimateItemsByStagesAdapter get() = itemsByStagesAdapter

    override val viewModel: EstimateStagesViewModel get() = estimateRoomsViewModel

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Runs after the base setup, passing the navigation argument to selectPage.
        selectPage(args.paddingBottom)
    }

    override fun getAnalyticsScreenName() = estimatePage.toAnalyticsScreenName()

    override fun getEstimatePage(): EstimatePage = estimatePage

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
