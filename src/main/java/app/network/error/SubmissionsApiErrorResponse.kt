/*
 * Gson model for error bodies whose "errors" is an object mapping each field name to a list of
 * entries; ErrorMapper reads the state title and only the first entry's message per field.
 */
package app.network.error

import com.google.gson.annotations.SerializedName

data class SubmissionsApiErrorResponse(@SerializedName("state") private val state: State?, @SerializedName("errors") private val errors: Map<String, List<SubmissionsApiErrorResponse.Error>?>?) {
    fun getErrors(): Map<String, List<SubmissionsApiErrorResponse.Error>?>? {
        return this.errors
    }

    fun getState(): State? {
        return this.state
    }

    data class Error(@SerializedName("error") private val error: String?, @SerializedName("count") private val count: Long?, @SerializedName("message") private val message: String?) {
        fun getMessage(): String? {
            return this.message
        }
    }
}
