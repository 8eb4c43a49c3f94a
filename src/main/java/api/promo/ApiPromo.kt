/*
 * Holds one promotion as Gson reads it from JSON, with a nested ApiPromoMobileData for mobile
 * artwork. Every field is private and read through a get-style method, and there are no setters,
 * so callers see a fixed snapshot. In each SerializedName the snake_case key comes first and the
 * camelCase spelling is an alternate, so payloads in either style fill the same fields. equals,
 * hashCode and toString walk the same seventeen fields in the same order, including imageTop, and
 * use ApiPromoMobileData's own overrides for mobileData.
 */
package api.promo

import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags are nullable, so callers must handle null apart from false; for example
 * getIsGift() can return null as well as true or false.
 */
class ApiPromo(
    @SerializedName("promo_id", alternate = ["promoId"])
    private val promoId: Long,
    @SerializedName("promo_guid", alternate = ["promoGuid"])
    private val promoGuid: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("title_short", alternate = ["titleShort"])
    private val titleShort: String?,
    @SerializedName("title_activity", alternate = ["titleActivity"])
    private val titleActivity: String?,
    @SerializedName("description")
    private val description: String,
    @SerializedName("is_unlimited", alternate = ["isUnlimited"])
    private val isUnlimited: Boolean?,
    @SerializedName("desc_link", alternate = ["descLink"])
    private val descLink: String?,
    @SerializedName("begin_date_ts", alternate = ["beginDateTs"])
    private val beginDateTs: Long?,
    @SerializedName("end_date_ts", alternate = ["endDateTs"])
    private val endDateTs: Long?,
    @SerializedName("color")
    private val color: String,
    @SerializedName("promo_steps", alternate = ["promoSteps"])
    private val promoSteps: List<String>?,
    @SerializedName("is_only_fiz_user", alternate = ["isOnlyFizUser"])
    private val isOnlyFizUser: Boolean?,
    @SerializedName("description_for_only_fiz_user", alternate = ["descriptionForOnlyFizUser"])
    private val descriptionForOnlyFizUser: String?,
    @SerializedName("mobile")
    private val mobileData: ApiPromoMobileData,
    @SerializedName("is_gift", alternate = ["isGift"])
    private val isGift: Boolean?
) {

    // This is not a constructor parameter, so an ApiPromo built in code always gets the default
    // below; deserialization may set it from image_top or imageTop.
    @SerializedName("image_top", alternate = ["imageTop"])
    private val imageTop: String? = "https://cdn.example/content/images/actions/520_220_drugi.webp"

    fun getPromoId() = promoId

    fun getPromoGuid() = promoGuid

    fun getTitle() = title

    fun getTitleShort() = titleShort

    fun getTitleActivity() = titleActivity

    fun getDescription() = description

    fun getIsUnlimited() = isUnlimited

    fun getDescLink() = descLink

    fun getBeginDateTs() = beginDateTs

    fun getEndDateTs() = endDateTs

    fun getColor() = color

    fun getPromoSteps() = promoSteps

    fun getIsOnlyFizUser() = isOnlyFizUser

    fun getDescriptionForOnlyFizUser() = descriptionForOnlyFizUser

    fun getMobileData() = mobileData

    fun getImageTop() = imageTop

    fun getIsGift() = isGift

    // Returns true at once for the same instance and false for any other type, then returns false
    // at the first field that differs. Nullable fields match when both are null, and promoSteps
    // compares its strings element by element, in order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApiPromo) return false

        if (promoId != other.promoId) return false

        if (promoGuid != other.promoGuid) return false

        if (title != other.title) return false

        if (titleShort != other.titleShort) return false

        if (titleActivity != other.titleActivity) return false

        if (description != other.description) return false

        if (isUnlimited != other.isUnlimited) return false

        if (descLink != other.descLink) return false

        if (beginDateTs != other.beginDateTs) return false

        if (endDateTs != other.endDateTs) return false

        if (color != other.color) return false

        if (promoSteps != other.promoSteps) return false

        if (isOnlyFizUser != other.isOnlyFizUser) return false

        if (descriptionForOnlyFizUser != other.descriptionForOnlyFizUser) return false

        if (mobileData != other.mobileData) return false

        if (imageTop != other.imageTop) return false

        if (isGift != other.isGift) return false

        return true
    }

    // Combines the same fields as equals, in the same order, by multiplying by 31 at each step, so
    // equal promos hash equally. Null fields add 0, and the Int arithmetic wraps on overflow. For
    // example promoId 5 starts the result at 5, and if promoGuid hashes to 2 the next value is 5 *
    // 31 + 2 = 157.
    override fun hashCode(): Int {
        var result = promoId.hashCode()
        result = result * 31 + promoGuid.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (titleShort?.hashCode() ?: 0)
        result = result * 31 + (titleActivity?.hashCode() ?: 0)
        result = result * 31 + description.hashCode()
        result = result * 31 + (isUnlimited?.hashCode() ?: 0)
        result = result * 31 + (descLink?.hashCode() ?: 0)
        result = result * 31 + (beginDateTs?.hashCode() ?: 0)
        result = result * 31 + (endDateTs?.hashCode() ?: 0)
        result = result * 31 + color.hashCode()
        result = result * 31 + (promoSteps?.hashCode() ?: 0)
        result = result * 31 + (isOnlyFizUser?.hashCode() ?: 0)
        result = result * 31 + (descriptionForOnlyFizUser?.hashCode() ?: 0)
        result = result * 31 + mobileData.hashCode()
        result = result * 31 + (imageTop?.hashCode() ?: 0)
        result = result * 31 + (isGift?.hashCode() ?: 0)
        return result
    }

    // Lists every field for logging; the two timestamp fields appear under the labels beginDate
    // and endDate, and null values print as null.
    override fun toString(): String = StringBuilder()
        .append("ApiPromo(")
        .append("promoId=").append(promoId)
        .append(", ")
        .append("promoGuid=").append(promoGuid)
        .append(", ")
        .append("title=").append(title)
        .append(", ")
        .append("titleShort=")
        .append(titleShort)
        .append(", ")
        .append("titleActivity=")
        .append(titleActivity)
        .append(", ")
        .append("description=")
        .append(description)
        .append(", ")
        .append("isUnlimited=")
        .append(isUnlimited)
        .append(", ")
        .append("descLink=")
        .append(descLink)
        .append(", ")
        .append("beginDate=")
        .append(beginDateTs)
        .append(", ")
        .append("endDate=")
        .append(endDateTs)
        .append(", ")
        .append("color=")
        .append(color)
        .append(", ")
        .append("promoSteps=")
        .append(promoSteps)
        .append(", ")
        .append("isOnlyFizUser=")
        .append(isOnlyFizUser)
        .append(", ")
        .append("descriptionForOnlyFizUser=")
        .append(descriptionForOnlyFizUser)
        .append(", ")
        .append("mobileData=")
        .append(mobileData)
        .append(", ")
        .append("imageTop=")
        .append(imageTop)
        .append(", ")
        .append("isGift=")
        .append(isGift)
        .append(")")
        .toString()
}
