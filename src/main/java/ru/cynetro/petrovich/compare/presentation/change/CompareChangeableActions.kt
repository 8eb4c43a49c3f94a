package ru.cynetro.petrovich.compare.presentation.change

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment
import ru.cynetro.petrovich.catalog.presentation.product.ProductViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import ru.cynetro.petrovich.compare.R
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

interface CompareChangeableActions {

    fun getViewModel(): ProductViewModel
    fun onCompareChanged()
    fun resetCompareState()

    fun BaseFragment.bindCompare(
        viewModel: ProductViewModel,
        compareFragment: CompareChangeableActions
    ) {

        // Tied to the fragment's lifecycleScope rather than the view's. Collection continues while
        // the fragment is stopped and ends only when the fragment is destroyed.
        lifecycleScope.launch {
            viewModel
                .compareDelegate
                .getDestination().collect { state ->
                    updateCompareButton(state)
                }
        }

        lifecycleScope.launchWhenStarted {
            viewModel
                .changeFlowComparePosition
                .collectLatest {
                    compareFragment.resetCompareState()
                }
        }

        viewModel.compareDelegate.addToCompareState.observe(
            viewLifecycleOwner
        ) { result ->
            if (result is CacheStatus.Success) {
                // On any non-success status, the error alert's action retries by calling
                // onCompareClick again.
                onCompareChanged()
            } else showChangeCompareStateErrorAlert(true) { _, _ ->
                compareFragment.getViewModel().onCompareClick()
            }
        }

        viewModel.compareDelegate.removeFromCompareState.observe(
            viewLifecycleOwner
        ) { result ->
            updateCompareButton(result)
        }
    }

    fun handleCompareToggle(
        toCompare: Boolean,
        fragment: ProductFragment,
    ) {
        if (toCompare) {
            getViewModel().onCompareClick()
            onCompareChanged()
        } else {
            // On removal, only the cache is updated at once. The real change runs later from
            // SnackbarDismissCallback, unless the user presses cancel.
            getViewModel().compareDelegate.compareCacheProvider
                .updateCompareState(
                    false,
                    true,
                    getViewModel().compareDelegate.compareId
                )
            resetCompareState()
            val callback = SnackbarDismissCallback(this)
            // Restores the cached state. Because the dismissal was caused by the action, the
            // callback then skips onCompareToggle.
            val cancelAction: () -> Unit = {
                getViewModel().compareDelegate.compareCacheProvider
                    .updateCompareState(
                        true,
                        true,
                        getViewModel().compareDelegate.compareId
                    )
            }
            showInfoSnackbar(
                fragment,
                fragment.getString(R.string.item_deleted_from_compare),
                fragment.getString(R.string.cancel),
                callback = callback,
                action = cancelAction,
            )
        }
    }
}
