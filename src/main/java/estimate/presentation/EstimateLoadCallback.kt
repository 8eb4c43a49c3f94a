/*
 * Receives the outcome of loading one Estimate, wrapped in a Result2.
 */
package estimate.presentation

import app.estimate.model.Estimate
import util.result.Result2

interface EstimateLoadCallback {

    fun onResult(result: Result2<Estimate>)
}
