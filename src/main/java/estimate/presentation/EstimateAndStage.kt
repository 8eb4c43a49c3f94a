/*
 * Pairs an Estimate with an EstimateStageOrItem, so both travel as one value.
 */
package estimate.presentation

import app.estimate.model.Estimate
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

data class EstimateAndStage(
    val estimate: Estimate,
    val estimateStageOrItem: EstimateStageOrItem,
)
