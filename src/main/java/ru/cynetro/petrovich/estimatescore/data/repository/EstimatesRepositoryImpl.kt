/*
 * Implements the estimates repository on top of a remote estimate API, turning each call's
 * response payload into domain models. Most methods make one suspending request, read its data
 * field and pass it to one of the injected mappers. Listed estimates and item pages are built in
 * place instead, with missing fields replaced by defaults. The class holds no mutable state, so
 * calls can be made in any order. Only the item update checks the response status before mapping.
 */
package ru.cynetro.petrovich.estimatescore.data.repository

import app.estimate.api.EstimateApi
import estimates.di.EstimatesRepository
import app.estimate.model.Estimate
import app.estimate.model.ProductIdWithQty
import app.estimate.model.ShortEstimate
import app.numeric.doubleOrZero
import app.numeric.intOrDefault
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import kotlin.math.roundToLong
import app.providers.primary.AppendProductsToEstimateDataMapper
import app.providers.primary.EstimateItemIdWithQtyMapper
import app.providers.primary.EstimateItemMapperHolder
import app.providers.primary.EstimateMapper
import app.providers.primary.EstimateStageOrItemMapper
import app.providers.primary.ProductIdWithQtyMapper
import app.providers.primary.FlatEstimateMapper
import app.providers.primary.ShortEstimateMapper
import app.providers.primary.ListedEstimateMapperHolder
import responses.ApiStatusResponse
import api.estimate.ApiEstimateItemIdWithQty
import app.api.dto.EstimateIdBody
import app.api.dto.EstimateIdRequest
import app.api.dto.ProductListBody
import app.api.dto.ProductsRequest
import app.api.dto.TitleBody
import app.api.dto.TitleRequest
import app.api.dto.TitledOriginProducts
import ru.cynetro.petrovich.commoncore.data.ServerFailureException
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.estimatescore.data.model.Direction
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemIdWithQty
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemsData
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimatesData
import ru.cynetro.petrovich.estimatescore.data.model.RequestedEstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.Sort

/**
 * Every dependency is supplied through the constructor, and the class keeps no cache between
 * calls.
 */
class EstimatesRepositoryImpl(
    private val apiService: EstimateApi,
    flatEstimateMapper: FlatEstimateMapper,
    private val estimateMapper: EstimateMapper,
    private val productIdWithQtyMapper: ProductIdWithQtyMapper,
    private val shortEstimateMapper: ShortEstimateMapper,
    private val listedEstimatesDataMapper: ListedEstimateMapperHolder,
    private val estimateItemsDataMapper: EstimateItemMapperHolder,
    private val estimateStageOrBroItemMapper: EstimateStageOrItemMapper,
    private val estimateItemIdWithQtyMapper: EstimateItemIdWithQtyMapper,
    private val appendProductsToEstimateDataMapper: AppendProductsToEstimateDataMapper
) : EstimatesRepository {

    /**
     * Each catalog entry for the estimate is converted by the same stage-or-item mapper that the
     * rooms and work-types request uses.
     */
    override suspend fun getEstimateItemsOnCategories(estimateId: Long) =
        apiService.getCatalog(estimateId).data.map(estimateStageOrBroItemMapper::toEstimateStageOrItem)

    override suspend fun getListedEstimates(
        page: Int?,
        pageSize: Int?,
        sort: String?
    ): ListedEstimatesData {
        // The page, page size and sort values are forwarded unchanged, so null values are left for
        // the API to handle.
        val result = apiService.listEstimates(page, pageSize, sort).data
        // A null estimates list becomes an empty list, and the total is passed through
        // intOrDefault with a default of 0.
        return ListedEstimatesData(
            estimates = result.estimates?.map {
                // A null entry still produces an estimate, with empty strings and zeros in its
                // fields. The two price fields are scaled by 100 and rounded rather than
                // truncated. For example, 0.57 * 100 gives 56.99999999999999 as a double, which
                // rounds to 57 instead of dropping to 56.
                ListedEstimate(
                    type = it?.type.stringOrEmpty(),
                    id = it?.id.longOrZero(),
                    title = it?.title.stringOrEmpty(),
                    groupId = it?.groupId,
                    groupTitle = it?.groupTitle,
                    totalCount = it?.totalCount.longOrZero(),
                    totalPrice = (it?.totalPrice.doubleOrZero() * 100).roundToLong(),
                    totalProductPrice = (it?.totalProductPrice.doubleOrZero() * 100).roundToLong(),
                    countProducts = it?.countProducts.longOrZero(),
                    worksCount = it?.worksCount.longOrZero(),
                    created = it?.created.longOrZero()
                )
            }
                .orEmpty(),
            total = intOrDefault(0, result.total)
        )
    }

    /**
     * This is the same as the catalog request, but the source is the calculator endpoint.
     */
    override suspend fun getEstimateItemsOnRoomsOrWorkTypes(estimateId: Long) =
        apiService.getCalculator(estimateId).data.map(estimateStageOrBroItemMapper::toEstimateStageOrItem)

    /**
     * The info payload is mapped as-is, with no status check.
     */
    override suspend fun getEstimate(estimateId: Long): Estimate = estimateMapper.toEstimate(apiService.getInfo(estimateId).data)

    /**
     * Enum arguments are sent as their value strings. When sort or direction is null, null is sent
     * for it.
     */
    override suspend fun getEstimateItemsList(
        estimateId: Long,
        type: RequestedEstimateItemType,
        page: Int?,
        pageSize: Int?,
        sort: Sort?,
        direction: Direction?
    ): EstimateItemsData = with(
        apiService.listEstimatesByType(
            id = estimateId,
            type = type.value,
            page = page,
            limit = pageSize,
            sort = sort?.value,
            direction = direction?.value
        )
    ) {
        // Inside the with block, data refers to the listEstimatesByType response. A null product
        // list yields no items, and the total defaults to 0.
        EstimateItemsData(
            estimateItems = data.products?.map(estimateItemsDataMapper.estimateItemMapper::toEstimateItem).orEmpty(),
            total = intOrDefault(0, data.total)
        )
    }

    /**
     * Each product is converted to the API form and collected into an ArrayList. The origin is
     * sent as its value string, and the created estimate is mapped back.
     */
    override suspend fun createEstimate(
        title: String,
        products: List<ProductIdWithQty>,
        origin: CreateEstimateOrigin
    ): Estimate = estimateMapper.toEstimate(
        apiService.createEstimate(
            TitledOriginProducts(
                title = title,
                products = ArrayList(products.map(productIdWithQtyMapper::toProductIdWithQty)),
                origin = origin.value
            )
        )
            .data
    )

    /**
     * Only the new title goes in the request body. The source estimate is identified by its id.
     */
    override suspend fun copyEstimate(title: String, estimateId: Long): Estimate =
        estimateMapper.toEstimate(
            apiService.copyEstimate(
                estimateId,
                params = TitleBody(title = title)
            )
                .data
        )

    /**
     * Items are sent as their estimate item id and quantity pairs.
     */
    override suspend fun updateEstimateItems(estimateId: Long, products: List<EstimateItemIdWithQty>): Estimate {
        val response = apiService.updateEstimate(
            id = estimateId,
            params = ProductListBody(products = ArrayList(products.map { ApiEstimateItemIdWithQty(it.estimateItemId, it.qty) }))
        )
        // The response is mapped to an Estimate only when the API reports success.
        if (response.isSuccessful()) {
            return estimateMapper.toEstimate(response.data)
        } else {
            // A failed response raises ServerFailureException carrying the response's error and
            // its localized error text. Callers get no Estimate in that case.
            throw ServerFailureException(response.error, response.errorI18n)
        }
    }

    /**
     * The Boolean in the response data is returned directly.
     */
    override suspend fun removeEstimate(estimateId: Long): Boolean =
        apiService.removeEstimate(
            EstimateIdBody(estimateId)
        )
            .data

    /**
     * Products are converted the same way as in createEstimate, and the append result is mapped to
     * its own data type.
     */
    override suspend fun addTordeTec(estimateId: Long, products: List<ProductIdWithQty>) =
        appendProductsToEstimateDataMapper.toAppendProductsToEstimateData(
            apiService.appendToEstimate(
                id = estimateId,
                params = ProductsRequest(ArrayList(products.map(productIdWithQtyMapper::toProductIdWithQty)))
            )
                .data
        )

    /**
     * This sends the estimate id to the mergeCart endpoint and returns the status response without
     * mapping it.
     */
    override suspend fun getEstimateFile(estimateId: Long): ApiStatusResponse =
        apiService.mergeCart(
            EstimateIdRequest(estimateId)
        )

    /**
     * This is like getEstimateFile, but the request goes to the rewriteCart endpoint.
     */
    override suspend fun getEstimateDocument(estimateId: Long): ApiStatusResponse =
        apiService.rewriteCart(
            EstimateIdRequest(estimateId)
        )

    /**
     * Only the title is sent, and the reply is mapped to a ShortEstimate rather than a full
     * Estimate.
     */
    override suspend fun changeEstimate(title: String, estimateId: Long): ShortEstimate =
        shortEstimateMapper.toShortEstimate(
            apiService.changeEstimate(
                id = estimateId,
                params = TitleRequest(title)
            )
                .data
        )
}
