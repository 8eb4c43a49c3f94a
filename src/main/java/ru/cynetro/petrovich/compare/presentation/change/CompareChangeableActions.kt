/*
 * Connects a product screen's compare button to the compare delegate of a ProductViewModel.
 * bindCompare subscribes to three sources: the delegate's cache-update flow, the view model's
 * changeFlowComparePosition, and the one-shot add and remove results. Failed add or remove results
 * open a retry dialog. handleCompareToggle either asks the view model to add the product, or marks
 * it removed in the compare cache at once and shows an undo snackbar. bindCompare reads
 * viewLifecycleOwner, so it can only run once the fragment's view exists.
 */
package ru.cynetro.petrovich.compare.presentation.change

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment
import ru.cynetro.petrovich.catalog.presentation.product.ProductViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import ru.cynetro.petrovich.compare.R
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

interface CompareChangeableActions {

    /**
     * Supplies the view model whose compare delegate every default method below reads and acts on.
     */
    fun getViewModel(): ProductViewModel
    fun onCompareChanged()
    fun resetCompareState()

    /** Shows a state of the product's comparison entry on the screen's compare button. */
    fun updateCompareButton(state: CacheStatus) = resetCompareState()

    /** A change of the comparison that failed, with a retry. */
    fun BaseFragment.showChangeCompareStateErrorAlert(isAdd: Boolean, retry: DialogInterface.OnClickListener) {
        // The positive button runs the given retry listener, and the null cancel listener just
        // closes the dialog.
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.error_default_title)
            .setPositiveButton(R.string.state_retry, retry).setNegativeButton(R.string.cancel, null).show()
    }

    fun BaseFragment.bindCompare(
        viewModel: ProductViewModel,
        compareFragment: CompareChangeableActions
    ) {

        // Tied to the view's lifecycleScope. Collection continues while
        // the fragment is stopped and ends when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each cache update for the delegate's current compareId is passed to
            // updateCompareButton.
            viewModel
                .compareDelegate
                .getDestination().collect { state ->
                    updateCompareButton(state)
                }
        }

        // Tied to the fragment's lifecycle rather than its view, and suspended while the fragment
        // is not started; collectLatest cancels a pending handler when a newer value arrives.
        lifecycleScope.launchWhenStarted {
            viewModel
                .changeFlowComparePosition
                .collectLatest {
                    compareFragment.resetCompareState()
                }
        }

        // Success only notifies the host; any other status offers a retry that calls
        // onCompareClick again.
        viewModel.compareDelegate.addToCompareState.observe(
            viewLifecycleOwner
        ) { result ->
            if (result is CacheStatus.Success) {
                onCompareChanged()
            } else showChangeCompareStateErrorAlert(true) { _, _ ->
                compareFragment.getViewModel().onCompareClick()
            }
        }

        // Every remove result reaches the button before the error check, including a failed
        // removal.
        viewModel.compareDelegate.removeFromCompareState.observe(
            viewLifecycleOwner
        ) { result ->
            updateCompareButton(result)
            if (result !is CacheStatus.Success) showChangeCompareStateErrorAlert(false) { _, _ ->
                compareFragment.getViewModel().onRemoveCompareClick()
            }
        }
    }

    /**
     * When toCompare is true, the host is notified straight after the request starts, without
     * waiting for its result.
     */
    fun handleCompareToggle(
        toCompare: Boolean,
        fragment: ProductFragment,
    ) {
        if (toCompare) {
            getViewModel().onCompareClick()
            onCompareChanged()
        } else {
            // Writes the removal straight into the compare cache for compareId, so the screen
            // changes before any request completes.
            getViewModel().compareDelegate.compareCacheProvider
                .setFavorite(
                    false,
                    true,
                    getViewModel().compareDelegate.compareId
                )
            resetCompareState()
            // The callback calls the view model's onCompareToggle when the snackbar closes for any
            // reason except its action button.
            val callback = SnackbarDismissCallback(this)
            // Pressing the action runs cancelRemoveFromCompare, and the callback then skips
            // onCompareToggle because the event is DISMISS_EVENT_ACTION.
            val cancelAction: () -> Unit = { cancelRemoveFromCompare() }
            fragment.showInfoSnackbar(
                fragment.getString(R.string.item_deleted_from_compare),
                fragment.getString(R.string.cancel),
                listener = callback,
                action = cancelAction,
            )
        }
    }
}
