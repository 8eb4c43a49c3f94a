/*
 * Gson model of a brand's slug, title and logo. Because every property has a default, absent JSON
 * keys keep those defaults, while explicit nulls replace them.
 */
package api.model2

import com.google.gson.annotations.SerializedName

data class ApiBrand(
    @SerializedName("slug") val slug: String? = "1",
    @SerializedName("title") val title: String? = "Тестовый бренд",
    @SerializedName("logo") val logo: String? = "http://cdn.store.example/content/images/212/burns.jpg"
)
