/*
 * Carries paging data from a Gson-parsed response: the current page, the page size and the page
 * count. The page count is read as a String rather than a number.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName

class ApiMeta {

    @SerializedName("current_page")
    val currentPage: Int? = null

    @SerializedName("per_page")
    val perPage: Int? = null

    @SerializedName("total_pages")
    val totalPages: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiMeta) return false

        if (currentPage != other.currentPage) return false
        if (perPage != other.perPage) return false
        if (totalPages != other.totalPages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentPage?.hashCode() ?: 0
        // Adds perPage's value directly, which equals its Int hashCode, so the hash stays
        // consistent with equals. For example, currentPage 2 and perPage 20 give 31·82 = 2542 plus
        // the hash of totalPages.
        result = 31 * result + (perPage ?: 0)
        result = 31 * result + (totalPages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiMeta(currentPage=$currentPage, perPage=$perPage, totalPages=$totalPages)"
    }

}
