/*
 * Stand-in for the reviews server's submissions (it can't be had): votes for and against the
 * reviews kept in Widgets, each voter counted once per opinion.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object ReviewVotesRoutes {
    /** Who voted how for each review: review id to the voters' ids by opinion. */
    private val voters = mutableMapOf<String, MutableMap<String, MutableSet<String>>>()

    /** A vote ({vote: {opinion, voter_id, cancel}}) adds or, with cancel, takes back one voter's opinion. */
    fun vote(c: Call, reviewId: String): Map<String, Any?> {
        val review = Widgets.reviews.find { it.id == reviewId } ?: throw Failure(404, "Отзыв не найден")
        val vote = c.body?.getAsJsonObject("vote") ?: throw Failure(400, "vote is required")
        val opinion = vote.get("opinion")?.asString
        if (opinion != "like" && opinion != "dislike") throw Failure(400, "opinion must be like or dislike")
        val voter = vote.get("voter_id")?.asString ?: throw Failure(400, "voter_id is required")
        val cancel = vote.get("cancel")?.asBoolean ?: false
        val opinionVoters = voters.getOrPut(reviewId) { mutableMapOf() }.getOrPut(opinion) { mutableSetOf() }
        val changed = if (cancel) opinionVoters.remove(voter) else opinionVoters.add(voter)
        if (changed) {
            val step = if (cancel) -1 else 1
            if (opinion == "like") review.likes += step else review.dislikes += step
        }
        return mapOf("stub" to "$opinion:${review.likes}:${review.dislikes}")
    }
}
