/*
 * Gson wrapper for a "list" of flat estimates.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.EstimateFlat

data class EstimateFlatListData(
    @SerializedName("list")
    private val _flatEstimates: List<EstimateFlat>?
) {
    /**
     * Returns an empty list when the key was absent or null.
     */
    val flatEstimates: List<EstimateFlat>
        get() = _flatEstimates ?: emptyList()
}
