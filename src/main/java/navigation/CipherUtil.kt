package navigation

import catalog.product.ProductToProductDetails

/**
 * The product card's directions to another card (a related product): its code, the section, the
 * estimate of the mode and the list it was tapped in.
 */
object CipherUtil {
    fun productToProduct(productCode: Long, sectionCode: Long, estimateId: Long, isGift: Boolean, itemListName: String?) =
        ProductToProductDetails(productCode, sectionCode, estimateId, isGift, null, null, -1, itemListName)
}
