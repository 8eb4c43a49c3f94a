/*
 * Describes one call interval for Gson: machine and human strings plus start and end timestamps,
 * all nullable and all given through the constructor. Equality and hashing use these four values,
 * which lets whole lists of intervals be compared.
 */
package api.request

import app.api.model.TimestampHolder
import com.google.gson.annotations.SerializedName

class ApiRequestCallInterval(
    @SerializedName("machine") val machine: String?,
    @SerializedName("human") val human: String?,
    @SerializedName("start_time", alternate = ["startTime"]) val startTime: TimestampHolder?,
    @SerializedName("end_time", alternate = ["endTime"]) val endTime: TimestampHolder?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiRequestCallInterval) return false

        if (machine != other.machine) return false
        if (human != other.human) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = machine?.hashCode() ?: 0
        result = 31 * result + (human?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiRequestCallInterval(machine=$machine, human=$human, startTime=$startTime, endTime=$endTime)"
    }
}
