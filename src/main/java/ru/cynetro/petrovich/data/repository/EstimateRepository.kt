/*
 * Wraps the remote API for estimates and groups of estimates, turning each response envelope into
 * the model the caller needs through an Observable map. Most methods are one request followed by
 * unwrapping it.data. createCartByEstimate also passes the created cart to the checkout and cart
 * repositories. loadFile chains a stream of URLs to downloads that are written into a folder under
 * the public Downloads directory. The class keeps no state between calls beyond its injected
 * dependencies.
 */
package ru.cynetro.petrovich.data.repository

import android.content.Context
import android.os.Environment

import okhttp3.ResponseBody

import java.io.File

import okio.buffer
import okio.sink

import retrofit2.Response

import ru.cynetro.petrovich.data.model.EmptyModel
import ru.cynetro.petrovich.data.model.Estimate
import ru.cynetro.petrovich.data.model.EstimateFlat
import ru.cynetro.petrovich.data.model.EstimateListItem
import ru.cynetro.petrovich.data.model.GroupOfEstimates
import ru.cynetro.petrovich.data.model.cart.SmallCart
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.requestsparams.AddProductsToEstimateParams
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeEstimateNameParams
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeTordeTecParams
import ru.cynetro.petrovich.data.remote.requestsparams.CreateEstimateParams
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteEstimatesParams
import ru.cynetro.petrovich.data.remote.requestsparams.TordeTecParams
import ru.cynetro.petrovich.data.remote.requestsparams.GroupOfEstimatesParams

import rx.Observable

class EstimateRepository(
    private val context: Context,
    private val petrovichApiService: PetrovichApiService,
    private val checkoutRepository: CheckoutRepository,
    private val cartRepository: CartRepository
) {

    /**
     * Uses the same endpoint as getEstimatesToAdd; the two differ only in the first argument, 0
     * here and 1 there, while offset and limit are passed through for paging.
     */
    fun getEstimates(offset: Int, limit: Int): Observable<List<EstimateListItem>> {
        return petrovichApiService.getEstimates(0, offset, limit)
            .map { it.data.estimateListItems }
    }

    fun getEstimatesToAdd(offset: Int, limit: Int): Observable<List<EstimateListItem>> {
        return petrovichApiService.getEstimates(1, offset, limit)
            .map { it.data.estimateListItems }
    }

    fun getEstimate(estimateId: String): Observable<Estimate> {
        return petrovichApiService.getEstimate(estimateId)
            .map {
                it.data.estimate.apply {
                    // Every category of the returned estimate gets isProductsHidden set to true
                    // before it reaches the caller; a null categories list is skipped and the
                    // estimate is still returned.
                    it.data.estimate.categories?.forEach { category ->
                        category.isProductsHidden = true
                    }
                }
            }
    }

    fun deleteProductsFromEstimate(estimateId: String, productsId: List<String>): Observable<Estimate> {
        return petrovichApiService.deleteProductsFromEstimate(estimateId, TordeTecParams(productsId))
            .map { it.data.estimate }
    }

    fun addProductsInEstimate(estimateId: String, addProductsToEstimateParams: AddProductsToEstimateParams): Observable<Estimate> {
        return petrovichApiService.addProductsInEstimate(estimateId, addProductsToEstimateParams)
            .map { it.data.estimate }
    }

    /**
     * The default params send an empty product id list. The created cart's user type is used to
     * clear stored temporary order params first. The cart then goes to cartRepository, whose
     * Observable becomes the result, so the emitted SmallCart is whatever
     * saveCartAndSetPromosAndServices emits.
     */
    fun createCartByEstimate(estimateId: String, params: TordeTecParams = TordeTecParams(emptyList())): Observable<SmallCart> {
        return petrovichApiService.createCartByEstimate(estimateId, params)
            .flatMap {
                checkoutRepository.deleteTempOrderParams(it.data.smallCart.userType)
                cartRepository.saveCartAndSetPromosAndServices(it.data.smallCart)
            }
    }

    fun createEstimateFromProduct(estimateName: String, productId: String, amount: Float): Observable<Estimate> {
        return petrovichApiService.createEstimateFromProduct(CreateEstimateParams(estimateName, productId, amount))
            .map { it.data.estimate }
    }

    fun createEstimate(estimateName: String): Observable<Estimate> {
        return petrovichApiService.createEstimate(ChangeEstimateNameParams(estimateName))
            .map { it.data.estimate }
    }

    fun updateEstimateName(estimateId: String, newName: String): Observable<Estimate> {
        return petrovichApiService.updateEstimateName(estimateId, ChangeEstimateNameParams(newName))
            .map { it.data.estimate }
    }

    fun updateTordeTec(estimateId: String, changeTordeTecParams: ChangeTordeTecParams): Observable<Estimate> {
        return petrovichApiService.updateTordeTec(estimateId, changeTordeTecParams)
            .map { it.data.estimate }
    }

    fun deleteEstimate(estimateId: String): Observable<EmptyModel> {
        // A single id is wrapped in a one-element list, so one deletion and many deletions go
        // through the same request.
        return petrovichApiService.deleteEstimates(DeleteEstimatesParams(listOf(estimateId)))
            .map { it.data }
    }

    fun deleteEstimates(estimatesId: List<String>): Observable<EmptyModel> {
        return petrovichApiService.deleteEstimates(DeleteEstimatesParams(estimatesId))
            .map { it.data }
    }

    /**
     * estimateName may be null and is passed as is inside ChangeEstimateNameParams.
     */
    fun createEstimateCopy(estimateId: String, estimateName: String? = null): Observable<Estimate> {
        return petrovichApiService.createEstimateCopy(estimateId, ChangeEstimateNameParams(estimateName))
            .map { it.data.estimate }
    }

    fun getFlatEstimates(offset: Int, limit: Int): Observable<List<EstimateFlat>> {
        return petrovichApiService.getFlatEstimates(offset, limit)
            .map { it.data.flatEstimates }
    }

    fun getGroupOfEstimates(groupId: String): Observable<GroupOfEstimates> {
        return petrovichApiService.getGroupOfEstimates(groupId)
            .map { it.data.group }
    }

    fun createGroupOfEstimates(groupTitle: String, estimatesId: List<String>): Observable<GroupOfEstimates> {
        return petrovichApiService.createGroupOfEstimates(GroupOfEstimatesParams(groupTitle, estimatesId))
            .map { it.data.group }
    }

    /**
     * A null title or null ids are forwarded unchanged in the params object.
     */
    fun updateGroupOfEstimates(groupId: String, groupTitle: String? = null, estimatesId: List<String>? = null): Observable<GroupOfEstimates> {
        return petrovichApiService.updateGroupOfEstimates(groupId, GroupOfEstimatesParams(groupTitle, estimatesId))
            .map { it.data.group }
    }

    fun deleteEstimatesFromGroup(groupId: String, estimatesId: List<String>): Observable<GroupOfEstimates> {
        // Reuses the group params type with only ids filled and title null.
        return petrovichApiService.deleteEstimatesFromGroup(groupId, GroupOfEstimatesParams(title = null, ids = estimatesId))
            .map { it.data.group }
    }

    fun ungroupEstimatesGroups(groupId: String): Observable<String> {
        return petrovichApiService.ungroupEstimatesGroups(groupId)
            .map { it.data }
    }

    private fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        // Only a fully mounted state counts. A read-only mount or missing media returns false,
        // which makes loadFile emit null.
        return Environment.MEDIA_MOUNTED == state
    }

    /**
     * For each URL emitted by observable, downloads it and saves it under fileName. An
     * unsuccessful response or unwritable storage yields null instead of a File. Exceptions thrown
     * by saveFile inside map reach subscribers as an error.
     */
    fun loadFile(observable: Observable<String>, fileName: String): Observable<File?> {
        return observable.flatMap { url ->
            petrovichApiService.loadFile(url)
                .map {
                    if (it.isSuccessful && isExternalStorageWritable()) {
                        saveFile(fileName, it)
                    } else null
                }
        }
    }

    /**
     * Writes the response body to a folder under Downloads as name.xls, always with the .xls
     * extension, and picks a name that does not clash with files already in that folder.
     */
    private fun saveFile(fileName: String, responseBodyResponse: Response<ResponseBody>): File {
        val directory =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Магазин"
            )
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // Append "(n)" until the name is not taken by an existing file in the folder
        var finalFileName = fileName
        var counter = 0
        // Names are compared without their extension, so any file with that base name blocks it,
        // and the directory is listed again on each pass. Example: if report.xls and report(1).pdf
        // exist, counter goes to 1 and then 2, and the result is report(2). listFiles can return
        // null, hence orEmpty.
        while (directory.listFiles().orEmpty().map { it.nameWithoutExtension }.contains(finalFileName)) {
            counter++

            finalFileName = String.format("%s%s", fileName, counterSuffix(counter))
        }
        // Built from the same base directory and folder name as directory, so the file lands in
        // the folder that was just checked.
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() + "/" + "Магазин", "$finalFileName.xls"
        )

        try {
            file.sink().buffer().use { sink ->
                if (responseBodyResponse.body() != null) {
                    // With a null body nothing is written, and the empty file opened by sink is
                    // still returned.
                    sink.writeAll(responseBodyResponse.body()!!.source())
                }
            }
        } catch (e: Throwable) {
            // On any failure, including a partial write, the file is removed before the error is
            // rethrown as a RuntimeException that carries the original message and cause.
            if (file.exists()) {
                file.delete()
            }
            throw RuntimeException(e.message, e.cause)
        }

        return file
    }

    private fun counterSuffix(counter: Int): String {
        // Zero gives no suffix. saveFile only calls this after incrementing the counter, so it
        // receives 1 and up.
        return if (counter > 0) {
            "($counter)"
        } else {
            ""
        }
    }
}
