/*
 * Carries user fields for Gson, which fills displayName from the JSON key display_name.
 */
package chat.model

import com.google.gson.annotations.SerializedName

data class ChatUserInfo(
        @SerializedName("display_name") private val displayName: String, val email: String, val id: String, val info: String,
        val login: String,
        val crc: String
)
