/*
 * Gson wrapper holding one page's list plus a private hasMore flag.
 */
package api.response

import com.google.gson.annotations.SerializedName

class PagedResponse<T>(@SerializedName("list") val list: List<T>) {

    @SerializedName("hasMore")
    private val hasMore: Boolean? = null
}
