/*
 * Models the rows of an order payment screen as one closed family of items, each tagged with a
 * Type and a string id built from that type plus some of its fields. The interface also supplies
 * the DiffItem checks: isSameAs uses data-class equality, and hasSameContentAs compares ids only
 * through ItemIds.sameId. No change payload is produced. Fields left out of an id do not affect
 * sameId.
 */
package ru.cynetro.petrovich.orders.data.model

import androidx.annotation.StringRes
import app.diffutil.DiffItem
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialogModel

interface OrderPaymentItem : DiffItem<OrderPaymentItem> {
    val id: String
    val type: Type

    data class Document(
        val document: DocumentItem
    ) : OrderPaymentItem {
        /**
         * type must be set before id, because the id template reads it; if the order were
         * reversed, id would read type before it is assigned.
         */
        override val type = OrderPaymentItem.Type.DOCUMENT
        override val id = "${type.name}_${document.id}"
    }

    enum class Type { STATUS, FIELD, TOTAL, INFO, BUTTON, DOCUMENT }

    sealed class FieldItem : OrderPaymentItem {
        /**
         * This is set in the base constructor, so it is already assigned when each subclass builds
         * its id.
         */
        override val type = OrderPaymentItem.Type.FIELD

        data class LoyaltyCard(val value: String) : FieldItem() {
            override val id: String = "${type}_loyalty_card_${value}"
        }

        data class Total(val productCount: Int, val weight: Double, val price: Double?) :
            FieldItem() {
            /**
             * Weight and price are not part of the id, so Total(3, 10.0, null) and Total(3, 2.5,
             * 99.0) both give "FIELD_3_total".
             */
            override val id: String = "${type.name}_${productCount}_total"
        }

        data class TotalWithoutWeight(val productCount: Int, val price: Double?) : FieldItem() {
            override val id: String = "${type.name}_${productCount}_total_without_weight"
        }

        /**
         * Поле отображения имени
         */
        data class LegalField(val name: String) : FieldItem() {
            override val id: String = "${type}_${name}"
        }

        /**
         * Простое поле
         * @param titleRes заголовок поля
         * @param value значение поля
         */
        data class Simple(@StringRes val titleRes: Int, val value: String) : FieldItem() {
            /**
             * Only the title resource goes into the id, so two Simple fields with the same title
             * but different values share an id.
             */
            override val id: String = "${type}_$titleRes"
        }

        data class Services(val count: Int, val price: Double) : FieldItem() {
            /**
             * Both count and price go into the id; Services(2, 150.0) gives
             * "FIELD_services_2_150.0".
             */
            override val id: String = "${type}_services_${count}_$price"
        }

        data class Weight(val weight: Double) : FieldItem() {
            override val id: String = "${type.name}_${weight}_weight"
        }

        data class Refund(val productCount: Int, val price: Double) : FieldItem() {
            override val id: String = "${type.name}_${productCount}_refund"
        }
    }

    sealed class TotalItem : OrderPaymentItem {
        override val type = OrderPaymentItem.Type.TOTAL

        data class Own(val price: Double?) : TotalItem() {
            /**
             * A null price renders as the text "TOTAL_null".
             */
            override val id: String = "${type.name}_${price}"
        }

        /**
         * Reading id throws UnsupportedOperationException, so passing this item to ItemIds.sameId
         * or hasSameContentAs throws instead of returning a result.
         */
        data class Another(val productCount: Int = 0, val weight: Double = 0.0) : TotalItem() {
            // Идентификатор для этого элемента не задан
            override val id: String
                get() = throw UnsupportedOperationException()
        }
    }

    sealed class InfoItem : OrderPaymentItem {
        override val type = OrderPaymentItem.Type.INFO
        /**
         * Every InfoItem subclass inherits the id "INFO", so PayTill, Refund and ProcessingOrder
         * all match one another in sameId whatever their message.
         */
        override val id = type.name

        data class PayTill(val message: String) : InfoItem()
        data class Refund(val message: String) : InfoItem()
        data object ProcessingOrder : InfoItem()
    }

    sealed class ButtonItem : OrderPaymentItem {
        override val type = Type.BUTTON

        data class IndividualPay(val orderPaymentBottomSheetDialogModel: OrderPaymentBottomSheetDialogModel) :
            ButtonItem() {
            override val id = "${type.name}_individual_pay"
        }

        data object Refund : ButtonItem() {
            override val id = "${type.name}_refund"
        }

        data class LegalInvoice(val documents: ArrayList<DocumentItem>) : ButtonItem() {
            override val id = "${type.name}_legal_invoice"
        }
    }

    data class Status(
        val isPaid: Boolean
    ) : OrderPaymentItem {
        override val type = OrderPaymentItem.Type.STATUS
        /**
         * The id is always "STATUS", so paid and unpaid statuses share it.
         */
        override val id = type.name
    }

    override fun isSameAs(other: OrderPaymentItem): Boolean {
        // This relies on the generated equals; data objects such as ProcessingOrder are equal only
        // to themselves.
        return this == other
    }

    override fun hasSameContentAs(other: OrderPaymentItem): Boolean {
        return ItemIds.sameId(this, other)
    }

    override fun computeChangePayload(other: OrderPaymentItem): Any? {
        // Returning null means no partial-update payload is offered.
        return null
    }

    object ItemIds {
        /**
         * This reads id from both items and compares only those strings.
         */
        fun sameId(
            item: OrderPaymentItem,
            other: OrderPaymentItem
        ): Boolean = item.id == other.id
    }
}
