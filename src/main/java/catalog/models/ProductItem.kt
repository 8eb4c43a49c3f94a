/*
 * Sets out the contract for a product entry: its code, title, image, price, unit title and guid,
 * plus a quantity, gold price and review state that can be changed after creation.
 */
package catalog.models

import ru.cynetro.petrovich.catalogcore.data.model.ProductPrice
import ru.cynetro.petrovich.catalogcore.data.model.ProductUnitTitleFull
import ru.cynetro.petrovich.catalogcore.data.model.ReviewState

interface ProductItem {
    val code: Long
    val title: String
    val image: String?
    val price: ProductPrice
    fun getUnitTitle(): ProductUnitTitleFull
    val guid: String
    fun setQuantity(quantity: Int?)

    fun setGoldPrice(goldPrice: Float?)

    /**
     * This is a var, unlike the other properties, so implementers must let callers reassign it.
     */
    var reviewState: ReviewState

    fun getRetailPrice(): Float?

    fun getQuantity(): Int?
}
