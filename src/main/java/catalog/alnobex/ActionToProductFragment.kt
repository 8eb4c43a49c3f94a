/*
 * Navigation directions to the product screen. Each read of arguments builds a new Bundle that
 * holds every constructor value under a key with the same name. Values left at their defaults are
 * written too, so the receiver always finds all eight keys.
 */
package catalog.alnobex

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToProductFragment(
val productCode: Long,
val sectionCode: Long,
val estimateId: Long,
val isGift: Boolean = false,
val promotionId: String? = null,
val searchTerm: String? = null,
val resultsPosition: Int = -1,
val itemListName: String? = null
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_product_fragment
    override val arguments: Bundle get() = Bundle().apply {
        putLong("productCode", productCode)
        putLong("sectionCode", sectionCode)
        putLong("estimateId", estimateId)
        putBoolean("isGift", isGift)
        // The nullable strings are stored even when null, so the keys exist with null values.
        putString("promotionId", promotionId)
        putString("searchTerm", searchTerm)
        // The default of -1 is written as it is. Any check on the receiving side must treat -1 as
        // a real value.
        putInt("resultsPosition", resultsPosition)
        putString("itemListName", itemListName)
    }

    override fun toString(): String {
        return "ActionAlnoBexDialogFragmentToProductFragment(productCode=$productCode, sectionCode=$sectionCode, " +
                "estimateId=$estimateId, isGift=$isGift, promotionId=$promotionId, searchTerm=$searchTerm, " +
                "resultsPosition=$resultsPosition, itemListName=$itemListName)"
    }
}
