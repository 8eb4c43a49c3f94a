/*
 * Represents one entry with a key, a single value and a list of values, bound to the JSON keys
 * key, value and values. All three are compared, hashed and printed.
 */
package api.model4

import com.google.gson.annotations.SerializedName

class ApiProductDescriptionItem constructor(
        @field:SerializedName("key")
        val key: String,
        @field:SerializedName("value")
        val value: String,
        @field:SerializedName("values")
    val values: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiProductDescriptionItem) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (values != other.values) return false
        return true
    }

    /**
     * Swapping an item's key and value strings changes the hash, because key ends up multiplied by
     * 31 twice and value only once.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiProductDescriptionItem(key=$key, value=$value, values=$values)"
    }
}
