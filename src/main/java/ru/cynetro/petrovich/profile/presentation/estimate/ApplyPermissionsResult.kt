/*
 * Marks the estimate as needing refresh, then starts the XLS download.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

internal fun EstimateViewModel.applyPermissionsResult() {
    isRefreshNeeded = true
    downloadEstimateAsXls()
}
