/*
 * Turns the result of adding an item to comparison into user feedback: a failure shows a parsed
 * error snackbar, and a success shows an info snackbar whose action calls openCompare on the given
 * actions.
 */
package ru.cynetro.petrovich.compare.presentation.change

import ru.cynetro.petrovich.R

import androidx.fragment.app.Fragment
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbarDefaults
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

internal fun Fragment.handleAddStatus(status: CacheStatus, actions: CompareChangeableFragment) {
    // Any other status shows nothing.
    if (status is CacheStatus.Failure) {
        showParsedErrorSnackbar(status.error)
    } else if (status is CacheStatus.Success) {
        showInfoSnackbarDefaults(
            message = getString(R.string.compare_success_message),
            actionTitle = getString(R.string.compare_title),
            action = actions::openCompare,
        )
    }
}
