/*
 * Undoes a pending removal from comparison.
 */
package ru.cynetro.petrovich.compare.presentation.change

internal fun CompareChangeableActions.cancelRemoveFromCompare() {
    getViewModel().compareDelegate.compareCacheProvider.setFavorite(true, false, getViewModel().compareDelegate.compareId)
    // The compare state is reset only after the cache is updated.
    resetCompareState()
}
