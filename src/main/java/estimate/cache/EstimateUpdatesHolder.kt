package estimate.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.estimate.model.Estimate

/**
 * Observers read liveData, and writers set mutableLiveData.
 */
class EstimateUpdatesHolder {

    val mutableLiveData = MutableLiveData<Estimate?>()
    
    val liveData: LiveData<Estimate?> = mutableLiveData

    /** Drops the current estimate, so observers get null. */
    fun reset() {
        mutableLiveData.value = null
    }
}
