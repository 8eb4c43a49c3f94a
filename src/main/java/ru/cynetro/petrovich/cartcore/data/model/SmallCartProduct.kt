/*
 * Holds one cart line: identifiers, Long prices, quantity, selection state, and nested breadcrumb,
 * image and unit objects. It supports Parcel transport and list diffing. Parcelling follows a
 * fixed sequence: scalars first, then each nullable field as a 0/1 presence int followed by its
 * value, then the breadcrumb count and elements. Nested objects are handled by their own
 * writeToParcel and CREATOR. The diff hooks identify rows by productGuid and detect changes
 * through the full equals. An added field must be threaded through the Parcel constructor,
 * writeToParcel, equals, hashCode, toString and copyWithSelected in matching positions.
 */
package ru.cynetro.petrovich.cartcore.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem
import java.util.Objects

class SmallCartProduct(
        val productGuid: String,
        val productCode: Long,
        val sectionCode: Long,
        val title: String,
        val retailPrice: Long,
        val price: Long,
        val totalPrice: Long,
        val isInWizart: Boolean?,
        val externalId: Double?,
        val breadcrumbs: List<SmallCartProductBreadcrumb>,
        val image: SmallCartProductImage?,
        val unit: SmallCartProductUnit?,
        val qty: Double,
        val isSelected: Boolean,
        val hasSpecialTerms: Boolean,
) : Parcelable, DiffItem<SmallCartProduct> {

    /**
     * Field order here is the wire format. Each read consumes exactly what the matching write in
     * writeToParcel produced, so reordering either side shifts every later field and corrupts or
     * breaks the read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            ArrayList<SmallCartProductBreadcrumb>().also { list ->
                repeat(parcel.readInt()) {
                    // The count written first tells how many breadcrumbs follow, and each is
                    // decoded by its own creator. A count of 0 yields an empty ArrayList, never
                    // null.
                    list += SmallCartProductBreadcrumb.CREATOR.createFromParcel(parcel)
                }
            },
            if (parcel.readInt() == 0) null else SmallCartProductImage.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SmallCartProductUnit.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    /**
     * Diff identity is productGuid alone, so two rows with the same guid but a changed qty count
     * as the same item whose content changed.
     */
    override fun isSameAs(newItem: SmallCartProduct): Boolean = this.productGuid == newItem.productGuid

    /**
     * Content sameness uses the full structural equals below, covering every field including
     * isSelected and the nested objects.
     */
    override fun hasSameContentAs(newItem: SmallCartProduct): Boolean = this == newItem

    /**
     * No change payload is computed; every pair of items gets null.
     */
    override fun computeChangePayload(newItem: SmallCartProduct): Any? {
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productGuid)
        parcel.writeLong(productCode)
        parcel.writeLong(sectionCode)
        parcel.writeString(title)
        parcel.writeLong(retailPrice)
        parcel.writeLong(price)
        parcel.writeLong(totalPrice)
        // A nullable Boolean takes two ints: a presence flag, then 1 or 0. Example: null writes
        // [0], false writes [1, 0], true writes [1, 1].
        if (this.isInWizart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isInWizart) 1 else 0)
        }
        if (this.externalId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.externalId)
        }
        // The size goes first so the reader knows how many element records to consume. Elements
        // are written inline with no per-element presence flag, which the non-null element type
        // allows.
        parcel.writeInt(breadcrumbs.size)
        for (v in breadcrumbs) {
            v.writeToParcel(parcel, flags)
        }
        if (this.image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The image writes its own fields right after the presence flag, so the reader must
            // call SmallCartProductImage.CREATOR at exactly this point.
            this.image.writeToParcel(parcel, flags)
        }
        if (this.unit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.unit.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(qty)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (hasSpecialTerms) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallCartProduct) return false

        if (productGuid != other.productGuid) return false
        if (productCode != other.productCode) return false
        if (sectionCode != other.sectionCode) return false
        if (title != other.title) return false
        if (retailPrice != other.retailPrice) return false
        if (price != other.price) return false
        if (totalPrice != other.totalPrice) return false
        if (isInWizart != other.isInWizart) return false
        // Objects.equals compares the boxed Doubles with Double.equals, so NaN matches NaN and 0.0
        // differs from -0.0, in line with externalId's hashCode.
        if (!Objects.equals(externalId, other.externalId)) return false
        // List equality is element-wise and order-sensitive, resting on
        // SmallCartProductBreadcrumb.equals.
        if (breadcrumbs != other.breadcrumbs) return false
        if (image != other.image) return false
        if (unit != other.unit) return false
        // compareTo treats NaN quantities as equal, matching qty.hashCode.
        if (qty.compareTo(other.qty) != 0) return false
        if (isSelected != other.isSelected) return false
        if (hasSpecialTerms != other.hasSpecialTerms) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields equals checks, in the same order, using the multiplier 31; a
        // null nullable field contributes 0.
        var result = productGuid.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + sectionCode.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + retailPrice.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + (isInWizart?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + breadcrumbs.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + qty.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + hasSpecialTerms.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmallCartProduct(productGuid=$productGuid, productCode=$productCode, sectionCode=$sectionCode, title=$title, retailPrice=$retailPrice, price=$price, totalPrice=$totalPrice, isInWizart=$isInWizart, externalId=$externalId, breadcrumbs=$breadcrumbs, image=$image, unit=$unit, qty=$qty, isSelected=$isSelected, hasSpecialTerms=$hasSpecialTerms)"
    }

    companion object {
        @JvmField
        val CREATOR = SmallCartProductCreator()

        /**
         * Builds a new instance with every field copied except isSelected. The breadcrumbs list
         * and the image and unit objects are shared with the source, not duplicated.
         */
        @JvmStatic
        fun copyWithSelected(product: SmallCartProduct, isSelected: Boolean): SmallCartProduct {
            return with(product) {
                SmallCartProduct(productGuid, productCode, sectionCode, title, retailPrice, price, totalPrice, isInWizart, externalId, breadcrumbs, image, unit, qty, isSelected, hasSpecialTerms)
            }
        }
    }

    class SmallCartProductCreator : Parcelable.Creator<SmallCartProduct> {
        override fun createFromParcel(parcel: Parcel): SmallCartProduct {
            // Delegates to the Parcel constructor, so the parcel must be positioned at the start
            // of a record written by writeToParcel.
            return SmallCartProduct(parcel)
        }

        override fun newArray(size: Int): Array<SmallCartProduct?> {
            return arrayOfNulls(size)
        }
    }
}
