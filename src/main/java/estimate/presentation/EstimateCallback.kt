/*
 * Notified with the estimate's id and date-time record when an estimate is selected.
 */
package estimate.presentation

import estimate.cache.EstimateProductCache

interface EstimateCallback {

    fun setOnSelected(estimate: EstimateProductCache.EstimateIdWithDateTime)
}
