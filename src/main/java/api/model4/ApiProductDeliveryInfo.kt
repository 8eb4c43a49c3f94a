/*
 * Pairs a title with a list of ApiProductDelivery entries, both non-null by declared type.
 * Equality, hashing and printing go by value over both.
 */
package api.model4

import com.google.gson.annotations.SerializedName

class ApiProductDeliveryInfo constructor(
        @field:SerializedName("title")
        val title: String,
        @field:SerializedName("list")
    val list: List<ApiProductDelivery>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiProductDeliveryInfo) return false
        if (title != other.title) return false
        if (list != other.list) return false
        return true
    }

    /**
     * Example: title "a" and an empty list give 97 * 31 + 1 = 3008, since an empty List hashes to
     * 1.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiProductDeliveryInfo(title=$title, list=$list)"
    }
}
