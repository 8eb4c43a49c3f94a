/*
 * Receives the outcome of a load that yields an EstimateAndStage, wrapped in a Result2.
 */
package estimate.presentation

import util.result.Result2

interface EstimateAndStageCallback {
    fun onResult(result: Result2<EstimateAndStage>)
}
