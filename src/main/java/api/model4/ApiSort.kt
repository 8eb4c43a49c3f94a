/*
 * Describes one sort option parsed by Gson: its key and title, the allowed directions, their
 * captions and the currently active direction.
 */
package api.model4

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiSortDirection

/**
 * Defaults pick a price sort with a Russian caption, used only by Kotlin constructor calls.
 */
data class ApiSort(
    @SerializedName("key") val key: String? = "price",
    @SerializedName("title") val title: String? = "по цене",
    @SerializedName("direction") val direction: List<ApiSortDirection>,
    @SerializedName(value = "directionTitle", alternate = ["direction_title"]) val directionTitle: ApiSortDirectionTitle?,
    @SerializedName("active") val active: ApiSortDirection?,
)
