package ru.cynetro.petrovich.catalogcore.data.model

import catalog.models.ProductItem
import app.diffutil.DiffItem

data class ProductShort(
    override val guid: String,
    override val title: String,
    override val imageUrl: String?,
    override val unitTitleFull: ProductUnitTitleFull,
    override val code: Long,
    val categoryId: Long,
    override val price: ProductPrice
) : ProductItem, DiffItem<ProductShort> {
    /**
     * rating and reviewCount sit outside the constructor, so equals, hashCode, copy and isSameAs
     * ignore them, and a copy starts with both null.
     */
    private var rating: Float? = null
    private var reviewCount: Int? = null
    /**
     * goldPrice and quantity are backed by rating and reviewCount respectively.
     */
    override val goldPrice: Float?
        get() = rating

    override fun setGoldPrice(goldPrice: Float?) {
        this.rating = goldPrice
    }

    override val quantity: Int?
        get() = reviewCount

    override fun setQuantity(quantity: Int?) {
        this.reviewCount = quantity
    }

    override var reviewState: ReviewState = ReviewState.NoData

    override fun isSameAs(other: ProductShort) = this == other

    override fun hasSameContentAs(other: ProductShort) = guid == other.guid

    override fun computeChangePayload(other: ProductShort): Any? = null
}
