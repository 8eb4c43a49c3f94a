/*
 * A snackbar callback that removes the product from comparison whenever the snackbar closes
 * without its action being pressed.
 */
package ru.cynetro.petrovich.compare.presentation.details

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

internal class UndoSnackbarCallback(
    private val fragment: CompareFragment,
    private val productId: Long
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Pressing the action skips the removal. A timeout, swipe or any other dismissal calls
        // removeFromCompare.
        if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
            fragment.viewModel.removeFromCompare(productId)
        }
    }
}
