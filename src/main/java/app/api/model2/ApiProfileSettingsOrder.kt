/*
 * Wraps a single nullable flag under the camelCase JSON key isCompleteOrderList. Equality and
 * hashing delegate to that flag.
 */
package app.api.model2

import com.google.gson.annotations.SerializedName

class ApiProfileSettingsOrder(
        @SerializedName("isCompleteOrderList") val isCompleteOrderList: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiProfileSettingsOrder) return false
        if (isCompleteOrderList != other.isCompleteOrderList) return false

        return true
    }

    override fun hashCode(): Int {
        // Yields 1231 for true, 1237 for false and 0 for null.
        return isCompleteOrderList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ApiProfileSettingsOrder(isCompleteOrderList=$isCompleteOrderList)"
    }
}
