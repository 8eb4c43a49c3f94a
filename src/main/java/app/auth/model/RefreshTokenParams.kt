/*
 * Gson request body carrying one refresh token under key refresh_token.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenParams(
        @SerializedName("refresh_token") private val refreshToken: String? = null
)
