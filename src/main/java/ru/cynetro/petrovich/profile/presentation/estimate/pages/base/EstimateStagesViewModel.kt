/*
 * Loads an estimate's stages and items into a LiveData of load results that the fragment observes.
 * Subclasses supply only the suspend fetch, and `loadEstimateItems` runs it through
 * `launchLoadData` into `mutableStages`.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import androidx.lifecycle.MutableLiveData
import util.result.Result2 as LoadResult
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

abstract class EstimateStagesViewModel : BaseViewModel() {

    private val mutableStages = MutableLiveData<LoadResult<List<EstimateStageOrItem>>>()
    /**
     * `stages` is the same `MutableLiveData` instance as `mutableStages`, exposed without a
     * read-only type.
     */
    val stages = mutableStages

    fun loadEstimateItems(id: Long) {
        launchLoadData(mutableStages, true) {
            fetchEstimateItems(id)
        }
    }

    abstract suspend fun fetchEstimateItems(id: Long): List<EstimateStageOrItem>
}
