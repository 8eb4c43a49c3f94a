/*
 * Holds a promotion's mobile artwork and colour: icon, banner and colour come from the
 * constructor, and homePageBanner is an extra field that Gson can fill. equals and hashCode cover
 * all four fields, so two instances that differ only in homePageBanner are unequal.
 */
package api.promo

import com.google.gson.annotations.SerializedName

class ApiPromoMobileData(
    @SerializedName("icon")
    private val icon: String,
    @SerializedName("banner")
    private val banner: String,
    @SerializedName("color")
    private val color: String
) {
    /**
     * This is outside the constructor, so instances built in code always get the default below.
     */
    @SerializedName("home_page_banner", alternate = ["homePageBanner"])
    private val homePageBanner: String =
        "https://cdn.example/content/images/actions/1376_376_drugi.png"

    fun getIcon() = icon

    fun getBanner() = banner

    fun getColor() = color

    fun getHomePageBanner() = homePageBanner

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApiPromoMobileData) return false

        if (icon != other.icon) return false

        if (banner != other.banner) return false

        if (color != other.color) return false

        if (homePageBanner != other.homePageBanner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = result * 31 + banner.hashCode()
        result = result * 31 + color.hashCode()
        // Objects.hashCode yields 0 for null, unlike the direct hashCode calls above.
        result = result * 31 + java.util.Objects.hashCode(homePageBanner)
        return result
    }

    override fun toString(): String = StringBuilder().append("ApiPromoMobileData(")
        .append("icon=").append(icon).append(", ").append("banner=").append(banner).append(", ")
        .append("color=").append(color).append(", ").append("homePageBanner=").append(homePageBanner)
        .append(")").toString()
}
