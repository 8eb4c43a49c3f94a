/*
 * Models summary rows as a sealed hierarchy implementing DiffItem, so lists of them can be
 * compared item by item. BaseItem subclasses all report FIELD as their type, while Total and Loan
 * report TOTAL and LOAN. Every id is built only from the type plus a fixed suffix or the discount
 * type. Because of this, an id stays the same when the row's amounts change. In every class,
 * isSameAs uses data-class equality, hasSameContentAs compares ids, and no change payload is
 * produced.
 */
package ru.cynetro.petrovich.cart.data.models.cart

import app.diffutil.DiffItem
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem

sealed interface CartSummaryItem : DiffItem<CartSummaryItem> {

    val id: String
    val type: Type

    enum class Type {
        FIELD, TOTAL, LOAN
    }

    abstract class BaseItem : CartSummaryItem {
        /**
         * The type is fixed and final, so every subclass reports FIELD whatever it shows, and
         * subclasses differ from each other only through id.
         */
        final override val type: Type = Type.FIELD

        data class Total(
            val productCount: Int,
            val weight: Double,
            val price: Double
        ) : BaseItem() {
            /**
             * This always yields "FIELD_total", so two such rows share an id even when their
             * counts, weight or price differ.
             */
            override val id: String = StringBuilder().append(Type.FIELD.name).append("_total").toString()
        }

        data class Discount(
            val titleRes: Int,
            val items: List<CartDiscountFieldItem>,
            val discountType: CartDiscountDialogType,
            val totals: Double
        ) : BaseItem() {
            /**
             * The id depends only on discountType: "FIELD_" plus the constant's name. Two Discount
             * rows with the same type share an id even when their items or totals differ.
             */
            override val id: String = StringBuilder().append(Type.FIELD.name).append("_").append(discountType.name).toString()
        }

        data class Markup(
            val titleRes: Int = R.string.cart_markup,
            val totals: Double
        ) : BaseItem() {
            override val id: String = StringBuilder().append(Type.FIELD.name).append("_markup").toString()
        }

        /**
         * isSameAs compares every constructor field through data-class equality, while
         * hasSameContentAs below only checks ids.
         */
        final override fun isSameAs(other: CartSummaryItem) = this == other
        final override fun computeChangePayload(other: CartSummaryItem): Any? = null
        final override fun hasSameContentAs(other: CartSummaryItem) = id == other.id
    }

    data class Total(
        val price: Double
    ) : CartSummaryItem {
        override val type: Type = Type.TOTAL
        /**
         * The id is "TOTAL", which differs from BaseItem.Total's "FIELD_total", so the two kinds
         * of total never collide by id.
         */
        override val id: String = type.name

        override fun isSameAs(other: CartSummaryItem) = this == other
        override fun computeChangePayload(other: CartSummaryItem): Any? = null
        override fun hasSameContentAs(other: CartSummaryItem) = id == other.id
    }

    data class Loan(
        val monthlyPayment: Double
    ) : CartSummaryItem {
        override val type: Type = Type.LOAN
        override val id: String = type.name

        override fun isSameAs(other: CartSummaryItem) = this == other
        override fun computeChangePayload(other: CartSummaryItem): Any? = null
        override fun hasSameContentAs(other: CartSummaryItem) = id == other.id
    }
}
