/*
 * A document tap goes back to the view as downloadDocument. requestDownload then either asks for
 * the storage permission or fetches the document's file through the repository and opens it.
 * Failures are reported through showError.
 */
package ru.cynetro.petrovich.ui.ordershistory.orderdocuments

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.Order
import ru.cynetro.petrovich.data.model.OrderDocument
import ru.cynetro.petrovich.data.repository.OrderHistoryRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/** An order's documents: a tapped one is saved in the downloads (once, with the storage permission) and opened. */
class OrderDocumentsPresenter @Inject constructor(
    private val orderHistoryRepository: OrderHistoryRepository
) : BasePresenter<OrderDocumentsView>() {

    fun attach(view: OrderDocumentsView) = attachView(view)

    fun detach() = detachView()

    fun onDocumentClick(orderDocument: OrderDocument) {
        view?.downloadDocument(orderDocument)
    }

    fun requestDownload(granted: Boolean, order: Order, orderDocument: OrderDocument) {
        val view = view ?: return
        if (!granted) {
            view.requestStoragePermission()
            return
        }
        view.showProgress()
        // A null id becomes empty, and a missing name falls back to the id as the name passed on.
        val documentId = orderDocument.documentId.orEmpty()
        subscribe(
            orderHistoryRepository.getOrLoadOrderDocument(order.id, order.number.orEmpty(), documentId, orderDocument.name ?: documentId).toObservable(),
            { file ->
                this.view?.let {
                    it.hideProgress()
                    // An empty path means there is no usable file, so it is shown as an error with
                    // no message.
                    if (file.filePath.isEmpty()) {
                        it.showError(null)
                    } else {
                        // The completion notice shows only when isDownloaded is true; the file
                        // opens either way.
                        if (file.isDownloaded) it.showDownloadComplete()
                        it.openFile(file.filePath)
                    }
                }
            },
            { error ->
                this.view?.let {
                    it.hideProgress()
                    it.showError(errorMessage(error))
                }
            })
    }
}
