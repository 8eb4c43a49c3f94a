/*
 * Holds one catalog product and lets it travel between Android components as a Parcel, be compared
 * in diffable lists, and be turned into analytics, remains and estimate records. Data enters
 * through the primary constructor, or through the Parcel constructor, which reads fields in
 * exactly the order writeToParcel writes them. Two values are derived once at construction: the
 * delivery days from remains, and the first image. Rating, review count and review state are
 * mutable, and equals and hashCode take them into account.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import catalog.models.ProductItem
import app.diffutil.DiffItem
import session2.EstimateProductProvider
import java.time.LocalDate
import ru.cynetro.petrovich.cartcore.data.model.ItemProductAnalyticInfo
import ru.cynetro.petrovich.cartcore.data.model.RemainProductShortInfo
import ru.cynetro.petrovich.commoncore.data.model.TordeTecAnalyticInfo
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

/**
 * Explicit equals and hashCode below replace the data-class versions, while copy and componentN
 * are still generated; copy re-runs the body initializers, so deliveryDays and firstImage are
 * recomputed from the new constructor values.
 */
data class Product(
    val images: List<String>,
    override val guid: String,
    override val code: Long,
    override val title: String,
    val section: ShortCategory,
    val coverImage: String,
    val breadcrumbs: List<ShortCategory>,
    val assocBundles: List<ShortCategory>,
    val checkoutType: ProductCheckoutType,
    val hasAltUnit: Boolean,
    val isService: Boolean,
    val isActive: Boolean,
    val isCityDefined: Boolean,
    val isInWizart: Boolean?,
    //Говорит, будет ли товар промаркирован
    val isMarked: Boolean,
    val services: List<String>,

    val specialTerms: List<ProductSpecialTerm>,
    val unitTitle: String,
    val unitRatio: Double,
    val unitRatioAlt: Double,
    val unitTitleAlt: String,
    val unitTitleFull: ProductUnitTitleFull,
    val weight: Double,
    val properties: List<ProductProperty>,
    val height: Double,
    val length: Double,
    val width: Double,
    //Шаг кратности количества товара
    val incrementStep: Double,
    override val price: ProductPrice,
    val priceAlt: ProductPrice,
    val bonus: Double,
    val attributes: List<String>,
    val isNotInStock: Boolean,
    val isInfiniteShelf: Boolean,
    val isSolitaryShipping: Boolean,
    //Это подарочный сертификат?
    val isGiftCertificate: Boolean,
    val gift: ProductGift?,
    val promos: List<Promo>,
    val supplyDays: Double,
    val calculationLink: String?,
    val remains: ProductRemains?,
    val plannedReceiptDate: LocalDate?,
    var rating: Float? = null,
    var reviewsCount: Int? = null,
    override var reviewState: ReviewState = ReviewState.NoData
) : Parcelable, DiffItem<Product>, ProductItem, EstimateProductProvider {

    // -1.0, если доступен только самовывоз
    val deliveryDays: Double? = this.remains?.let { remains ->
        if (remains.accessibility == ProductAccessibility.ONLY_SELF_DELIVERY) {
            -1.0
        } else {
            // Picks the first delivery entry whose total is non-null, e.g. totals [null, 3.0, 5.0]
            // give 3.0; if no entry has a total, or remains is null, deliveryDays is null.
            remains.delivery.list.firstOrNull { it.total != null }?.total
        }
    }

    // Captured once at construction; an empty images list gives a null image.
    private val firstImage = images.firstOrNull()
    override val image: String?
        get() = firstImage

    override fun getQuantity(): Int? {
        return reviewsCount
    }

    override fun setQuantity(integer: Int?) {
        reviewsCount = integer
    }

    override fun getRetailPrice(): Float? {
        return rating
    }

    // Recomputed on every access from price, the same retail value used by toAnalyticInfo and
    // toEstimateInfo.
    val priceId: Long get() = price.retail.value

    override fun setGoldPrice(goldPrice: Float?) {
        rating = goldPrice
    }

    override fun getUnitTitle() = this.unitTitleFull

    // Reads values in the same sequence writeToParcel writes them, so adding, removing or
    // reordering a field in one must be mirrored in the other, or every later value is misread.
    // Lists are read as a size followed by that many items, and nullable values as a 0/1 flag
    // followed by the value only when the flag is 1. Every !! throws if the parcel holds null at
    // that position.
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        ShortCategory.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        List(parcel.readInt()) { ShortCategory.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { ShortCategory.CREATOR.createFromParcel(parcel) },
        ProductCheckoutType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        List(parcel.readInt()) { ProductSpecialTerm.valueOf(parcel.readString()!!) },
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        ProductUnitTitleFull.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        List(parcel.readInt()) { parcelableCreator<ProductProperty>().createFromParcel(parcel) },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcelableCreator<ProductPrice>().createFromParcel(parcel),
        parcelableCreator<ProductPrice>().createFromParcel(parcel),
        parcel.readDouble(),
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) ProductGift.CREATOR.createFromParcel(parcel) else null,
        List(parcel.readInt()) { parcel.readParcelable<Promo>(Product::class.java.classLoader)!! },
        parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() != 0) ProductRemains.CREATOR.createFromParcel(parcel) else null,
        parcel.readSerializable() as LocalDate?,
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readParcelable(Product::class.java.classLoader)!!
    )

    // Order here defines the wire layout that the Parcel constructor depends on; see the comment
    // there before changing anything.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(images)
        parcel.writeString(guid)
        parcel.writeLong(code)
        parcel.writeString(title)
        section.writeToParcel(parcel, flags)
        parcel.writeString(coverImage)
        // Size first, so the reader's List(size) knows how many ShortCategory records follow.
        parcel.writeInt(breadcrumbs.size)
        breadcrumbs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(assocBundles.size)
        assocBundles.forEach { it.writeToParcel(parcel, flags) }
        // Enums travel by name; on read, valueOf throws IllegalArgumentException if the name no
        // longer exists in ProductCheckoutType.
        parcel.writeString(checkoutType.name)
        parcel.writeInt(if (hasAltUnit) 1 else 0)
        parcel.writeInt(if (isService) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isCityDefined) 1 else 0)
        // Nullable Boolean takes two ints when present (1, then 0 or 1) and a single 0 when null,
        // e.g. false is written as 1,0 and null as 0.
        isInWizart?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        parcel.writeInt(if (isMarked) 1 else 0)
        parcel.writeStringList(services)
        parcel.writeInt(specialTerms.size)
        // Each special term is written by name and restored with ProductSpecialTerm.valueOf, with
        // the same rule on unknown names.
        specialTerms.forEach { parcel.writeString(it.name) }
        parcel.writeString(unitTitle)
        parcel.writeDouble(unitRatio)
        parcel.writeDouble(unitRatioAlt)
        parcel.writeString(unitTitleAlt)
        unitTitleFull.writeToParcel(parcel, flags)
        parcel.writeDouble(weight)
        parcel.writeInt(properties.size)
        properties.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(height)
        parcel.writeDouble(length)
        parcel.writeDouble(width)
        parcel.writeDouble(incrementStep)
        // Price and priceAlt are written without a null flag; the reader always expects both to be
        // present.
        price.writeToParcel(parcel, flags)
        priceAlt.writeToParcel(parcel, flags)
        parcel.writeDouble(bonus)
        parcel.writeStringList(attributes)
        parcel.writeInt(if (isNotInStock) 1 else 0)
        parcel.writeInt(if (isInfiniteShelf) 1 else 0)
        parcel.writeInt(if (isSolitaryShipping) 1 else 0)
        parcel.writeInt(if (isGiftCertificate) 1 else 0)
        gift?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
        parcel.writeInt(promos.size)
        // writeParcelable stores the class name before each promo, which is why the reader uses
        // readParcelable with a class loader.
        promos.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeDouble(supplyDays)
        // writeString accepts null, and readString returns it, so no presence flag is needed for
        // calculationLink.
        parcel.writeString(calculationLink)
        remains?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
        // Java serialization handles a null date here; the reader casts the result back to
        // LocalDate?.
        parcel.writeSerializable(plannedReceiptDate)
        rating?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run { parcel.writeInt(0) }
        reviewsCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run { parcel.writeInt(0) }
        // Written with writeParcelable and read back with !!, so reviewState must be non-null and
        // Parcelable.
        parcel.writeParcelable(reviewState, flags)
    }

    // Zero means no file descriptors are among the written contents.
    override fun describeContents(): Int {
        return 0
    }

    override fun isSameAs(other: Product): Boolean {
        return this == other
    }

    override fun computeChangePayload(other: Product): Any? {
        return null
    }

    override fun hasSameContentAs(other: Product): Boolean {
        return this.guid == other.guid
    }

    // Categories keep breadcrumb order, e.g. breadcrumbs with codes A and B give [A, B]; brandName
    // is always null.
    fun toAnalyticInfo(): ItemProductAnalyticInfo {
        return ItemProductAnalyticInfo(
            productCode = code,
            productGuid = guid,
            name = title,
            retailPrice = price.retail.value,
            categories = breadcrumbs.map { it.code },
            brandName = null
        )
    }

    // Returns null whenever deliveryDays is null, which happens when remains is null or no
    // delivery entry has a total.
    fun toRemainInfo(): RemainProductShortInfo? =
        deliveryDays?.let { deliveryDays ->
            RemainProductShortInfo(
                remainsCount = deliveryDays,
                unitShortTitle = unitTitle,
                accessibility = remains?.accessibility
            )
        }

    // price and totalPrice both come from price.retail.value.
    fun toEstimateInfo() = TordeTecAnalyticInfo(
        brand = null,
        categories = breadcrumbs.map { it.code },
        productCode = code,
        price = price.retail.value,
        totalPrice = price.retail.value
    )

    // Android finds this object through the static CREATOR field, so it must keep that name and
    // delegate to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        // Filled with nulls; the framework fills the slots afterwards.
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    // Compares every constructor property, including the mutable rating, reviewsCount and
    // reviewState. Derived deliveryDays and firstImage are not compared directly, but they follow
    // from remains and images.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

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
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // and hashCode stays consistent with this.
        if (unitRatio.compareTo(other.unitRatio) != 0) return false
        if (unitRatioAlt.compareTo(other.unitRatioAlt) != 0) return false
        if (unitTitleAlt != other.unitTitleAlt) return false
        if (unitTitleFull != other.unitTitleFull) return false
        if (weight.compareTo(other.weight) != 0) return false
        if (properties != other.properties) return false
        if (height.compareTo(other.height) != 0) return false
        if (length.compareTo(other.length) != 0) return false
        if (width.compareTo(other.width) != 0) return false
        if (incrementStep.compareTo(other.incrementStep) != 0) return false
        if (price != other.price) return false
        if (priceAlt != other.priceAlt) return false
        if (bonus.compareTo(other.bonus) != 0) return false
        if (attributes != other.attributes) return false
        if (isNotInStock != other.isNotInStock) return false
        if (isInfiniteShelf != other.isInfiniteShelf) return false
        if (isSolitaryShipping != other.isSolitaryShipping) return false
        if (isGiftCertificate != other.isGiftCertificate) return false
        if (gift != other.gift) return false
        if (promos != other.promos) return false
        if (supplyDays.compareTo(other.supplyDays) != 0) return false
        if (calculationLink != other.calculationLink) return false
        if (remains != other.remains) return false
        if (plannedReceiptDate != other.plannedReceiptDate) return false
        // Boxed Float? equality: null equals only null, and two ratings must hold the same value
        // to match.
        if (rating != other.rating) return false
        if (reviewsCount != other.reviewsCount) return false
        if (reviewState != other.reviewState) return false

        return true
    }

    // Uses the usual 31-multiplier fold over the same fields as equals, with 0 for null values.
    // Because rating, reviewsCount and reviewState are vars, changing them changes the hash, so a
    // Product already inside a hash-based set or map key can no longer be found after such a
    // change.
    override fun hashCode(): Int {
        var result = images.hashCode()
        result = 31 * result + guid.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + section.hashCode()
        result = 31 * result + coverImage.hashCode()
        result = 31 * result + breadcrumbs.hashCode()
        result = 31 * result + assocBundles.hashCode()
        result = 31 * result + checkoutType.hashCode()
        result = 31 * result + hasAltUnit.hashCode()
        result = 31 * result + isService.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isCityDefined.hashCode()
        result = 31 * result + (isInWizart?.hashCode() ?: 0)
        result = 31 * result + isMarked.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + specialTerms.hashCode()
        result = 31 * result + unitTitle.hashCode()
        result = 31 * result + unitRatio.hashCode()
        result = 31 * result + unitRatioAlt.hashCode()
        result = 31 * result + unitTitleAlt.hashCode()
        result = 31 * result + unitTitleFull.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + incrementStep.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + priceAlt.hashCode()
        result = 31 * result + bonus.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + isNotInStock.hashCode()
        result = 31 * result + isInfiniteShelf.hashCode()
        result = 31 * result + isSolitaryShipping.hashCode()
        result = 31 * result + isGiftCertificate.hashCode()
        result = 31 * result + (gift?.hashCode() ?: 0)
        result = 31 * result + promos.hashCode()
        result = 31 * result + supplyDays.hashCode()
        result = 31 * result + (calculationLink?.hashCode() ?: 0)
        result = 31 * result + (remains?.hashCode() ?: 0)
        result = 31 * result + (plannedReceiptDate?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (reviewsCount?.hashCode() ?: 0)
        result = 31 * result + reviewState.hashCode()
        return result
    }
}
