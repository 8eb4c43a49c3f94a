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

    abstract fun getViewModel(): FavoritesContentBaseViewModel<T>

    /**
     * Shared with the parent fragment. It supplies navigation and the cross-screen favorites
     * update flow.
     */
    private val viewModel: FavoritesViewModel by parentFragmentViewModels()

    private var snackbar: Snackbar? = null

    abstract fun getRecyclerPaddings(): List<Int>

    abstract fun getAdapter(): BasePagingDataAdapter<T, out RecyclerView.ViewHolder>

    abstract fun getRemoveMessageRes(): Int

    abstract fun getEmptyCommentRes(): Int

    private val binding by viewBinding(FragmentContentFavoritesBinding::bind)

    final override fun callOperations() {
        lifecycleScope.launch {
            // The first load waits until the fragment is resumed and runs once per call.
            lifecycle.withResumed {
                getViewModel().firstLoadData()
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Refreshed on every return to STARTED. The monotonic elapsedRealtimeNanos clock
                // is not shifted by wall-clock changes.
                getViewModel().isNeedUpdateUseCase.timestamp = SystemClock.elapsedRealtimeNanos()
            }
        }
    }

    override fun onBindViewModel() {
        val viewModel = getViewModel()
        observeNavigationCommands(viewModel)
        observeLiveData(viewModel.screenState) {
            binding.stateFlipper.setStateFromResult(it, binding.swipeRefreshLayout)
        }
        observeLiveData(viewModel.pagingData) { pagingData ->
            getAdapter().submitData(lifecycle, pagingData)
        }
        observeLiveData(getViewModel().removeItemEvent) { item ->
            onLikeClickInternal(item)
        }
        observeLiveData(viewModel.updateVisibilityEvent) {
            updateVisibility()
        }
        observeLiveData(viewModel.removeItemFailureEvent) {
            handleFailureRemoveItemFromFavorite(it)
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The pending undo snackbar is dismissed before flagging an update, because its
                // cancel action re-shows a row by adapter position and the list is about to be
                // reloaded.
                viewModel.needUpdateFavoritesFlow().collectLatest {
                    snackbar?.dismiss()
                    getViewModel().setUpdateNeeded(true)
                }
            }
        }
    }

    fun onLikeClick(position: Int, code: Long) = getViewModel().onLikeClick(code, position)

    private fun onLikeClickInternal(item: FavoriteRemoveItem) {
        updateVisibility()

        // The item is shown as not favorite right away. The cancel action below reverses this
        // flag, drops the code from removedItemCodes and re-shows the row with a SHOW payload.
        getViewModel().favoritesCacheProvider.setFavorite(false, true, item.itemCode)

        val likeClickListener = FavoriteRemoveSnackbarCallback(this, item)
        val cancelAction = {
            getViewModel().favoritesCacheProvider.setFavorite(true, false, item.itemCode)
            getViewModel().removedItemCodes.remove(item.itemCode)
            getAdapter().notifyItemChanged(item.position, FavoritesItemPayloads(item.itemCode, FavoritesItemPayloads.Type.SHOW))
            updateVisibility()
        }
        snackbar = showInfoSnackbar(
            container = this,
            message = getString(getRemoveMessageRes()),
            action = getString(R.string.cancel),
            hostHeight = getHostHeight(),
            callback = likeClickListener,
            onAction = cancelAction
        )
    }

    final override fun onDestroyView() {
        // The snackbar's cancel action touches the binding through updateVisibility, so it must
        // not outlive the view.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.emptyView.apply {
            val commentPartOne = getString(R.string.empty_sub_comment_1)
            val commentPartTwo = getString(R.string.empty_sub_comment_2, getString(getEmptyCommentRes()))
            // Non-breaking spaces keep the icon attached to the surrounding text
            val comment = buildSpannedString {
                append(commentPartOne)
                // U+00A0 is the non-breaking space.
                append('\u00a0')
                appendAlignedImage(
                    context = requireContext(),
                    resource = R.drawable.ic_benefit_plus,
                    align = Align.BOTTOM
                )
                append('\u00a0')
                append(commentPartTwo)
            }
            setEmptyComment(comment.toSpannable())
            setEmptyButtonListener {
                viewModel.navigateTo(viewModel.screens.catalogScreen())
            }
        }
        val adapter = getAdapter()
        adapter.addLoadStateListener(getViewModel()::bindPagingState)
        adapter.addOnPagesUpdatedListener {
            // Page updates can arrive after the view is destroyed. The binding is only valid while
            // a view exists, so that case is skipped.
            view?.let {
                updateVisibility()
            }
        }
        binding.recyclerView.apply {
            addSpacing(getRecyclerPaddings())

            // The footer shows paging load state and retries the failed page load through the same
            // adapter.
            this.adapter = getAdapter().withLoadStateFooter(
                PagingLoadStateAdapter(
                    onRetry = getAdapter()::retry,
                    onFailure = {}
                )
            )
        }
        binding.swipeRefreshLayout.apply {
            setOnRefreshAction {
                snackbar?.dismiss()
                getViewModel().setUpdateNeeded(false)
            }
        }
        binding.stateFlipper.setRetryMethod(getViewModel()::firstLoadData)
    }

    open fun handleFailureRemoveItemFromFavorite(failure: FavoriteRemoveItemFailure) {
        // A failed removal re-shows the row at its old position before the error is reported.
        getAdapter().notifyItemChanged(failure.position, FavoritesItemPayloads(failure.itemCode, FavoritesItemPayloads.Type.SHOW))
        updateVisibility()
        showParsedErrorSnackbar(
            container = this,
            errorData = failure.error,
            hostHeight = getHostHeight()
        )
    }

    fun checkAuthorized(): Boolean {
        return getViewModel().authManager.isAuthorized().also { authorized ->
            if (!authorized) showErrorSnackbarDefaults(this, getString(R.string.authorization_required), hostHeight = getHostHeight())
        }
    }

    // Shows the empty view once every loaded item has been removed from favorites
    fun updateVisibility() {
        val itemCount = getAdapter().itemCount
        val cacheCount = getViewModel().removedItemCodes.size
        // Empty view shows when the adapter holds no more rows than have been removed, since
        // removed rows stay in the list until a reload. Example: 3 rows with 3 removed codes shows
        // the empty view, and 0 rows with 0 codes shows it too.
        val itemsExistsInCache = itemCount <= cacheCount
        binding.sortAndFilters.setVisibility(!itemsExistsInCache)
        binding.recyclerView.isVisible = !itemsExistsInCache
        binding.emptyView.isVisible = itemsExistsInCache
    }
}
