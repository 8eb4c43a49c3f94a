/*
 * Wraps captured HTTP transactions and a creator in the top-level object that Gson writes as a
 * single "log" key. Equality, hashing and the string form all depend only on the HarLog built at
 * construction.
 */
package app.har

import app.har.model.Creator
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName

class Har(transactions: List<HttpTransaction>, creator: Creator) {
    @SerializedName("log")
    private val log: HarLog = HarLog(transactions, creator)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Har) return false
        if (log != other.log) return false
        return true
    }

    override fun hashCode(): Int {
        return log.hashCode()
    }

    override fun toString(): String {
        return "Har(log=$log)"
    }
}
