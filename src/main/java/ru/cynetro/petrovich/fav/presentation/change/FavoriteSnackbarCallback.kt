/*
 * Decides what the fragment's view model does once a favorites snackbar closes, based on why it
 * closed.
 */
package ru.cynetro.petrovich.fav.presentation.change

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class FavoriteSnackbarCallback(private val fragment: FavoriteChangeableFragment) :
    BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // A tap on the action does nothing, and a manual dismissal refreshes. A timeout, swipe or
        // replacement by another snackbar performs the removal and publishes its result.
        when (event) {
            DISMISS_EVENT_ACTION -> Unit
            DISMISS_EVENT_MANUAL -> fragment.getViewModel().onFavoriteRefresh()
            else -> fragment.getViewModel().removeFromFavorite()
        }
    }
}
