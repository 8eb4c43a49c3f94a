/*
 * Gson model for the cart response: the totals block is parsed into CartItem, points into Points
 * and the campaign lists into ActionCampaign objects, while availability flags and messages sit at
 * the top level. Every field is nullable with a null default, so a key missing from the JSON
 * leaves it null and callers must handle that. Keys with an alternate are read from either the
 * snake_case or the camelCase spelling, and Gson writes the primary name when serializing.
 */
package app.cart.api

import app.campaign2.ActionCampaign
import com.google.gson.annotations.SerializedName

class Cart {
    @SerializedName("totals")
    val totals: CartItem? = null

    @SerializedName("points")
    val points: Points? = null

    /**
     * If one object carries both spellings, Gson keeps whichever value it reads last.
     */
    @SerializedName(value = "applied_campaigns", alternate = ["appliedCampaigns"])
    val appliedCampaigns : List<ActionCampaign>? = null

    @SerializedName(value = "available_campaigns", alternate = ["availableCampaigns"])
    val availableCampaigns : List<ActionCampaign>? = null

    @SerializedName(value = "is_authorized_contractor", alternate = ["isAuthorizedContractor"])
    val isAuthorizedContractor: Boolean? = null

    @SerializedName(value = "is_contractor_auth_available", alternate = ["isContractorAuthAvailable"])
    val isContractorAuthAvailable: Boolean? = null

    @SerializedName(value = "is_slider_available", alternate = ["isSliderAvailable"])
    val isSliderAvailable: Boolean? = null

    @SerializedName(value = "is_points_spending_available", alternate = ["isPointsSpendingAvailable"])
    val isPointsSpendingAvailable: Boolean? = null

    @SerializedName(value = "is_available_ordering", alternate = ["isAvailableOrdering"])
    val isAvailableOrdering: Boolean? = null

    @SerializedName(value = "is_certificate_available", alternate = ["isCertificateAvailable"])
    val isCertificateAvailable: Boolean? = null

    @SerializedName(value = "is_discount_card_available", alternate = ["isDiscountCardAvailable"])
    val isDiscountCardAvailable: Boolean? = null

    @SerializedName(value = "ordering_message", alternate = ["orderingMessage"])
    val orderingMessage: String? = null

    @SerializedName(value = "order_clue", alternate = ["orderClue"])
    val orderClue: String? = null
}
