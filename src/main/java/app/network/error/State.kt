/*
 * Gson model of the "state" object in error bodies: a numeric code and a title.
 */
package app.network.error

import com.google.gson.annotations.SerializedName

data class State(@SerializedName("code") private val code: Int?, @SerializedName("title") private val title: String?) {
    fun getCode(): Int? {
        return this.code
    }

    fun getTitle(): String? {
        return this.title
    }
}
