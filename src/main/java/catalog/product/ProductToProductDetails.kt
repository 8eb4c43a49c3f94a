/*
 * Describes a navigation step that leads from the product fragment to a product fragment again. It
 * carries the product code, the section and estimate ids, a gift flag, an optional promotion id,
 * search term and item list name, and a results position. All eight values go into the Bundle
 * under their own names. equals and hashCode cover all eight.
 */
package catalog.product

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.R

class ProductToProductDetails(val productCode: Long, val sectionCode: Long, val estimateId: Long, val isGift: Boolean, val promotionId: String?, val searchTerm: String?, val resultsPosition: Int, val itemListName: String?) : NavDirections {
    override val actionId = R.id.action_productFragment_to_productFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("productCode", this.productCode)
            result.putLong("sectionCode", this.sectionCode)
            result.putLong("estimateId", this.estimateId)
            result.putBoolean("isGift", this.isGift)
            // Null strings are stored as null entries, so the three optional keys are always
            // present in the Bundle.
            result.putString("promotionId", this.promotionId)
            result.putString("searchTerm", this.searchTerm)
            // resultsPosition has no default in the constructor, so every caller must supply it.
            result.putInt("resultsPosition", this.resultsPosition)
            result.putString("itemListName", this.itemListName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToProductDetails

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

    override fun hashCode(): Int {
        var result = productCode.hashCode()
        result = 31 * result + sectionCode.hashCode()
        result = 31 * result + estimateId.hashCode()
        result = 31 * result + isGift.hashCode()
        // A null string adds 0 here, which matches equals, where two nulls compare equal.
        result = 31 * result + (promotionId?.hashCode() ?: 0)
        result = 31 * result + (searchTerm?.hashCode() ?: 0)
        // Int fields are added as they are. For example, a running result of 1 and a
        // resultsPosition of 4 give 31 * 1 + 4 = 35.
        result = 31 * result + resultsPosition
        result = 31 * result + (itemListName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionProductFragmentToProductFragment(productCode=$productCode, " +
                "sectionCode=$sectionCode, estimateId=$estimateId, isGift=$isGift, " +
                "promotionId=$promotionId, searchTerm=$searchTerm, " +
                "resultsPosition=$resultsPosition, itemListName=$itemListName)"
    }
}
