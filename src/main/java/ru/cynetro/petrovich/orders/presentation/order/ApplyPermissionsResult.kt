/*
 * Stores a permission answer on the view model, then retries the pending download.
 */
package ru.cynetro.petrovich.orders.presentation.order

fun OrderViewModel.applyPermissionsResult(denied: Boolean) {
    isRepeatAllowed = true
    canDownload = denied
    downloadPendingDocument()
}
