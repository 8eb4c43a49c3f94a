/*
 * Turns the server's reply to an append-products request into an AppendProductsToEstimateData,
 * with money fields scaled to whole kopecks and each estimate item handed to the injected
 * EstimateItemIdWithProductIdMapper. Fields that are nullable on both sides, such as description,
 * totalWeight or shareLink, are copied as they are, while ids, counts and flags go through the
 * app.numeric helpers.
 */
package app.providers.primary

import api.estimate.ApiAppendProductsToEstimateData
import app.estimate.model.AppendProductsToEstimateData
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import kotlin.math.roundToLong

/**
 * Money is scaled by multiplying by 100 and rounding rather than truncating: 19.99 gives
 * 1998.9999999999998 in double arithmetic, which roundToLong turns into 1999, where toLong would
 * give 1998. A null estimateItems list, or a null data, becomes an empty list through orEmpty
 * before mapping.
 */
class AppendProductsToEstimateDataMapper(private val estimateItemIdWithProductIdMapper: EstimateItemIdWithProductIdMapper) {

    /** The estimate after products were appended; prices in kopecks, as the other estimate mappers give them. */
    fun toAppendProductsToEstimateData(data: ApiAppendProductsToEstimateData?) = AppendProductsToEstimateData(
        id = data?.id.longOrZero(),
        title = data?.title.stringOrEmpty(),
        description = data?.description,
        totalPrice = (data?.totalPrice.doubleOrZero() * 100).roundToLong(),
        totalProductPrice = (data?.totalProductPrice.doubleOrZero() * 100).roundToLong(),
        totalWeight = data?.totalWeight,
        countItems = data?.countItems,
        countProducts = data?.countProducts.longOrZero(),
        countServices = data?.countServices.longOrZero(),
        countBroProducts = data?.countBroProducts.longOrZero(),
        countBroServices = data?.countBroServices.longOrZero(),
        created = data?.created.longOrZero(),
        isOwner = data?.isOwner,
        hasProductsFromShowroom = data?.hasProductsFromShowroom,
        isBuildingCalculation = data?.isBuildingCalculation.booleanOrDefault(false),
        isRenovationCalculation = data?.isRenovationCalculation.booleanOrDefault(false),
        shareLink = data?.shareLink,
        xlsLink = data?.xlsLink,
        estimateItems = data?.estimateItems.orEmpty()
            .map(estimateItemIdWithProductIdMapper::toEstimateItemIdWithProductId)
    )
}
