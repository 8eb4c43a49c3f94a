/*
 * Holds a description text and its list of ApiProductDescriptionItem rows as read by Gson, with
 * value equality over both properties.
 */
package api.model4

import com.google.gson.annotations.SerializedName

class ApiProductDescription constructor(
        @field:SerializedName("description")
        val description: String,
        @field:SerializedName("properties")
    val properties: List<ApiProductDescriptionItem>
) {
    /**
     * Two descriptions are equal only if their properties lists hold equal items in the same
     * order, since List equality compares position by position.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiProductDescription) return false
        if (description != other.description) return false
        if (properties != other.properties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiProductDescription(description=$description, properties=$properties)"
    }
}
