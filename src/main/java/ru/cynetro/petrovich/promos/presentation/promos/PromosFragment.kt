/*
 * Shows a paged list of promos and routes clicks, back navigation and retries to PromosViewModel.
 * Paged data from viewModel.promos goes into promosAdapter, which is wrapped with a load-state
 * footer inside a ConcatAdapter. Each load-state change is passed to the view model and can switch
 * the view flipper to its empty state. The listener is added in initViews and removed in
 * onDestroyView, where the adapter is also detached.
 */
package ru.cynetro.petrovich.promos.presentation.promos

import android.os.Bundle
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.promos2.PromosScrollListener
import app.promos2.PromosScrollRunnable
import app.promos2.PromosViewModel
import app.ui.extensions.addSpacing
import paging.loadstate.PagingLoadStateAdapter
import ru.cynetro.petrovich.commonmvvm.extensions.setEmptyState
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.promos.R
import ru.cynetro.petrovich.promos.databinding.FragmentPromosBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoClickEvent

class PromosFragment : BaseFragment(R.layout.fragment_promos) {

    val binding by viewBinding(FragmentPromosBinding::bind)
    private val viewModel by appViewModels<PromosViewModel>()
    private val trackingEnabled = true
    /**
     * A LinkedHashSet keeps ids in insertion order and ignores duplicates.
     */
    val seenPromoIds = LinkedHashSet<Any?>()

    lateinit var promosAdapter: PromosAdapter
    /**
     * Built on first access, so promosAdapter must already be assigned or the lateinit read
     * throws; withLoadStateFooter returns the promos plus the footer as one adapter.
     */
    private val footerAdapter by lazy {
        promosAdapter.withLoadStateFooter(
            footer = PagingLoadStateAdapter(
                promosAdapter::retry,
                { binding.recyclerView.post(PromosScrollRunnable(binding, this)) }
            )
        )
    }

    /**
     * Kept in a field so onDestroyView can remove the same instance; a new lambda would not match.
     * With the end reached and 0 items the empty state shows, but with 1 item it does not.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        viewModel.onLoadStateChanged(loadState)
        // Paging finished without any items: show the empty state
        if (loadState.append.endOfPaginationReached && promosAdapter.itemCount < 1)
            binding.viewFlipperPromos.setEmptyState(layoutInflater)
    }

    override fun injectDependencies() {
        viewModel.getPromos()
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.PROMO_LIST

    /**
     * Always true, because trackingEnabled is a constant.
     */
    override fun hasVisibleParent() = trackingEnabled

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
        // Bound to the fragment lifecycle, so the submission stops when that lifecycle is
        // destroyed.
        observeLiveData(viewModel.promos) { promosAdapter.submitData(lifecycle, it) }
        observeLiveData(viewModel.message) { result -> binding.viewFlipperPromos.setStateFromResult(result) }
    }

    /**
     * Detaching the adapter and listener lets the RecyclerView release the adapter, which is a
     * fragment field, and stops callbacks from reaching a destroyed binding.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        promosAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        root.fitTopInsetsWithPadding()
        toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        recyclerView.run {
            // With isolation off, child adapters share view type ids, so types pass through
            // unchanged.
            val builder = ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
            val concatAdapterConfig = builder.build()
            promosAdapter.addLoadStateListener(loadStateListener)
            promosAdapter.onPromoClick = { promo, position ->
                analyticsManager.trackEvent(FbAmPromoClickEvent(position, promo.promoGuid))
                viewModel.openPromo(promo)
            }
            // Retry reloads the failed page. The other action is posted so the scroll runs after
            // the current layout pass.
            // footerAdapter already joins the promos and their footer, so it is the only child
            // here.
            adapter = ConcatAdapter(concatAdapterConfig, listOf(footerAdapter))
            addSpacing(R.dimen.promo_item_margin, 30)
            addOnScrollListener(PromosScrollListener(this@PromosFragment))
        }
        // Runs the same load as injectDependencies.
        viewFlipperPromos.setRetryMethod { viewModel.getPromos() }
    }
}
