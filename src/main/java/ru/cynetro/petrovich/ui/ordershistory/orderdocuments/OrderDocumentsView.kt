/*
 * Callbacks the documents presenter drives: progress, errors, the storage permission request, the
 * download hand-off and opening a saved file by its path.
 */
package ru.cynetro.petrovich.ui.ordershistory.orderdocuments

import ru.cynetro.petrovich.data.model.OrderDocument

/** An order's documents as their presenter sees them. */
interface OrderDocumentsView {
    fun showError(errorMessage: String?)

    fun openFile(filePath: String)

    fun hideProgress()

    fun showProgress()

    fun showDownloadComplete()

    fun downloadDocument(orderDocument: OrderDocument)

    fun requestStoragePermission()
}
