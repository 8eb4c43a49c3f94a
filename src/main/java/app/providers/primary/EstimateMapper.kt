/*
 * Converts an API estimate header into the core Estimate; unlike the append-products mapper it
 * carries no item list.
 */
package app.providers.primary

import api.estimate.ApiEstimate
import app.estimate.model.Estimate
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import kotlin.math.roundToLong

class EstimateMapper {

    fun toEstimate(apiEstimate: ApiEstimate?): Estimate {
        // Totals are scaled to kopecks with rounding, e.g. totalProductPrice 0.1 becomes 10.
        // created is multiplied by 1000 after the long helper, so 42 becomes 42000; being a long
        // already, it needs no rounding. The two calculation flags default to false. A null
        // apiEstimate still produces an Estimate, each field then coming from the helpers or
        // staying null.
        return Estimate(
                id = apiEstimate?.id.longOrZero(),
                title = apiEstimate?.title.stringOrEmpty(),
                description = apiEstimate?.description,
                totalPrice = (apiEstimate?.totalPrice.doubleOrZero() * 100).roundToLong(),
                totalProductPrice = (apiEstimate?.totalProductPrice.doubleOrZero() * 100).roundToLong(),
                totalWeight = apiEstimate?.totalWeight,
                countItems = apiEstimate?.countItems,
                countProducts = apiEstimate?.countProducts.longOrZero(),
                countServices = apiEstimate?.countServices.longOrZero(),
                countBroProducts = apiEstimate?.countBroProducts.longOrZero(),
                countBroServices = apiEstimate?.countBroServices.longOrZero(),
                created = apiEstimate?.created.longOrZero() * 1000,
                isOwner = apiEstimate?.isOwner,
                hasProductsFromShowroom = apiEstimate?.hasProductsFromShowroom,
                isBuildingCalculation = apiEstimate?.isBuildingCalculation.booleanOrDefault(false),
                isRenovationCalculation = apiEstimate?.isRenovationCalculation.booleanOrDefault(false),
                shareLink = apiEstimate?.shareLink,
                xlsLink = apiEstimate?.xlsLink
        )
    }
}
