/*
 * Gson wrapper placing a VoteData under the JSON key vote.
 */
package review.api

import com.google.gson.annotations.SerializedName

class VoteEnvelope(
        @SerializedName("vote")
        private val vote: VoteData
)
