/*
 * Holds one catalogue product as Gson reads it from JSON. Each constructor and body property is
 * bound to a JSON key through SerializedName, and most keys are accepted in both snake_case and
 * camelCase spellings. Every property is nullable, so a key missing from the JSON leaves that
 * property null instead of failing the read. Equality is written by hand: equals, hashCode and
 * toString each walk the same 42 properties, so a property added to the class must be added to all
 * three to keep equal objects hashing alike.
 */
package api.model4

import api.model3.ApiCalculation
import api.promo.ApiPromo
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductSpecialTerm

class ApiProduct constructor(
        @field:SerializedName("images")
        val images: List<String>?,
        @field:SerializedName(value = "product_guid", alternate = ["productGuid"])
        val productGuid: String?,
        @field:SerializedName("code")
        val code: Long?,
        @field:SerializedName("title")
        val title: String?,
        @field:SerializedName(value = "cover_image", alternate = ["coverImage"])
        val coverImage: String?,
        @field:SerializedName(value = "has_alt_unit", alternate = ["hasAltUnit"])
        val hasAltUnit: Boolean?,
        @field:SerializedName(value = "unit_title", alternate = ["unitTitle"])
        val unitTitle: String?,
        @field:SerializedName(value = "unit_title_alt", alternate = ["unitTitleAlt"])
        val unitTitleAlt: String?,
        @field:SerializedName("price")
        val price: ApiProductPrice?,
        @field:SerializedName(value = "price_alt", alternate = ["priceAlt"])
        val priceAlt: ApiProductPrice?,
        @field:SerializedName("promos")
        val promos: List<ApiPromo>?
) {
    /**
     * Body properties are vals set to null and never assigned in the code. Their values come only
     * from Gson, which sets the fields by reflection, so each one stays null when its key is
     * absent from the JSON.
     */
    @SerializedName("section")
    val section: ApiShortCategory? = null

    /**
     * Lists keep the order of the JSON array, and that order matters for equals because List
     * equality compares element by element.
     */
    @SerializedName("breadcrumbs")
    val breadcrumbs: List<ApiShortCategory>? = null

    @SerializedName(value = "assoc_bundles", alternate = ["assocBundles"])
    val assocBundles: List<ApiShortCategory>? = null

    @SerializedName(value = "checkout_type", alternate = ["checkoutType"])
    val checkoutType: ApiProductCheckoutType? = null

    /**
     * The Boolean flags are nullable, so callers must handle null (key absent) apart from false.
     */
    @SerializedName(value = "is_service", alternate = ["isService"])
    val isService: Boolean? = null

    @SerializedName(value = "is_active", alternate = ["isActive"])
    val isActive: Boolean? = null

    @SerializedName(value = "is_city_defined", alternate = ["isCityDefined"])
    val isCityDefined: Boolean? = null

    @SerializedName(value = "is_in_wizart", alternate = ["isInWizart"])
    val isInWizart: Boolean? = null

    @SerializedName(value = "is_marked", alternate = ["isMarked"])
    val isMarked: Boolean? = null

    @SerializedName("services")
    val services: List<String>? = null

    @SerializedName(value = "special_terms", alternate = ["specialTerms"])
    val specialTerms: List<ApiProductSpecialTerm>? = null

    @SerializedName(value = "unit_ratio", alternate = ["unitRatio"])
    val unitRatio: Double? = null

    @SerializedName(value = "unit_ratio_alt", alternate = ["unitRatioAlt"])
    val unitRatioAlt: Double? = null

    @SerializedName(value = "unit_title_full", alternate = ["unitTitleFull"])
    val unitTitleFull: ApiProductUnitTitleFull? = null

    @SerializedName("weight")
    val weight: Double? = null

    @SerializedName("properties")
    val properties: List<ApiProductProperty>? = null

    @SerializedName("height")
    val height: Double? = null

    @SerializedName("length")
    val length: Double? = null

    @SerializedName("width")
    val width: Double? = null

    @SerializedName(value = "increment_step", alternate = ["incrementStep"])
    val incrementStep: Double? = null

    @SerializedName("bonus")
    val bonus: Double? = null

    @SerializedName("attributes")
    val attributes: List<String>? = null

    @SerializedName(value = "is_not_in_stock", alternate = ["isNotInStock"])
    val isNotInStock: Boolean? = null

    @SerializedName(value = "is_infinite_shelf", alternate = ["isInfiniteShelf"])
    val isInfiniteShelf: Boolean? = null

    @SerializedName(value = "is_solitary_shipping", alternate = ["isSolitaryShipping"])
    val isSolitaryShipping: Boolean? = null

    @SerializedName(value = "is_gift_certificate", alternate = ["isGiftCertificate"])
    val isGiftCertificate: Boolean? = null

    @SerializedName("gift")
    val gift: ApiProductGift? = null

    @SerializedName(value = "supply_days", alternate = ["supplyDays"])
    val supplyDays: Double? = null

    /**
     * The JSON key is links, but the object is parsed with the ApiCalculation shape from the
     * model3 package.
     */
    @SerializedName("links")
    val links: ApiCalculation? = null

    @SerializedName("remains")
    val remains: ApiProductRemains? = null

    /**
     * Read as an Int, so Gson rejects the read if the JSON number does not fit in an Int.
     */
    @SerializedName(value = "planned_receipt_date_ts", alternate = ["plannedReceiptDateTs"])
    val plannedReceiptDateTs: Int? = null

    /**
     * Compares all 42 properties pairwise with Kotlin's null-safe !=. Two nulls match, and lists
     * and nested objects use their own equals. The first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check skips all the property comparisons when both references are the same
        // instance.
        if (this === other) return true
        // ApiProduct is final by Kotlin default, so this is-check admits only ApiProduct itself
        // and keeps equals symmetric.
        if (other !is ApiProduct) return false
        if (images != other.images) return false
        if (productGuid != other.productGuid) return false
        if (code != other.code) return false
        if (title != other.title) return false
        // section is compared here, after title, and not in declaration order. For equals the
        // order affects only how soon a mismatch is found, not the result.
        if (section != other.section) return false
        if (coverImage != other.coverImage) return false
        if (breadcrumbs != other.breadcrumbs) return false
        if (assocBundles != other.assocBundles) return false
        if (checkoutType != other.checkoutType) return false
        if (hasAltUnit != other.hasAltUnit) return false
        if (isService != other.isService) return false
        if (isActive != other.isActive) return false
        if (isCityDefined != other.isCityDefined) return false
        if (isInWizart != other.isInWizart) return false
        if (isMarked != other.isMarked) return false
        if (services != other.services) return false
        if (specialTerms != other.specialTerms) return false
        if (unitTitle != other.unitTitle) return false
        if (unitRatio != other.unitRatio) return false
        if (unitRatioAlt != other.unitRatioAlt) return false
        if (unitTitleAlt != other.unitTitleAlt) return false
        if (unitTitleFull != other.unitTitleFull) return false
        if (weight != other.weight) return false
        if (properties != other.properties) return false
        if (height != other.height) return false
        if (length != other.length) return false
        if (width != other.width) return false
        if (incrementStep != other.incrementStep) return false
        // The outcome for price and priceAlt depends on ApiProductPrice's own equals.
        if (price != other.price) return false
        if (priceAlt != other.priceAlt) return false
        if (bonus != other.bonus) return false
        if (attributes != other.attributes) return false
        if (isNotInStock != other.isNotInStock) return false
        if (isInfiniteShelf != other.isInfiniteShelf) return false
        if (isSolitaryShipping != other.isSolitaryShipping) return false
        if (isGiftCertificate != other.isGiftCertificate) return false
        if (gift != other.gift) return false
        if (promos != other.promos) return false
        if (supplyDays != other.supplyDays) return false
        if (links != other.links) return false
        if (remains != other.remains) return false
        if (plannedReceiptDateTs != other.plannedReceiptDateTs) return false
        return true
    }

    /**
     * Folds each property's hash with the multiplier 31, using 0 for null. It goes in the same
     * property order as equals, so exactly the properties that equals compares feed the hash.
     */
    override fun hashCode(): Int {
        // Starting at 0 makes the first step equal images' hash. With every property null the
        // result stays 0.
        var result = 0
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (productGuid?.hashCode() ?: 0)
        // Example: with images and productGuid null and code = 5L, Long.hashCode gives 5 here.
        // Each of the 39 later steps multiplies by 31 and wraps on Int overflow, so reordering
        // these lines changes every hash value.
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (section?.hashCode() ?: 0)
        result = 31 * result + (coverImage?.hashCode() ?: 0)
        result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
        result = 31 * result + (assocBundles?.hashCode() ?: 0)
        result = 31 * result + (checkoutType?.hashCode() ?: 0)
        result = 31 * result + (hasAltUnit?.hashCode() ?: 0)
        result = 31 * result + (isService?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (isCityDefined?.hashCode() ?: 0)
        result = 31 * result + (isInWizart?.hashCode() ?: 0)
        result = 31 * result + (isMarked?.hashCode() ?: 0)
        result = 31 * result + (services?.hashCode() ?: 0)
        result = 31 * result + (specialTerms?.hashCode() ?: 0)
        result = 31 * result + (unitTitle?.hashCode() ?: 0)
        result = 31 * result + (unitRatio?.hashCode() ?: 0)
        result = 31 * result + (unitRatioAlt?.hashCode() ?: 0)
        result = 31 * result + (unitTitleAlt?.hashCode() ?: 0)
        result = 31 * result + (unitTitleFull?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (incrementStep?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (priceAlt?.hashCode() ?: 0)
        result = 31 * result + (bonus?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (isNotInStock?.hashCode() ?: 0)
        result = 31 * result + (isInfiniteShelf?.hashCode() ?: 0)
        result = 31 * result + (isSolitaryShipping?.hashCode() ?: 0)
        result = 31 * result + (isGiftCertificate?.hashCode() ?: 0)
        result = 31 * result + (gift?.hashCode() ?: 0)
        result = 31 * result + (promos?.hashCode() ?: 0)
        result = 31 * result + (supplyDays?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        result = 31 * result + (remains?.hashCode() ?: 0)
        result = 31 * result + (plannedReceiptDateTs?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all 42 properties in hashCode order, with productGuid under the label guid. Nested
     * objects and lists print through their own toString, and nulls print as null.
     */
    override fun toString(): String {
        return "ApiProduct(images=$images, guid=$productGuid, code=$code, title=$title, section=$section, coverImage=$coverImage, breadcrumbs=$breadcrumbs, assocBundles=$assocBundles, checkoutType=$checkoutType, hasAltUnit=$hasAltUnit, isService=$isService, isActive=$isActive, isCityDefined=$isCityDefined, isInWizart=$isInWizart, isMarked=$isMarked, services=$services, specialTerms=$specialTerms, unitTitle=$unitTitle, unitRatio=$unitRatio, unitRatioAlt=$unitRatioAlt, unitTitleAlt=$unitTitleAlt, unitTitleFull=$unitTitleFull, weight=$weight, properties=$properties, height=$height, length=$length, width=$width, incrementStep=$incrementStep, price=$price, priceAlt=$priceAlt, bonus=$bonus, attributes=$attributes, isNotInStock=$isNotInStock, isInfiniteShelf=$isInfiniteShelf, isSolitaryShipping=$isSolitaryShipping, isGiftCertificate=$isGiftCertificate, gift=$gift, promos=$promos, supplyDays=$supplyDays, links=$links, remains=$remains, plannedReceiptDateTs=$plannedReceiptDateTs)"
    }
}
