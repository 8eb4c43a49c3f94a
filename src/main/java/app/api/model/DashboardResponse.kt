package app.api.model

import app.campaign.SpecialForYouCampaign
import com.google.gson.annotations.SerializedName
import dashboard.model.DashboardBanner
import dashboard.model.DashboardBlock

/**
 * The dashboard answer: top banners, the blocks in display order and the personal offers. Every
 * list may be absent.
 */
class DashboardResponse {
    @SerializedName("banners")
    val banners: List<DashboardBanner?>? = null
    @SerializedName("blocks")
    val blocks: List<DashboardBlock?>? = null
    @SerializedName("special_for_you", alternate = ["specialForYou"])
    val specialForYou: List<SpecialForYouCampaign?>? = null
}
