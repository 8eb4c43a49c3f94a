/*
 * Reports a failed removal from comparison with a parsed error snackbar; any other status is
 * ignored, so callers can pass every status here.
 */
package ru.cynetro.petrovich.compare.presentation.change

import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

internal fun BaseFragment.showRemoveFailure(status: CacheStatus) {
    if (status is CacheStatus.Failure) {
        showParsedErrorSnackbar(status.error)
    }
}
