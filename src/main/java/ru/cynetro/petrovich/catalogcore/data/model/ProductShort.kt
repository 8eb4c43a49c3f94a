/*
 * Holds a catalog product summary: the constructor fields are fixed, while gold price, quantity
 * and review state are mutable slots filled in after construction, so one object serves both
 * ProductItem binding and DiffItem list diffing.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import catalog.models.ProductItem
import app.diffutil.DiffItem

data class ProductShort(
    override val guid: String,
    override val title: String,
    val imageUrl: String?,
    val unitTitleFull: ProductUnitTitleFull,
    override val code: Long,
    val categoryId: Long,
    override val price: ProductPrice
) : ProductItem, DiffItem<ProductShort> {
    /**
     * Backing value for goldPrice and getRetailPrice, changed only through setGoldPrice.
     */
    private var rating: Float? = null
    private var reviewCount: Int? = null
    val goldPrice: Float?
        get() = rating

    override fun getRetailPrice(): Float? = goldPrice

    override fun setGoldPrice(goldPrice: Float?) {
        this.rating = goldPrice
    }

    override fun getQuantity(): Int? = reviewCount

    override fun setQuantity(quantity: Int?) {
        this.reviewCount = quantity
    }

    override var reviewState: ReviewState = ReviewState.NoData

    override val image: String?
        get() = imageUrl

    override fun getUnitTitle() = unitTitleFull

    /**
     * Data-class equality covers only constructor fields, so changing gold price, quantity or
     * reviewState does not change this result.
     */
    override fun isSameAs(other: ProductShort) = this == other

    override fun hasSameContentAs(other: ProductShort) = guid == other.guid

    override fun computeChangePayload(other: ProductShort): Any? = null
}
