package app.network.error

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from the JSON keys "code" and "message".
 */
abstract class BaseError(@SerializedName("code") private val code: String, @SerializedName("message") private val message: String) {
    fun getCode(): String {
        return this.code
    }

    fun getMessage(): String {
        return this.message
    }
}
