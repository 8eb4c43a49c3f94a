/*
 * Token payload read by Gson, in which every field is nullable. All fields except token and ttl
 * accept both snake_case and camelCase JSON keys, through the primary name and an alternate name.
 */
package api.response.token

import com.google.gson.annotations.SerializedName

data class TokenResponseData(
    @SerializedName(value = "session_id", alternate = ["sessionId"])
    val sessionId: Long?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("ttl")
    val ttl: Long?,
    @SerializedName(value = "expired_ts", alternate = ["expiredTs"])
    val expiredTs: Long?,
    @SerializedName(value = "refresh_token", alternate = ["refreshToken"])
    val refreshToken: String?,
    @SerializedName(value = "refresh_ttl", alternate = ["refreshTtl"])
    val refreshTtl: Long?,
    @SerializedName(value = "refresh_expired_ts", alternate = ["refreshExpiredTs"])
    val refreshExpiredTs: Long?
)
