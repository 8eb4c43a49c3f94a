/*
 * Base for a paged favorites screen. Subclasses supply the view model, adapter, paddings and
 * string resources, and this class wires them to one shared layout. Screen state and paging data
 * flow from the view model's LiveData into the state flipper and the adapter. A remove event marks
 * the item in the cache and shows an undo snackbar. The list/empty visibility is recomputed after
 * removals, undo, failures, refresh events and page updates. The single snackbar field is
 * dismissed on pull-to-refresh, on favorites-update emissions and when the view is destroyed.
 */
package ru.cynetro.petrovich.fav.presentation.content.base

import android.os.Bundle
import android.os.SystemClock
import androidx.core.text.buildSpannedString
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import app.diffutil.DiffItem
import favorites3.FavoriteRemoveItem
import favorites3.FavoriteRemoveItemFailure
import favorites3.FavoriteRemoveSnackbarCallback
import app.di.misc.FavoritesViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import paging.loadstate.PagingLoadStateAdapter
import ru.cynetro.petrovich.commonmvvm.presentation.base.parentFragmentViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.BasePagingDataAdapter
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import ru.cynetro.petrovich.commonui.model.Align
import ru.cynetro.petrovich.fav.R
import ru.cynetro.petrovich.fav.databinding.FragmentContentFavoritesBinding
import ru.cynetro.petrovich.fav.presentation.content.FavoritesItemPayloads
import app.ui.extensions.addSpacing
import app.ui.extensions.appendAlignedImage
import app.ui.extensions.setOnRefreshAction

@Suppress("TooManyFunctions")
abstract class FavoritesContentBaseFragment<T : DiffItem<T>> : BaseFragment(R.layout.fragment_content_favorites) {

    abstract val viewModel: FavoritesContentBaseViewModel<T>

    protected val hostViewModel: FavoritesViewModel by parentFragmentViewModels()

    private var snackbar: Snackbar? = null

    abstract val recyclerPaddings: List<Int>

    abstract val adapter: BasePagingDataAdapter<T, out RecyclerView.ViewHolder>

    abstract val removeMessageRes: Int

    abstract val emptyCommentRes: Int

    protected val binding by viewBinding(FragmentContentFavoritesBinding::bind)

    /**
     * Final so subclasses cannot skip these two jobs. resetState runs once, the first time the
     * lifecycle is resumed. The repository timestamp is rewritten each time the lifecycle reaches
     * STARTED again, using a monotonic clock that wall-clock changes do not affect.
     */
    final override fun onLoadData() {
        lifecycleScope.launch {
            lifecycle.withResumed {
                viewModel.resetState()
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.favoritesRepository.timestamp = SystemClock.elapsedRealtimeNanos()
            }
        }
    }

    override fun onBindViewModel() {
        viewModel.observeNavigationCommands()
        observeLiveData(viewModel.screenState) {
            binding.stateFlipper.setStateFromResult(it, binding.swipeRefreshLayout)
        }
        observeLiveData(viewModel.pagingData) { pagingData ->
            adapter.submitData(lifecycle, pagingData)
        }
        observeLiveData(viewModel.removeEvents) { item ->
            onLikeClickInternal(item)
        }
        observeLiveData(viewModel.refreshEvents) {
            updateVisibility()
        }
        observeLiveData(viewModel.itemRemoved) {
            onFailureRemoveItemFromFavorite(it)
        }
        // collectLatest runs only while RESUMED. Each emission drops a pending undo snackbar and
        // requests an update with true, where pull-to-refresh passes false.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.needUpdateFavoritesFlow().collectLatest {
                    snackbar?.dismiss()
                    viewModel.setUpdateNeeded(true)
                }
            }
        }
    }

    fun onLikeClick(code: Long, position: Int) = viewModel.onLikeClick(code, position)

    /**
     * The cache flag is set before the snackbar appears. cancelAction reverses each step: it
     * restores the favorite flag, drops the code from pendingItemIds, re-shows the row through a
     * SHOW payload and recomputes visibility.
     */
    private fun onLikeClickInternal(item: FavoriteRemoveItem) {
        updateVisibility()

        viewModel.cacheProvider.setFavorite(false, true, item.itemCode)

        val likeClickListener = FavoriteRemoveSnackbarCallback(this, item)
        val cancelAction = {
            viewModel.cacheProvider.setFavorite(true, false, item.itemCode)
            viewModel.pendingItemIds.remove(item.itemCode)
            adapter.notifyItemChanged(item.position, FavoritesItemPayloads(item.itemCode, FavoritesItemPayloads.Type.SHOW))
            updateVisibility()
        }
        // Kept in a field so refresh, update emissions and onDestroyView can dismiss it.
        snackbar = showInfoSnackbar(
            message = getString(removeMessageRes),
            actionTitle = getString(R.string.cancel),
            listener = likeClickListener,
            action = cancelAction
        )
    }

    /**
     * Dismissing before super ends the snackbar with the view. Clearing the field drops the
     * reference to it.
     */
    final override fun onDestroyView() {
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.emptyView.apply {
            val commentPartOne = getString(R.string.empty_sub_comment_1)
            val commentPartTwo = getString(R.string.empty_sub_comment_2, getString(emptyCommentRes))
            // Non-breaking spaces keep the icon attached to the surrounding text
            val comment = buildSpannedString {
                append(commentPartOne)
                append('\u00a0')
                appendAlignedImage(
                    context = requireContext(),
                    src = R.drawable.ic_benefit_plus,
                    align = Align.BOTTOM
                )
                append('\u00a0')
                append(commentPartTwo)
            }
            setEmptyComment(comment.toSpannable())
            setEmptyButtonListener {
                hostViewModel.navigateTo(hostViewModel.screens.goBack())
            }
        }
        // This local val reads the abstract getter once, so the listeners and the RecyclerView
        // share one instance. Inside recyclerView.apply, it also keeps unqualified adapter meaning
        // the paging adapter and not RecyclerView.adapter.
        val adapter = adapter
        adapter.addLoadStateListener(viewModel::bindPagingState)
        // Page updates can arrive when no view exists. The view check avoids touching the binding
        // then.
        adapter.addOnPagesUpdatedListener {
            view?.let {
                updateVisibility()
            }
        }
        binding.recyclerView.apply {
            recyclerPaddings.forEach { addSpacing(it) }

            // The footer's retry reruns the paging adapter's failed load.
            this.adapter = adapter.withLoadStateFooter(
                PagingLoadStateAdapter(
                    retry = adapter::retry,
                    needScrollToError = {}
                )
            )
        }
        // Pull-to-refresh first dismisses any undo snackbar, then asks for an update with false.
        binding.swipeRefreshLayout.apply {
            setOnRefreshAction {
                snackbar?.dismiss()
                viewModel.setUpdateNeeded(false)
            }
        }
        // The state flipper's retry button restarts loading through resetState.
        binding.stateFlipper.setRetryMethod(viewModel::resetState)
    }

    /**
     * Open so subclasses can extend it. The failed item's row is shown again with a SHOW payload
     * at its stored position, then visibility is rechecked before the parsed error appears.
     */
    open fun onFailureRemoveItemFromFavorite(failure: FavoriteRemoveItemFailure) {
        adapter.notifyItemChanged(failure.position, FavoritesItemPayloads(failure.itemCode, FavoritesItemPayloads.Type.SHOW))
        updateVisibility()
        showParsedErrorSnackbar(parsedError = failure.error)
    }

    /**
     * Returns the connectivity flag unchanged. When offline, it also shows an error snackbar, so
     * callers can guard an action with one call.
     */
    fun hasInternet(): Boolean {
        return viewModel.connectivityRepository.isConnected.also { connected ->
            if (!connected) showErrorSnackbarDefaults(getString(R.string.favorite_error_unauthorized_message))
        }
    }

    // Shows the empty view once every loaded item has been removed from favorites
    fun updateVisibility() {
        // Only the paging adapter's own count is read, not the load-state footer. Example: 3 items
        // and 3 pending ids give 3 <= 3, which shows the empty view and hides the list and the
        // sort bar. 5 items and 2 pending ids show the list. With 0 and 0, the empty view shows.
        val itemCount = adapter.itemCount
        val cacheCount = viewModel.pendingItemIds.size
        val itemsExistsInCache = itemCount <= cacheCount
        binding.sortAndFilters.setVisibility(!itemsExistsInCache)
        binding.recyclerView.isVisible = !itemsExistsInCache
        binding.emptyView.isVisible = itemsExistsInCache
    }
}
