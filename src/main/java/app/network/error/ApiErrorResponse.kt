/*
 * Gson model of an error body: "state" holds a code and title, "data" is a free-form map and
 * "errors" is an array of field/title pairs; ErrorMapper turns it into a ServerError.
 */
package app.network.error

import com.google.gson.annotations.SerializedName

data class ApiErrorResponse(@SerializedName("state") private val state: State?, @SerializedName("data") private val data: Map<String, Any>?, @SerializedName("errors") private val errors: List<ApiErrorResponse.Error>?) {
    fun getData(): Map<String, Any>? {
        return this.data
    }

    fun getErrors(): List<ApiErrorResponse.Error>? {
        return this.errors
    }

    fun getState(): State? {
        return this.state
    }

    data class Error(@SerializedName("field") private val field: String?, @SerializedName("title") private val title: String?) {
        fun getField(): String? {
            return this.field
        }

        fun getTitle(): String? {
            return this.title
        }
    }
}
