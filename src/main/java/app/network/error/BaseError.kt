/*
 * Parent of the app's error types, each with a code string and a display message.
 */
package app.network.error

import com.google.gson.annotations.SerializedName

abstract class BaseError(@SerializedName("code") val code: String, @SerializedName("message") val message: String)
