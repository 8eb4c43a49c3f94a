/*
 * Pairs a titled time slot with its ApiSubdivisionLoad value, forming one entry of a subdivision's
 * popularTimes list.
 */
package api.subdivision

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.subdivisions.ApiSubdivisionLoad

data class ApiSubdivisionTimeLoad(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: ApiSubdivisionLoad
)
