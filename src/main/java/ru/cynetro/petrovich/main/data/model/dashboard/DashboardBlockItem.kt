/*
 * Models the blocks of a dashboard list as one closed family of nine classes, each fixed to one
 * ItemType constant. Through the DiffItem contract, a list differ first matches old and new blocks
 * by id and then compares their content with equals. Each class writes its equals, hashCode and
 * toString out by hand over all of its constructor fields. Three blocks derive their id from their
 * type, and the other six take it from the caller. Every computeChangePayload returns null, so no
 * class produces a change payload.
 */
package ru.cynetro.petrovich.main.data.model.dashboard

import app.diffutil.DiffItem
import app.dashboard.DashboardArticle
import app.dashboard.DashboardCategory
import app.dashboard.DashboardProposition
import app.dashboard.DashboardSpecialOfferTypeTwoItem
import catalog.models.Tag
import ru.cynetro.petrovich.catalogcore.data.model.ProductShort
import ru.cynetro.petrovich.orderscore.data.model.Order

/**
 * Sealed, so every implementation sits in this file and a when over DashboardBlockItem can be
 * exhaustive without an else branch.
 */
sealed interface DashboardBlockItem : DiffItem<DashboardBlockItem> {

    /**
     * The key the differ matches blocks by. In LoyaltyItem, OrdersItem and SpecialOffersForYouItem
     * it comes from type, so two instances of one of those classes always share it and look like
     * the same block to the differ.
     */
    val id: String

    /**
     * Constant per class and left out of every equals, because the class check at the top of each
     * equals already separates the kinds.
     */
    val type: ItemType

    /**
     * One constant per implementing class, nine in all. Its name is also the id of three blocks,
     * so renaming a constant changes those ids.
     */
    enum class ItemType {
        SPECIAL_OFFERS_FOR_YOU,
        SPECIAL_OFFERS_TYPE_TWO,
        CATEGORIES,
        ARTICLES,
        PROPOSITION,
        SECTION,
        PRODUCTS,
        LOYALTY,
        ORDERS
    }

    // Blocks are identified by id and compared in content by each class's equals.
    override fun isSameAs(other: DashboardBlockItem): Boolean = DashboardBlockItemUtils.hasSameId(this, other)

    /**
     * == calls the overridden equals of the receiver's class. Lists inside compare element by
     * element in order, so the same elements in a new order count as changed content.
     */
    override fun hasSameContentAs(other: DashboardBlockItem): Boolean = this == other

    /**
     * Compares ids only, not classes: a CategoriesItem and an ArticlesItem both built with id "x"
     * count as the same block.
     */
    object DashboardBlockItemUtils {
        fun hasSameId(item: DashboardBlockItem, other: DashboardBlockItem) = item.id == other.id
    }

    /**
     * Implemented by SectionItem and ProductItem. Its id has the same name and type as
     * DashboardBlockItem.id, so one override in each class satisfies both.
     */
    interface TitledItem {
        val id: String
        val title: String
    }

    /**
     * With the default empty list, two LoyaltyItem() instances are equal, and since both carry id
     * "LOYALTY" they match as one unchanged block.
     */
    class LoyaltyItem(
        val items: List<DashboardLoyaltyItem> = emptyList()
    ) : DashboardBlockItem {
        override val type = ItemType.LOYALTY
        /**
         * Reads type, so it must stay declared after type. With the two swapped, type would still
         * be null here during construction and .name would throw.
         */
        override val id = type.name
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoyaltyItem) return false

            if (items != other.items) return false

            return true
        }

        /**
         * Hashes only items, just as equals compares only items, because id and type are the same
         * for every LoyaltyItem.
         */
        override fun hashCode(): Int {
            var result = items.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("Loyalty(items=")
            builder.append(items)
            builder.append(")")
            return builder.toString()
        }

        /**
         * Always null, so no partial change is reported for this block.
         */
        override fun computeChangePayload(other: DashboardBlockItem): Any? {
            return null
        }
    }

    /**
     * Same shape as LoyaltyItem: id is always "ORDERS" and the content is the order list alone.
     */
    class OrdersItem(
        val items: List<Order> = emptyList()
    ) : DashboardBlockItem {
        override val type = ItemType.ORDERS
        /**
         * Like LoyaltyItem.id, this depends on type being initialised on the line above.
         */
        override val id = type.name
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrdersItem) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = items.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("Orders(items=")
            builder.append(items)
            builder.append(")")
            return builder.toString()
        }

        override fun computeChangePayload(other: DashboardBlockItem): Any? {
            return null
        }
    }

    /**
     * Unlike the two blocks above, items has no default value, so callers must pass a list. The id
     * is always "SPECIAL_OFFERS_FOR_YOU".
     */
    class SpecialOffersForYouItem(
        val items: List<DashboardSpecialForYouItem>
    ) : DashboardBlockItem {
        override val type = ItemType.SPECIAL_OFFERS_FOR_YOU
        override val id = type.name
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpecialOffersForYouItem) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = items.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("SpecialOffersForYou(items=")
            builder.append(items)
            builder.append(")")
            return builder.toString()
        }

        override fun computeChangePayload(other: DashboardBlockItem): Any? {
            return null
        }
    }

    /**
     * The id comes from the caller, so several blocks of this kind can sit in one list and still
     * be matched apart. Because title is part of equals, a new title alone makes the content
     * differ.
     */
    class SpecialOffersTypeTwoItem(
        override val id: String,
        val title: String,
        val items: List<DashboardSpecialOfferTypeTwoItem>
    ) : DashboardBlockItem {
        override val type = ItemType.SPECIAL_OFFERS_TYPE_TWO
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpecialOffersTypeTwoItem) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (items != other.items) return false

            return true
        }

        /**
         * Folds the same three fields that equals checks, multiplying by 31 at each step, so equal
         * blocks hash equal.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("SpecialOffersTypeTwo(id=")
            builder.append(id)
            builder.append(", title=")
            builder.append(title)
            builder.append(", items=")
            builder.append(items)
            builder.append(")")
            return builder.toString()
        }

        override fun computeChangePayload(other: DashboardBlockItem): Any? {
            return null
        }
    }

    /**
     * Content is the id plus the category list. The template toString gives the same shape as the
     * builder versions above.
     */
    class CategoriesItem(
        override val id: String,
        val items: List<DashboardCategory>
    ) : DashboardBlockItem {
        override val type = ItemType.CATEGORIES
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CategoriesItem) return false

            if (id != other.id) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "Categories(id=$id, items=$items)"
        }

        override fun computeChangePayload(other: DashboardBlockItem): Any? {
            return null
        }
    }

    /**
     * Same id-plus-list structure as CategoriesItem, holding articles.
     */
    class ArticlesItem(
        override val id: String,
        val items: List<DashboardArticle>
    ) : DashboardBlockItem {
        override val type = ItemType.ARTICLES
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticlesItem) return false

            if (id != other.id) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "Articles(id=$id, items=$items)"
        }

        override fun computeChangePayload(other: DashboardBlockItem): Any? {
            return null
        }
    }

    /**
     * Same id-plus-list structure as CategoriesItem, holding propositions.
     */
    class PropositionItem(
        override val id: String,
        val items: List<DashboardProposition>
    ) : DashboardBlockItem {
        override val type = ItemType.PROPOSITION
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PropositionItem) return false

            if (id != other.id) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            return "Proposition(id=$id, items=$items)"
        }

        override fun computeChangePayload(other: DashboardBlockItem): Any? {
            return null
        }
    }

    /**
     * imageUrl may be null, and backgroundColor is a plain Int compared by value. All five fields
     * take part in equals and hashCode.
     */
    class SectionItem(
        override val id: String,
        override val title: String,
        val imageUrl: String?,
        val backgroundColor: Int,
        val products: List<ProductShort>,
    ) : DashboardBlockItem, TitledItem {
        override val type = ItemType.SECTION
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionItem) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (imageUrl != other.imageUrl) return false
            if (backgroundColor != other.backgroundColor) return false
            if (products != other.products) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            // A null imageUrl contributes 0. For example, with imageUrl null the step is 31 *
            // result + 0, and two Sections that differ only by both having null images still hash
            // equal, as equals also requires.
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            // The Int colour is added directly as its own hash.
            result = 31 * result + backgroundColor
            result = 31 * result + products.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("Section(id=")
            builder.append(id)
            builder.append(", title=")
            builder.append(title)
            builder.append(", imageUrl=")
            builder.append(imageUrl)
            builder.append(", backgroundColor=")
            builder.append(backgroundColor)
            builder.append(", products=")
            builder.append(products)
            builder.append(")")
            return builder.toString()
        }

        override fun computeChangePayload(other: DashboardBlockItem): Any? {
            return null
        }
    }

    /**
     * categories is part of the content too, so a change in the tags alone makes the block differ
     * while its id still matches.
     */
    class ProductItem(
        override val id: String,
        override val title: String,
        val categories: List<Tag>,
        val products: List<ProductShort>,
    ) : DashboardBlockItem, TitledItem {
        override val type = ItemType.PRODUCTS
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductItem) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (categories != other.categories) return false
            if (products != other.products) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + categories.hashCode()
            result = 31 * result + products.hashCode()
            return result
        }

        /**
         * Labels the output "Product", without the Item suffix, as the other toString methods do
         * for their classes.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append("Product(id=")
            builder.append(id)
            builder.append(", title=")
            builder.append(title)
            builder.append(", categories=")
            builder.append(categories)
            builder.append(", products=")
            builder.append(products)
            builder.append(")")
            return builder.toString()
        }

        /**
         * Null here as well, so every one of the nine block types reports changes only through
         * hasSameContentAs.
         */
        override fun computeChangePayload(other: DashboardBlockItem): Any? {
            return null
        }
    }
}
