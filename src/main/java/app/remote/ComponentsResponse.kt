package app.remote

import com.google.gson.annotations.SerializedName

/**
 * Обёртка ответа с массивом компонентов.
 */
class ComponentsResponse {
    /**
     * Null, not empty, when the response has no components array.
     */
    @SerializedName("components")
    val components: List<ComponentEntry>? = null
}
