/*
 * Gson wrapper carrying a ReviewDraft under the JSON key message.
 */
package review.api

import com.google.gson.annotations.SerializedName

class MessageResponse(
        @SerializedName("message")
        private val message: ReviewDraft
)
