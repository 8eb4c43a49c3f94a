/*
 * Copies each field of AppendProductsToEstimateData into a new Estimate.
 */
package config

import app.estimate.model.AppendProductsToEstimateData
import app.estimate.model.Estimate

/**
 * Arguments are positional, so their order must match the Estimate constructor's parameter order
 * exactly.
 */
fun AppendProductsToEstimateData.toConfig() = Estimate(
        id, title, description,
        totalPrice, totalProductPrice, totalWeight,
        countItems, countProducts, countServices,
        countBroProducts, countBroServices, created,
        isOwner, hasProductsFromShowroom, isBuildingCalculation,
        isRenovationCalculation, shareLink, xlsLink)
