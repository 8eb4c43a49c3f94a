/*
 * Gson model of a vote: an opinion string, a voter ID and a cancel flag.
 */
package review.api

import com.google.gson.annotations.SerializedName

class VoteData(
        @SerializedName("opinion")
        private val opinion: String,
        @SerializedName("voter_id")
        private val voterId: String,
        @SerializedName("cancel")
        private val cancel: Boolean
) {
}
