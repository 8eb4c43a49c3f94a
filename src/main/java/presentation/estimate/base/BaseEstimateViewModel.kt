/*
 * Base view model for estimate screens that publishes a clicked estimate to the shared
 * EstimateUpdatesHolder.
 */
package presentation.estimate.base

import app.estimate.model.Estimate
import estimate.cache.EstimateUpdatesHolder
import estimate.presentation.EstimateSelectListener
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

abstract class BaseEstimateViewModel(private val estimateStorage: EstimateUpdatesHolder) : BaseViewModel(),
    EstimateSelectListener {

    override fun onEstimateClick(estimate: Estimate) {
        // Writing value replaces the previous selection; anything observing mutableLiveData then
        // receives this estimate.
        estimateStorage.mutableLiveData.value = estimate
    }
}
