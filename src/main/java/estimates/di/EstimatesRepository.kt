/*
 * Declares the estimate operations as suspending calls, so callers must run them from coroutines.
 * Reads return lists, single estimates or paged data. Writes return the changed estimate, a short
 * estimate, a status response or a Boolean.
 */
package estimates.di

import app.estimate.model.AppendProductsToEstimateData
import app.estimate.model.Estimate
import app.estimate.model.ProductIdWithQty
import app.estimate.model.ShortEstimate
import responses.ApiStatusResponse
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.estimatescore.data.model.Direction
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemIdWithQty
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemsData
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimatesData
import ru.cynetro.petrovich.estimatescore.data.model.RequestedEstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.Sort

/** The user's estimates on the server: lists, one estimate, its items, and changes to them. */
interface EstimatesRepository {

    suspend fun getEstimateItemsOnCategories(estimateId: Long): List<EstimateStageOrItem>

    /**
     * The page, page size and sort arguments may all be null, and sort here is a plain string.
     */
    suspend fun getListedEstimates(page: Int?, pageSize: Int?, sort: String?): ListedEstimatesData

    suspend fun getEstimateItemsOnRoomsOrWorkTypes(estimateId: Long): List<EstimateStageOrItem>

    suspend fun getEstimate(estimateId: Long): Estimate

    /**
     * Unlike getListedEstimates, sort and direction are typed here, and type picks which kind of
     * items is requested.
     */
    suspend fun getEstimateItemsList(
        estimateId: Long,
        type: RequestedEstimateItemType,
        page: Int?,
        pageSize: Int?,
        sort: Sort?,
        direction: Direction?
    ): EstimateItemsData

    suspend fun createEstimate(
        title: String,
        products: List<ProductIdWithQty>,
        origin: CreateEstimateOrigin
    ): Estimate

    suspend fun copyEstimate(title: String, estimateId: Long): Estimate

    /**
     * UpdateEstimateItemsUseCase passes its arguments straight through to this method and returns
     * the Estimate it gives.
     */
    suspend fun updateEstimateItems(estimateId: Long, products: List<EstimateItemIdWithQty>): Estimate

    suspend fun removeEstimate(estimateId: Long): Boolean

    suspend fun addTordeTec(estimateId: Long, products: List<ProductIdWithQty>): AppendProductsToEstimateData

    suspend fun getEstimateFile(estimateId: Long): ApiStatusResponse

    suspend fun getEstimateDocument(estimateId: Long): ApiStatusResponse

    suspend fun changeEstimate(title: String, estimateId: Long): ShortEstimate
}
