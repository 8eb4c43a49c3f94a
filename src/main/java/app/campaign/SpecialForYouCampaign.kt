/*
 * Holds one personal campaign as parsed from JSON by Gson. Each property is bound to a snake_case
 * key, and most also accept camelCase or shorter alternate keys, so payloads using either naming
 * fill the same object. Every property except type is nullable and stays null when its key is
 * absent.
 */
package app.campaign

import app.api.model.TimestampHolder
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.ApiActionCampaignType
import ru.cynetro.petrovich.main.data.remote.model.special.ApiSpecialForYouAccountedLimitType
import ru.cynetro.petrovich.main.data.remote.model.special.ApiSpecialForYouProfitType

class SpecialForYouCampaign {
    /**
     * Gson does not fill this lateinit property when the type key is missing; the first read then
     * throws UninitializedPropertyAccessException instead of returning null.
     */
    @SerializedName("type")
    lateinit var type: ApiActionCampaignType

    /**
     * When reading, Gson accepts start_date, startDate or start; when writing, it emits only
     * start_date. The same holds for the other alternates below.
     */
    @SerializedName(value = "start_date", alternate = ["startDate", "start"])
    var startDate: TimestampHolder? = null

    @SerializedName(value = "end_date", alternate = ["endDate", "end"])
    var endDate: TimestampHolder? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Null here means the key was absent, which is not the same as false; callers must handle all
     * three states.
     */
    @SerializedName("participating")
    var participating: Boolean? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName(value = "available_activations", alternate = ["availableActivations"])
    var availableActivations: Int? = null

    @SerializedName("cities")
    var cities: List<String>? = null

    @SerializedName(value = "accounted_sum", alternate = ["accountedSum"])
    var accountedSum: Int? = null

    @SerializedName(value = "accounted_amount", alternate = ["accountedAmount"])
    var accountedAmount: Int? = null

    /**
     * Stored separately from accountedLimitType, so reading the limit alone does not tell which
     * kind of limit it is.
     */
    @SerializedName(value = "accounted_limit", alternate = ["accountedLimit"])
    var accountedLimit: Int? = null

    @SerializedName(value = "accounted_limit_type", alternate = ["accountedLimitType"])
    var accountedLimitType: ApiSpecialForYouAccountedLimitType? = null

    @SerializedName(value = "profit_value", alternate = ["profitValue"])
    var profitValue: Double? = null

    @SerializedName(value = "profit_type", alternate = ["profitType"])
    var profitType: ApiSpecialForYouProfitType? = null

    @SerializedName(value = "is_cumulative", alternate = ["isCumulative"])
    var isCumulative: Boolean? = null

    @SerializedName(value = "is_any_city", alternate = ["isAnyCity"])
    var isAnyCity: Boolean? = null

}
