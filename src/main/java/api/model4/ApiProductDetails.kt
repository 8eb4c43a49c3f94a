/*
 * A product card model that Gson fills from JSON. Most fields list both a snake_case and a
 * camelCase key, so either spelling is accepted on read. The primary `value` name is the one
 * written on output. Seven constructor parameters without `val` only seed body properties of the
 * same name, while images, code and loanMonthlyPayment are stored straight from the constructor.
 * Instruction links are kept raw in a private field and are returned normalized on each read. The
 * hand-written equals, hashCode and toString walk the same stored fields in the same order. That
 * gives the class value semantics without it being a data class.
 */
package api.model4

import com.google.gson.annotations.SerializedName
import api.model3.ApiCalculation
import api.model3.ApiProductCertificate
import api.promo.ApiPromo
import app.numeric.normalizeSiteUrl
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductCheckoutType
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductSpecialTerm

/**
 * The class is final, so the `is` check in equals never meets a subclass. Parameters such as price
 * or promos are not properties themselves; each is copied once into the matching body property, so
 * it stays reachable only through that property.
 */
class ApiProductDetails(
    /** Изображения товара */
    @SerializedName("images") val images: List<String>?,
    /** Артикул товара */
    @SerializedName("code") val code: Long?,
    /** Есть дополнительная единица измерения товара */
    hasAltUnit: Boolean?,
    price: ApiProductPrice?,
    promos: List<ApiPromo>?,
    videos: List<ApiVideo>?,
    @SerializedName(alternate = ["loanMonthlyPayment"], value = "loan_monthly_payment") val loanMonthlyPayment: Double?,
    fastLinks: List<ApiProductFastLink>?,
    hasAnalogues: Boolean?,
    hasProgramOfDeliveryOnTime: Boolean?,
) {
    /**
     * Gson reads either product_guid or productGuid into this field. If a payload carries both
     * keys, the one parsed last wins.
     */
    @SerializedName(alternate = ["productGuid"], value = "product_guid") val guid: String? = "1"

    /** Полное название */
    @SerializedName("title") val title: String? = "1 Патрон для лампы E27 SVET карболитовый IP20 (YK743)"

    /** Принадлежит категории */
    @SerializedName("section") val section: ApiShortCategory? = null

    /** Есть дополнительная единица измерения товара */
    @SerializedName(alternate = ["hasAltUnit"], value = "has_alt_unit") val hasAltUnit: Boolean? = hasAltUnit

    @SerializedName("breadcrumbs") val breadcrumbs: List<ApiShortCategory>? = null
    @SerializedName(alternate = ["assocBundles"], value = "assoc_bundles") val assocBundles: List<ApiShortCategory>? = null
    @SerializedName(alternate = ["isService"], value = "is_service") val isService: Boolean? = null
    @SerializedName(alternate = ["isActive"], value = "is_active") val isActive: Boolean? = null
    @SerializedName(alternate = ["isCityDefined"], value = "is_city_defined") val isCityDefined: Boolean? = null
    @SerializedName(alternate = ["isInWizart"], value = "is_in_wizart") val isInWizart: Boolean? = null
    @SerializedName(alternate = ["isMarked"], value = "is_marked") val isMarked: Boolean? = null

    @SerializedName(alternate = ["isNotInStock"], value = "is_not_in_stock") val isNotInStock: Boolean? = null
    @SerializedName(alternate = ["isInfiniteShelf"], value = "is_infinite_shelf") val isInfiniteShelf: Boolean? = null
    @SerializedName(alternate = ["isSolitaryShipping"], value = "is_solitary_shipping") val isSolitaryShipping: Boolean? = null

    @SerializedName("certificates") val certificates: List<ApiProductCertificate>? = null

    /**
     * Only this field has a JVM backing field under the JSON name "instructions". The public
     * `instructions` below is computed, so Gson sees a single field for that key when it reads or
     * writes.
     */
    @SerializedName("instructions") private val _instructions: List<String>? = null

    /** Инструкции, пропущенные через normalizeSiteUrl; пустой список, если их нет */
    val instructions: ArrayList<String>
        get() {
            // orEmpty turns a missing or null JSON array into an empty list, so callers never get
            // null. For example, null gives an empty ArrayList of size 0.
            val source = _instructions.orEmpty()
            // The target ArrayList is presized to the source size and filled in order. Two raw
            // entries give a new list of two normalized entries at the same positions, with a
            // fresh call to normalizeSiteUrl for each element on every read.
            return source.mapTo(ArrayList(source.size)) { normalizeSiteUrl(it) }
        }

    @SerializedName("remains") val remains: ApiProductRemains? = null

    @SerializedName(alternate = ["descriptionNoHtml"], value = "description_no_html") val descriptionNoHtml: ApiProductDescription? = null
    @SerializedName(alternate = ["extendedDescriptionNoHtml"], value = "extended_description_no_html") val extendedDescriptionNoHtml: List<ApiProductDescriptionItem>? = null

    @SerializedName("videos") val videos: List<ApiVideo>? = videos

    /**
     * Unlike its neighbours, the primary name here is camelCase and the alternate is snake_case.
     * Reading accepts both, but serialization writes "hasAnalogues".
     */
    @SerializedName(alternate = ["has_analogues"], value = "hasAnalogues") val hasAnalogues: Boolean? = hasAnalogues

    /**
     * The value comes from the constructor parameter of the same name, and the JSON key may be
     * either spelling.
     */
    @SerializedName(alternate = ["hasProgramOfDeliveryOnTime"], value = "has_program_of_delivery_on_time") val hasProgramOfDeliveryOnTime: Boolean? = hasProgramOfDeliveryOnTime

    @SerializedName("link") val link: String? = "https://shop.example/catalog/1557/126916/"

    /**
     * The value is seeded from the fastLinks constructor parameter. Gson matches fast_links or
     * fastLinks.
     */
    @SerializedName(alternate = ["fastLinks"], value = "fast_links") val fastLinks: List<ApiProductFastLink>? = fastLinks

    @SerializedName("links") val links: ApiCalculation? = null

    @SerializedName(alternate = ["plannedReceiptDateTs"], value = "planned_receipt_date_ts") val plannedReceiptDateTs: Int? = null

    @SerializedName(alternate = ["coverImage"], value = "cover_image") val coverImage: String? = "https://cs.shop.example/image/15179570/original.jpg"

    @SerializedName(alternate = ["checkoutType"], value = "checkout_type") val checkoutType: ApiProductCheckoutType? = null

    @SerializedName("services") val services: List<String>? = null

    @SerializedName(alternate = ["specialTerms"], value = "special_terms") val specialTerms: List<ApiProductSpecialTerm>? = null

    @SerializedName("properties") val properties: List<ApiProductProperty>? = null

    @SerializedName("promos") val promos: List<ApiPromo>? = promos

    @SerializedName("attributes") val attributes: List<String>? = null

    @SerializedName("gift") val gift: ApiProductGift? = null

    @SerializedName(alternate = ["supplyDays"], value = "supply_days") val supplyDays: Double? = null

    /**
     * The constructor's price argument is stored here. priceAlt below is a separate field that
     * only JSON or its own initializer sets.
     */
    @SerializedName("price") val price: ApiProductPrice? = price

    @SerializedName(alternate = ["priceAlt"], value = "price_alt") val priceAlt: ApiProductPrice? = null

    /** Основная единица измерения */
    @SerializedName(alternate = ["unitTitle"], value = "unit_title") val unitTitle: String? = "шт"

    @SerializedName(alternate = ["unitRatio"], value = "unit_ratio") val unitRatio: Double? = null

    @SerializedName(alternate = ["unitRatioAlt"], value = "unit_ratio_alt") val unitRatioAlt: Double? = null

    /** Альтернативная единица измерения */
    @SerializedName(alternate = ["unitTitleAlt"], value = "unit_title_alt") val unitTitleAlt: String? = "Упак"

    /**
     * This holds an object, unlike unitTitle and unitTitleAlt, which are plain strings. It is
     * compared through that type's own equals.
     */
    @SerializedName(alternate = ["unitTitleFull"], value = "unit_title_full") val unitTitleFull: ApiProductUnitTitleFull? = null

    @SerializedName("bonus") val bonus: Double? = null

    @SerializedName(alternate = ["isGiftCertificate"], value = "is_gift_certificate") val isGiftCertificate: Boolean? = null

    @SerializedName(alternate = ["incrementStep"], value = "increment_step") val incrementStep: Double? = null

    /** Вес */
    @SerializedName("weight") val weight: Double? = null

    @SerializedName("height") val height: Double? = null

    @SerializedName("length") val length: Double? = null

    @SerializedName("width") val width: Double? = null

    /**
     * Two instances are equal only when every stored field matches, including the raw
     * `_instructions`. The computed `instructions` list is never compared. Any new field must be
     * added here, in hashCode and in toString, or equal objects may hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // A reference check first lets an instance equal itself without walking the field list.
        if (this === other) return true
        // This also rejects null, since `null is ApiProductDetails` is false.
        if (other !is ApiProductDetails) {
            return false
        }

        // `!=` on nullable properties is null-safe: two nulls count as equal, and null versus a
        // value counts as different. Lists compare element by element in order.
        if (images != other.images) return false
        if (guid != other.guid) return false
        if (code != other.code) return false

        if (title != other.title) return false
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
        if (certificates != other.certificates) return false

        // The raw list is compared rather than the normalized getter. Two payloads whose links
        // differ only in a way normalizeSiteUrl would even out still count as different.
        if (_instructions != other._instructions) return false

        if (remains != other.remains) return false

        if (descriptionNoHtml != other.descriptionNoHtml) return false
        if (extendedDescriptionNoHtml != other.extendedDescriptionNoHtml) return false

        if (videos != other.videos) return false

        if (loanMonthlyPayment != other.loanMonthlyPayment) return false

        if (link != other.link) return false
        if (fastLinks != other.fastLinks) return false
        if (hasAnalogues != other.hasAnalogues) return false
        if (hasProgramOfDeliveryOnTime != other.hasProgramOfDeliveryOnTime) return false
        if (links != other.links) return false
        if (plannedReceiptDateTs != other.plannedReceiptDateTs) return false

        return true
    }

    /**
     * The usual 31-multiplier fold runs over the same fields that equals checks, so equal objects
     * produce equal hashes. A null field adds 0, and the Int arithmetic wraps silently on
     * overflow.
     */
    override fun hashCode(): Int {
        // For example, images = null starts at 0. Then guid = "A" gives 31 * 0 + 65 = 65, and code
        // = 5L gives 31 * 65 + 5 = 2020.
        var result = images?.hashCode() ?: 0
        result = 31 * result + (guid?.hashCode() ?: 0)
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
        result = 31 * result + (certificates?.hashCode() ?: 0)
        // Like equals, this hashes the raw instruction list, not the normalized copy, which keeps
        // the two methods consistent.
        result = 31 * result + (_instructions?.hashCode() ?: 0)

        result = 31 * result + (remains?.hashCode() ?: 0)

        result = 31 * result + (descriptionNoHtml?.hashCode() ?: 0)
        result = 31 * result + (extendedDescriptionNoHtml?.hashCode() ?: 0)

        result = 31 * result + (videos?.hashCode() ?: 0)

        result = 31 * result + (loanMonthlyPayment?.hashCode() ?: 0)

        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (fastLinks?.hashCode() ?: 0)
        result = 31 * result + (hasAnalogues?.hashCode() ?: 0)
        result = 31 * result + (hasProgramOfDeliveryOnTime?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        // This last step must remain in step with the final comparison in equals. Dropping a field
        // from one method but not the other breaks HashMap and HashSet lookups.
        result = 31 * result + (plannedReceiptDateTs?.hashCode() ?: 0)

        return result
    }

    /**
     * Every stored field is printed, with nulls shown as "null". The private `_instructions`
     * appears under its own name and in raw form, not as normalized links.
     */
    override fun toString(): String {
        // Nested objects and lists are printed through their own toString, so the output length
        // grows with the size of images, promos, properties and the other lists.
        return "ApiProductDetails(" +
                "images=$images" +
                ", guid=$guid" +
                ", code=$code" +
                ", title=$title" +
                ", section=$section" +
                ", coverImage=$coverImage" +
                ", breadcrumbs=$breadcrumbs" +
                ", assocBundles=$assocBundles" +
                ", checkoutType=$checkoutType" +
                ", hasAltUnit=$hasAltUnit" +
                ", isService=$isService, isActive=$isActive, isCityDefined=$isCityDefined, isInWizart=$isInWizart" +
                ", isMarked=$isMarked" +
                ", services=$services" +
                ", specialTerms=$specialTerms" +
                ", unitTitle=$unitTitle" +
                ", unitRatio=$unitRatio" +
                ", unitRatioAlt=$unitRatioAlt" +
                ", unitTitleAlt=$unitTitleAlt" +
                ", unitTitleFull=$unitTitleFull" +
                ", weight=$weight" +
                ", properties=$properties" +
                ", height=$height" +
                ", length=$length" +
                ", width=$width" +
                ", incrementStep=$incrementStep" +
                ", price=$price" +
                ", priceAlt=$priceAlt" +
                ", bonus=$bonus" +
                ", attributes=$attributes" +
                ", isNotInStock=$isNotInStock, isInfiniteShelf=$isInfiniteShelf, isSolitaryShipping=$isSolitaryShipping, isGiftCertificate=$isGiftCertificate" +
                ", gift=$gift" +
                ", promos=$promos" +
                ", supplyDays=$supplyDays" +
                ", certificates=$certificates" +
                ", _instructions=$_instructions" +
                ", remains=$remains" +
                ", descriptionNoHtml=$descriptionNoHtml, extendedDescriptionNoHtml=$extendedDescriptionNoHtml" +
                ", videos=$videos" +
                ", loanMonthlyPayment=$loanMonthlyPayment" +
                ", link=$link" +
                ", fastLinks=$fastLinks" +
                ", hasAnalogues=$hasAnalogues, hasProgramOfDeliveryOnTime=$hasProgramOfDeliveryOnTime" +
                ", links=$links" +
                ", plannedReceiptDateTs=$plannedReceiptDateTs" +
                ")"
    }
}
