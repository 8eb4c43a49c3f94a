/*
 * Holds the full detail record of one catalog product and carries it between Android components as
 * a Parcelable. writeToParcel and the CREATOR's createFromParcel must stay in lockstep: each field
 * is written and read at the same position, and list sizes and null markers come before their
 * payloads. The class also derives a delivery term, analytics data and a cart remains summary from
 * its fields. For list diffing, items with equal guids count as the same item, and full data-class
 * equality counts as unchanged content.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import app.diffutil.DiffItem

import catalog.CatalogItem

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.time.LocalDate
import java.util.ArrayList

import ru.cynetro.petrovich.cartcore.data.model.ItemProductAnalyticInfo
import ru.cynetro.petrovich.cartcore.data.model.RemainProductShortInfo
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

/**
 * Equality, hashCode and copy cover only these constructor properties, so the derived deliveryDays
 * in the body is left out of them. createFromParcel passes its arguments by position in this
 * order, so a new field has to be added at the same position here, in the reader and in
 * writeToParcel.
 */
data class ProductDetails(
    val images: List<String>,
    val guid: String,
    val code: Long,
    val title: String,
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
    val isMarked: Boolean,
    val services: List<String>,
    val specialTerms: List<ProductSpecialTerm>,
    val unitTitle: String,
    val unitRatio: Double,
    val unitRatioAlt: Double?,
    val unitTitleAlt: String?,
    val unitTitleFull: ProductUnitTitleFull,
    val weight: Double,
    val properties: List<ProductProperty>,
    val height: Double,
    val length: Double,
    val width: Double,
    val incrementStep: Double,
    val price: ProductPrice,
    val priceAlt: ProductPrice,
    val bonus: Double,
    val attributes: List<String>,
    val isNotInStock: Boolean,
    val isInfiniteShelf: Boolean,
    val isSolitaryShipping: Boolean,
    val isGiftCertificate: Boolean,
    val gift: ProductGift?,
    val promos: List<Promo>,
    val supplyDays: Double,
    val certificates: List<ProductCertificate>,
    val instructions: List<String>,
    val remains: ProductRemains?,
    val descriptionNoHtml: ProductDescription,
    val extendedDescriptionNoHtml: List<ProductDescriptionItem>,
    val videos: List<Video>,
    val loanMonthlyPayment: Double?,
    val link: String,
    val fastLinks: List<ProductFastLink>,
    val hasAnalogues: Boolean,
    val hasProgramOfDeliveryOnTime: Boolean,
    val calculationLink: String?,
    val plannedReceiptDate: LocalDate?
) : Parcelable, DiffItem<ProductDetails>, CatalogItem {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetails> = object : Parcelable.Creator<ProductDetails> {
            // Reads each field in exactly the order writeToParcel wrote it. A single read out of
            // step shifts every later field, which gives wrong values or an exception. Nested
            // object lists are rebuilt by reading a size int and then calling the element creator
            // that many times.
            override fun createFromParcel(parcel: Parcel) = ProductDetails(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                ShortCategory.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                ArrayList<ShortCategory>().apply { repeat(parcel.readInt()) { add(ShortCategory.CREATOR.createFromParcel(parcel)) } },
                ArrayList<ShortCategory>().apply { repeat(parcel.readInt()) { add(ShortCategory.CREATOR.createFromParcel(parcel)) } },
                ProductCheckoutType.valueOf(parcel.readString()),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    // Nullable values are preceded by a presence flag. A 0 means null and nothing
                    // more to read; any other value means the real value follows. For example,
                    // isInWizart = false is written as 1 then 0 and read back as false, while null
                    // is a single 0.
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                ArrayList<ProductSpecialTerm>().apply { repeat(parcel.readInt()) { add(ProductSpecialTerm.valueOf(parcel.readString())) } },
                parcel.readString(),
                parcel.readDouble(),
                when (parcel.readInt()) {
                    // The same presence-flag scheme guards unitRatioAlt, so the double is read
                    // only when the flag is non-zero.
                    0 -> null
                    else -> parcel.readDouble()
                },
                parcel.readString(),
                ProductUnitTitleFull.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                ArrayList<ProductProperty>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ProductProperty>().createFromParcel(parcel)) } },
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcelableCreator<ProductPrice>().createFromParcel(parcel),
                parcelableCreator<ProductPrice>().createFromParcel(parcel),
                parcel.readDouble(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    // With flag 0 the gift's own fields are never read, which matches the writer
                    // skipping them for a null gift.
                    0 -> null
                    else -> ProductGift.CREATOR.createFromParcel(parcel)
                },
                ArrayList<Promo>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(ProductDetails::class.java.classLoader)) } },
                parcel.readDouble(),
                ArrayList<ProductCertificate>().apply { repeat(parcel.readInt()) { add(ProductCertificate.CREATOR.createFromParcel(parcel)) } },
                parcel.createStringArrayList(),
                when (parcel.readInt()) {
                    // A null remains read here also leaves deliveryDays null, because that
                    // property is derived from remains at construction.
                    0 -> null
                    else -> ProductRemains.CREATOR.createFromParcel(parcel)
                },
                ProductDescription.CREATOR.createFromParcel(parcel),
                ArrayList<ProductDescriptionItem>().apply { repeat(parcel.readInt()) { add(ProductDescriptionItem.CREATOR.createFromParcel(parcel)) } },
                ArrayList<Video>().apply { repeat(parcel.readInt()) { add(Video.CREATOR.createFromParcel(parcel)) } },
                when (parcel.readInt()) {
                    // The presence flag for loanMonthlyPayment comes after the videos list, in the
                    // same position the writer uses.
                    0 -> null
                    else -> parcel.readDouble()
                },
                parcel.readString(),
                ArrayList<ProductFastLink>().apply { repeat(parcel.readInt()) { add(ProductFastLink.CREATOR.createFromParcel(parcel)) } },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readSerializable() as LocalDate?
            )

            // Required by Parcelable.Creator for building typed arrays; the slots start as null.
            override fun newArray(size: Int): Array<ProductDetails?> = arrayOfNulls(size)
        }
    }

    // The write order here is the parcel format that createFromParcel depends on, so any change
    // must be mirrored there field for field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeStringList(images)
            writeString(guid)
            writeLong(code)
            writeString(title)
            section.writeToParcel(parcel, flags)
            writeString(coverImage)
            writeInt(breadcrumbs.size)
            breadcrumbs.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(assocBundles.size)
            assocBundles.forEach {
                it.writeToParcel(parcel, flags)
            }
            // The enum is stored by name and restored with valueOf, which throws
            // IllegalArgumentException if no constant has that name.
            writeString(checkoutType.name)
            writeInt(if (hasAltUnit) 1 else 0)
            writeInt(if (isService) 1 else 0)
            writeInt(if (isActive) 1 else 0)
            writeInt(if (isCityDefined) 1 else 0)
            // A null isInWizart writes only the 0 flag; otherwise the flag 1 is followed by the
            // boolean as 1 or 0.
            when {
                isInWizart == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (isInWizart) 1 else 0)
                }
            }
            writeInt(if (isMarked) 1 else 0)
            writeStringList(services)
            writeInt(specialTerms.size)
            specialTerms.forEach {
                writeString(it.name)
            }
            writeString(unitTitle)
            writeDouble(unitRatio)
            when {
                unitRatioAlt == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeDouble(unitRatioAlt)
                }
            }
            // writeString accepts null directly and readString can return it, so unitTitleAlt
            // needs no separate flag. calculationLink below is handled the same way.
            writeString(unitTitleAlt)
            unitTitleFull.writeToParcel(parcel, flags)
            writeDouble(weight)
            writeInt(properties.size)
            properties.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeDouble(height)
            writeDouble(length)
            writeDouble(width)
            writeDouble(incrementStep)
            price.writeToParcel(parcel, flags)
            priceAlt.writeToParcel(parcel, flags)
            writeDouble(bonus)
            writeStringList(attributes)
            writeInt(if (isNotInStock) 1 else 0)
            writeInt(if (isInfiniteShelf) 1 else 0)
            writeInt(if (isSolitaryShipping) 1 else 0)
            writeInt(if (isGiftCertificate) 1 else 0)
            when {
                gift == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    gift.writeToParcel(parcel, flags)
                }
            }
            writeInt(promos.size)
            promos.forEach {
                // writeParcelable also stores the concrete class name, which is why the reader
                // uses readParcelable with a class loader rather than a fixed creator.
                parcel.writeParcelable(it, flags)
            }
            writeDouble(supplyDays)
            writeInt(certificates.size)
            certificates.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeStringList(instructions)
            when {
                remains == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    remains.writeToParcel(parcel, flags)
                }
            }
            descriptionNoHtml.writeToParcel(parcel, flags)
            writeInt(extendedDescriptionNoHtml.size)
            extendedDescriptionNoHtml.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(videos.size)
            videos.forEach {
                it.writeToParcel(parcel, flags)
            }
            when {
                loanMonthlyPayment == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeDouble(loanMonthlyPayment)
                }
            }
            writeString(link)
            writeInt(fastLinks.size)
            fastLinks.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(if (hasAnalogues) 1 else 0)
            writeInt(if (hasProgramOfDeliveryOnTime) 1 else 0)
            writeString(calculationLink)
            // The date is written through Java serialization, and the reader casts the result back
            // to LocalDate?.
            writeSerializable(plannedReceiptDate)
        }
    }

    // 0 declares that the parcel carries no file descriptors.
    override fun describeContents() = 0

    val isCheckoutDisabled: Boolean
        get() = checkoutType == ProductCheckoutType.DISABLED

    // -1.0 when only self-delivery is available, otherwise the first known delivery term
    val deliveryDays: Double? = remains?.run {
        // Computed once when the object is built. The result is null if remains is null. Otherwise
        // it is the first non-null total in delivery.list order, or null if every entry lacks one.
        when {
            accessibility == ProductAccessibility.ONLY_SELF_DELIVERY -> -1.0
            else -> delivery.list.asSequence()
                .mapNotNull { deliveryCity ->
                    deliveryCity.total
                }
                .firstOrNull()
        }
    }

    // Categories keep the breadcrumb order as a list of codes. The brand name may be null when no
    // BRAND fast link exists.
    fun toAnalyticInfo(): ItemProductAnalyticInfo =
        ItemProductAnalyticInfo(
            productCode = code,
            productGuid = guid,
            name = title,
            retailPrice = price.retail.value,
            categories = breadcrumbs.map { it.code },
            brandName = brandName()
        )

    // Returns null whenever deliveryDays is null, that is, when remains is missing or no delivery
    // total is known. Otherwise the derived term is passed as remainsCount, together with the
    // accessibility taken from remains.
    fun toRemainShortInfo(): RemainProductShortInfo? =
        deliveryDays?.let {
            RemainProductShortInfo(
                remainsCount = it,
                unitShortTitle = unitTitle,
                accessibility = remains?.accessibility
            )
        }

    // Picks the title of the first fast link of type BRAND, or null if none matches.
    fun brandName(): String? = fastLinks.firstOrNull { link -> link.type == ProductFastLinkType.BRAND }?.title
    // Returns the same retail price value that toAnalyticInfo reports as retailPrice.
    fun getPriceCode(): Long = price.retail.value

    // Identity for diffing is the guid alone, so two records of the same product with different
    // prices still count as one item.
    override fun isSameAs(other: ProductDetails): Boolean =
        guid == other.guid

    // Uses data-class equality over every constructor property, so any field difference, including
    // nested lists, marks the content as changed.
    override fun hasSameContentAs(other: ProductDetails): Boolean =
        this == other

    // Returning null gives no partial-update payload, so a changed item is rebound as a whole.
    override fun computeChangePayload(other: ProductDetails): Any? = null
}
