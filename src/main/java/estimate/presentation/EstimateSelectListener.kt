/*
 * Called with the Estimate that was clicked.
 */
package estimate.presentation

import app.estimate.model.Estimate

interface EstimateSelectListener {

    fun onEstimateClick(estimate: Estimate)
}
