/*
 * Holds the product screen's navigation arguments and rebuilds them from a Bundle. Only
 * productCode is required; every other field gets the same default in both the constructor and
 * fromBundle. equals, hashCode and toString cover all eight fields, so two instances holding equal
 * values compare equal.
 */
package catalog.product

import android.os.Bundle
import androidx.navigation.NavArgs

class ProductFragmentArgs(
    val productCode: Long,
    val sectionCode: Long = 0,
    val estimateId: Long = 0,
    val isGift: Boolean = false,
    val promotionId: String? = null,
    val searchTerm: String? = null,
    val resultsPosition: Int = -1,
    val itemListName: String? = null
) : NavArgs {

    /**
     * Compares every field by value; the nullable strings use Kotlin's null-safe equality, so two
     * nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ProductFragmentArgs) return false
        if (productCode != other.productCode) return false
        if (sectionCode != other.sectionCode) return false
        if (estimateId != other.estimateId) return false
        if (isGift != other.isGift) return false
        if (promotionId != other.promotionId) return false
        if (searchTerm != other.searchTerm) return false
        if (resultsPosition != other.resultsPosition) return false
        if (itemListName != other.itemListName) return false
        return true
    }

    /**
     * Folds all fields in declaration order with the usual 31 multiplier, with null strings adding
     * 0, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = productCode.hashCode()
        result = 31 * result + sectionCode.hashCode()
        result = 31 * result + estimateId.hashCode()
        result = 31 * result + isGift.hashCode()
        result = 31 * result + (promotionId?.hashCode() ?: 0)
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        // resultsPosition is already an Int and is added directly; its default of -1 is folded in
        // like any other value.
        result = 31 * result + resultsPosition
        result = 31 * result + (itemListName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductFragmentArgs(productCode=$productCode, sectionCode=$sectionCode, estimateId=$estimateId, isGift=$isGift, promotionId=$promotionId, searchTerm=$searchTerm, resultsPosition=$resultsPosition, itemListName=$itemListName)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            // Sets the class loader before any read so that values needing unmarshalling resolve
            // against this class's loader.
            bundle.classLoader = ProductFragmentArgs::class.java.classLoader
            val __productCode : Long
            // A missing productCode throws IllegalArgumentException, because the field has no
            // default.
            if (bundle.containsKey("productCode")) __productCode =
                bundle.getLong("productCode") else
                throw java.lang.IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
            val __sectionCode : Long
            // Each optional key is checked with containsKey rather than relying on getter
            // defaults, so absent keys get the constructor's defaults; for example,
            // resultsPosition becomes -1 rather than getInt's 0.
            if (bundle.containsKey("sectionCode")) __sectionCode = bundle.getLong("sectionCode") else __sectionCode = 0
            val __estimateId : Long
            if (bundle.containsKey("estimateId")) __estimateId = bundle.getLong("estimateId") else __estimateId = 0
            val __isGift : Boolean
            if (bundle.containsKey("isGift")) __isGift = bundle.getBoolean("isGift") else __isGift = false
            val __promotionId : String?
            if (bundle.containsKey("promotionId")) __promotionId = bundle.getString("promotionId") else __promotionId = null
            val __searchTerm : String?
            if (bundle.containsKey("searchTerm")) __searchTerm = bundle.getString("searchTerm") else __searchTerm = null
            val __resultsPosition : Int
            if (bundle.containsKey("resultsPosition")) __resultsPosition = bundle.getInt("resultsPosition") else __resultsPosition = -1
            val __itemListName : String?
            if (bundle.containsKey("itemListName")) __itemListName = bundle.getString("itemListName") else __itemListName = null
            return ProductFragmentArgs(__productCode, __sectionCode, __estimateId, __isGift, __promotionId, __searchTerm, __resultsPosition, __itemListName)
        }
    }
}
