/*
 * Wraps the remote order API and a local database for the order-history screens. Most methods call
 * one API endpoint and unwrap the response envelope to its data field, turning screen filters into
 * request parameters on the way. Repeating an order clears stored checkout parameters and then
 * saves the returned cart through the cart repository. Order documents are looked up in a folder
 * under the public Downloads directory and fetched only when no file with the wanted name is
 * there. Started-payment records are saved, read and deleted through the database helper.
 */
package ru.cynetro.petrovich.data.repository

import android.os.Environment
import android.util.Base64
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio.sqlite.operations.put.PutResult
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.Order
import ru.cynetro.petrovich.data.model.OrderDocumentFile
import ru.cynetro.petrovich.data.model.OrdersFilters
import ru.cynetro.petrovich.data.model.OrdersStatusFilter
import ru.cynetro.petrovich.data.model.StartedPayOrder
import ru.cynetro.petrovich.data.model.cart.SmallCart
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.datamodels.OrderData
import ru.cynetro.petrovich.data.remote.datamodels.OrderDocumentData
import ru.cynetro.petrovich.data.remote.requestsparams.RefundParams
import ru.cynetro.petrovich.data.remote.datamodels.RefundOrderData
import ru.cynetro.petrovich.util.DateFormatter
import rx.Observable
import rx.Single

class OrderHistoryRepository(
        private val petrovichApiService: PetrovichApiService,
        private val cartRepository: CartRepository,
        private val checkoutRepository: CheckoutRepository,
        private val databaseHelper: DatabaseHelper
) {

    fun getActualOrders(): Observable<List<Order>> = petrovichApiService.actualOrders
            .map {
                // A missing list from the server becomes an empty list, so subscribers never
                // receive null.
                it.data.list ?: listOf()
            }

    fun getOrders(query: String,
                  ordersFilters: OrdersFilters,
                  offset: Int,
                  limit: Int): Observable<List<Order>> {
        // Queries of one or two characters are sent as null, so no text filter applies: "ab" is
        // dropped, "abc" is sent.
        val searchQuery = if (query.length > 2) query else null
        // The ALL filter is sent as a null status, which leaves the status parameter out of the
        // request.
        val status = if (ordersFilters.statusFilter != OrdersStatusFilter.ALL) {
            ordersFilters.statusFilter
        } else null
        // The range holds two epoch-millisecond values: first becomes the from-date and second the
        // to-date. Both are null when no range is set.
        val from = ordersFilters.range?.let {
           DateFormatter.format(Date(it.first))
        }
        val to = ordersFilters.range?.let {
            DateFormatter.format(Date(it.second))
        }
        return petrovichApiService.getOrders(
                searchQuery,
                status?.value,
                from,
                to,
                offset,
                limit
        ).map { it.data.list }
    }

    fun getOrder(orderId: String,
                 hash: String): Observable<OrderData> =
            if (hash.isEmpty()) {
                petrovichApiService.getOrderWithoutHash(orderId)
                        .map { it.data }
            } else {
                petrovichApiService.getOrder(orderId, hash)
                        .map { it.data }
            }

    fun cancelOrder(orderId: String,
                    hash: String): Observable<OrderData> =
            petrovichApiService.cancelOrder(
                    orderId,
                    hash
            ).map { it.data }

    fun searchOrder(orderNumber: String): Observable<OrderData> {
        return petrovichApiService.searchOrderByNumber(orderNumber)
                .map { it.data }
    }

    fun repeatOrder(orderId: String): Observable<SmallCart> =
            petrovichApiService.repeatOrder(
                    orderId
            ).map { it.data }
                    .flatMap { cartData ->
                        checkoutRepository.deleteOrderParams()
                        // The cart emitted here comes from the save call, not straight from the
                        // API response.
                        cartRepository.saveCartAndSetPromosAndServices(cartData.smallCart)
                    }

    fun getOrderFileLink(orderId: String, hash: String): Observable<String> = petrovichApiService.getOrderFileLink(
            orderId,
            hash
    ).map { it.data.link }

    fun getOrLoadOrderDocument(orderId: String,
                               orderNumber: String,
                               documentId: String,
                               fileName: String
    ): Single<OrderDocumentFile> =
            run {
                // With an empty order number, documents go straight into the base folder with no
                // per-order subfolder.
                val orderDirectoryName = if (orderNumber.isNotEmpty()) "/Заказ $orderNumber" else ""
                val downloadsFolder = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val petrovichFolder = File(downloadsFolder, "Стройбаза" + orderDirectoryName)
                // The result of mkdirs is not checked. If the folder still does not exist,
                // listFiles returns null and the lookup below treats the folder as empty.
                if (!petrovichFolder.exists()) {
                    petrovichFolder.mkdirs()
                }
                // Files are matched by name without extension, so a fileName of "act" finds
                // "act.pdf". If several match, the last one in listing order wins.
                val file = (petrovichFolder.listFiles() ?: emptyArray()).lastOrNull { file ->
                    file.nameWithoutExtension == fileName
                }
                if (file != null) {
                    // Only a file already on disk gets false as the second argument. Every
                    // download result, including a failed one, gets true.
                    Single.just(OrderDocumentFile(file.path, false))
                } else {
                    petrovichApiService.loadOrderDocument(orderId, documentId)
                            .map { orderDocumentData ->
                                if (isExternalStorageWritable()) {
                                    writeFileToDisk(orderDocumentData.data, petrovichFolder.absolutePath, fileName)
                                } else {
                                    // If external storage is not mounted, the document is still
                                    // downloaded but nothing is written, and the path is empty.
                                    OrderDocumentFile("", true)
                                }
                            }

                }
            }

    private fun isExternalStorageWritable(): Boolean =
            Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * Decodes the Base64 payload and copies it to a file through a 4096-byte buffer. Returns the
     * written path, or an empty path on an IOException.
     */
    private fun writeFileToDisk(orderDocumentData: OrderDocumentData, filePath: String, fileName: String): OrderDocumentFile {
        // A failure while closing the streams also yields an empty result
        try {
            val buffer = ByteArray(4096)
            var inputStream: ByteArrayInputStream? = null
            var os: FileOutputStream? = null
            try {
                val data = Base64.decode(orderDocumentData.file, Base64.DEFAULT)
                inputStream = ByteArrayInputStream(data)
                // The extension comes from the server's document name after its last dot:
                // "scan.pdf" gives "pdf". A name with no dot gives an empty extension, so the file
                // name ends in a bare dot.
                val nameDocument = "$filePath/$fileName." + orderDocumentData.name.substringAfterLast(".", "")
                os = FileOutputStream(File(nameDocument))
                while (true) {
                    // read returns -1 only at the end of the decoded bytes. That is the moment the
                    // output is flushed and the loop ends.
                    val read = inputStream.read(buffer)
                    if (read != -1) {
                        os.write(buffer, 0, read)
                    } else {
                        os.flush()
                        break
                    }
                }
                return OrderDocumentFile(nameDocument, true)
            } catch (e: IOException) {
                return OrderDocumentFile("", true)
            } finally {
                // Both streams are closed here whether the copy succeeded or not.
                inputStream?.close()
                os?.close()
            }
        } catch (e: IOException) {
            return OrderDocumentFile("", true)
        }
    }

    fun refundForOrder(orderId: String, userPhone: String):
            Single<RefundOrderData> =
            petrovichApiService.refundForOrder(
                    orderId,
                    RefundParams(userPhone)
            ).map { it.data }

    fun saveStartedPayOrder(startedPayOrder: StartedPayOrder): rx.Single<PutResult> {
        // asRxSingle postpones the database write until the Single is subscribed.
        return databaseHelper.saveStartedPayOrder(startedPayOrder).asRxSingle()
    }

    fun getStartedPayOrder(orderId: String): rx.Single<StartedPayOrder> {
        // executeAsBlocking runs the query at once on the calling thread, when this method is
        // called rather than on subscribe.
        return Single.just(databaseHelper.getStartedPayOrder(orderId).executeAsBlocking())
    }


    fun deleteStartedPayOrderById(orderId: String): rx.Single<DeleteResult> {
        return databaseHelper.deleteStartedPayOrderById(orderId).asRxSingle()
    }

}
