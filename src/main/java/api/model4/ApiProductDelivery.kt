/*
 * Describes one delivery option read from JSON by Gson. All five properties are nullable and can
 * be set only from inside the class or by Gson's reflection. equals, hashCode and toString cover
 * all five.
 */
package api.model4

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductDeliveryType

/**
 * The class has an implicit no-argument constructor, so Gson can create it normally and then
 * overwrite only the keys present in the JSON.
 */
class ApiProductDelivery {
    @SerializedName("type")
    var type: ApiProductDeliveryType? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("total")
    var total: Double? = null
        private set

    /**
     * Unlike ApiProduct, the camelCase key is the primary name here and snake_case is the
     * alternate, so serialising writes requestDate.
     */
    @SerializedName(value = "requestDate", alternate = ["request_date"])
    var requestDate: Long? = null
        private set

    @SerializedName(value = "supplyDate", alternate = ["supply_date"])
    var supplyDate: Long? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiProductDelivery) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (total != other.total) return false
        if (requestDate != other.requestDate) return false
        if (supplyDate != other.supplyDate) return false
        return true
    }

    /**
     * Example: type null and title "a" (hash 97) with the rest null give 97, then 3007, 93217 and
     * 2889727 after the three remaining steps.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (requestDate?.hashCode() ?: 0)
        result = 31 * result + (supplyDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiProductDelivery(type=$type, title=$title, total=$total, requestDate=$requestDate, supplyDate=$supplyDate)"
    }
}
