/*
 * Models the rows of an order details screen as immutable values, one class per OrderItem.Type,
 * for a list that diffs old and new rows through DiffItem. Each class sets its type, derives its
 * id from that type's name, and writes equals and hashCode by hand over all of its constructor
 * fields. The interface supplies the id-based hasSameContentAs, while each class answers isSameAs
 * through its own equals and returns no change payload. Two rows of the same type therefore share
 * an id, except CartItem, whose id also carries isReturn.
 */
package ru.cynetro.petrovich.orders.data.model

import app.diffutil.DiffItem
import app.orders.data.OrderDetailsProduct
import app.orders.data.OrderItemProduct
import java.time.LocalDate
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.orderscore.data.model.OrderStatus

/**
 * Contract for every row: the default hasSameContentAs below reads id, so each implementation must
 * provide both id and type.
 */
interface OrderItem : DiffItem<OrderItem> {

    val id: String
    val type: Type

    /**
     * Compares ids alone, so two items of the same type match here even when their fields differ.
     * For example, two StatusItem values with different statuses both have id STATUS.
     * Field-by-field comparison is left to each class's isSameAs.
     */
    override fun hasSameContentAs(other: OrderItem) = id == other.id

    /**
     * One constant per row kind; the constant's name becomes the row id, so renaming a constant
     * changes the ids the diff compares.
     */
    enum class Type {
        STATUS,
        PAYMENT,
        COMMENT,
        CONTACT_DETAILS,
        DOCUMENTS,
        DELIVERY_ADDRESS,
        PICKUP,
        DELIVERY_TIME,
        CART,
        SERVICES,
        QR_CODE
    }

    /**
     * Status row; deliveryTitle may be null, and then it adds 0 to hashCode.
     */
    class StatusItem(val orderStatus: OrderStatus, val deliveryTitle: String?) : OrderItem {

        /**
         * type is declared before id because property initializers run top to bottom. This way, id
         * reads a type that is already set; if the two lines were swapped, id would read a null
         * type and throw.
         */
        override val type = Type.STATUS
        override val id = this.type.name

        /**
         * Delegates to equals below, which checks both fields, so a new status or delivery title
         * makes the items differ.
         */
        override fun isSameAs(other: OrderItem) = this == other

        /**
         * Returns null for any other item, so this row never produces a change payload.
         */
        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatusItem) return false

            if (orderStatus != other.orderStatus) return false
            if (deliveryTitle != other.deliveryTitle) return false

            return true
        }

        /**
         * Uses the same two fields as equals with the 31 multiplier, which keeps equal items at
         * equal hash codes.
         */
        override fun hashCode(): Int {
            var result = orderStatus.hashCode()
            result = 31 * result + (deliveryTitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Status(orderStatus=$orderStatus, deliveryTitle=$deliveryTitle)"
        }
    }

    /**
     * Payment row; equality follows List equality, so the same OrderPaymentItem entries in another
     * order give an unequal item.
     */
    class PaymentItem(val items: List<OrderPaymentItem>) : OrderItem {

        override val type = Type.PAYMENT
        override val id = this.type.name

        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentItem) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }

        override fun toString(): String {
            return "Payment(items=$items)"
        }
    }

    /**
     * Comment row; items are equal only when text matches exactly, letter case included.
     */
    class CommentItem(val text: String) : OrderItem {

        override val type = Type.COMMENT
        override val id = this.type.name

        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommentItem) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Comment(text=$text)"
        }
    }

    /**
     * QR code row holding the code as a String; any change to that string makes isSameAs false,
     * while hasSameContentAs stays true.
     */
    class QrCodeItem(val qrCode: String) : OrderItem {

        override val type = Type.QR_CODE
        override val id = this.type.name

        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QrCodeItem) return false

            if (qrCode != other.qrCode) return false

            return true
        }

        override fun hashCode(): Int {
            return qrCode.hashCode()
        }

        override fun toString(): String {
            return "QrCode(qrCode=$qrCode)"
        }
    }

    /**
     * Contact row where phone may be null; two items without a phone are equal and both hash to 0.
     */
    class ContactDetailsItem(val phone: Phone?)  : OrderItem {

        override val type = Type.CONTACT_DETAILS
        override val id = this.type.name

        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContactDetailsItem) return false

            if (phone != other.phone) return false

            return true
        }

        override fun hashCode(): Int {
            return phone?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ContactDetails(phone=$phone)"
        }
    }

    /**
     * Delivery address row, compared by its address string alone.
     */
    class DeliveryAddressItem(val address: String) : OrderItem {

        override val type = Type.DELIVERY_ADDRESS
        override val id = this.type.name

        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryAddressItem) return false

            if (address != other.address) return false

            return true
        }

        override fun hashCode(): Int {
            return address.hashCode()
        }

        override fun toString(): String {
            return "DeliveryAddress(address=$address)"
        }
    }

    /**
     * Both subclasses inherit type and id DELIVERY_TIME from this base. A Delivery and a
     * Reservation therefore match through hasSameContentAs, but never through isSameAs, because
     * each subclass's equals rejects the other kind.
     */
    sealed class DeliveryTimeItem : OrderItem {

        override val type = Type.DELIVERY_TIME
        override val id = this.type.name

        /**
         * this == other dispatches to the subclass equals, since this base defines none of its
         * own.
         */
        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        /**
         * Delivery time held as a ready-made period string and compared as text.
         */
        class Delivery(val period: String) : DeliveryTimeItem() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Delivery) return false

                if (period != other.period) return false

                return true
            }

            override fun hashCode(): Int {
                return period.hashCode()
            }

            override fun toString(): String {
                return "Delivery(period=$period)"
            }
        }

        /**
         * Reservation date without a time of day; two items holding the same calendar date are
         * equal.
         */
        class Reservation(val reserveTime: LocalDate) : DeliveryTimeItem() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Reservation) return false

                if (reserveTime != other.reserveTime) return false

                return true
            }

            override fun hashCode(): Int {
                return reserveTime.hashCode()
            }

            override fun toString(): String {
                return "Reservation(reserveTime=$reserveTime)"
            }
        }
    }

    /**
     * Documents row; equals compares the lists element by element using DocumentItem's own
     * equality and order.
     */
    class DocumentsItem(val documents: List<DocumentItem>) : OrderItem {

        override val type = Type.DOCUMENTS
        override val id = this.type.name

        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DocumentsItem) return false

            if (documents != other.documents) return false

            return true
        }

        override fun hashCode(): Int {
            return documents.hashCode()
        }

        override fun toString(): String {
            return "Documents(documents=$documents)"
        }
    }

    /**
     * Pickup row; every constructor field, including the order identifiers, takes part in equals
     * and hashCode. A change in any one of them, such as one line in workTimeNotice, makes
     * isSameAs false.
     */
    class PickupItem(
        val address: String,
        val coordinates: GeoPoint?,
        val workTimeShop: List<String>,
        val workTimeNotice: List<String>,
        val isNavigationAvailable: Boolean,
        val isWindowService: Boolean,
        val orderGuid: String,
        val orderNumber: String
    ) : OrderItem {

        override val type = Type.PICKUP
        override val id = this.type.name

        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PickupItem) return false

            if (address != other.address) return false
            if (coordinates != other.coordinates) return false
            if (workTimeShop != other.workTimeShop) return false
            if (workTimeNotice != other.workTimeNotice) return false
            if (isNavigationAvailable != other.isNavigationAvailable) return false
            if (isWindowService != other.isWindowService) return false
            if (orderGuid != other.orderGuid) return false
            if (orderNumber != other.orderNumber) return false

            return true
        }

        override fun hashCode(): Int {
            var result = address.hashCode()
            result = 31 * result + (coordinates?.hashCode() ?: 0)
            result = 31 * result + workTimeShop.hashCode()
            result = 31 * result + workTimeNotice.hashCode()
            // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag shifts the
            // hash just as the other fields do.
            result = 31 * result + isNavigationAvailable.hashCode()
            result = 31 * result + isWindowService.hashCode()
            result = 31 * result + orderGuid.hashCode()
            result = 31 * result + orderNumber.hashCode()
            return result
        }

        override fun toString(): String {
            return "Pickup(address=$address, coordinates=$coordinates, workTimeShop=$workTimeShop, workTimeNotice=$workTimeNotice, isNavigationAvailable=$isNavigationAvailable, isWindowService=$isWindowService, orderGuid=$orderGuid, orderNumber=$orderNumber)"
        }
    }

    /**
     * Cart row for either ordinary or returned products, told apart by isReturn.
     */
    class CartItem(val products: List<OrderItemProduct>, val isReturn: Boolean) : OrderItem {

        override val type = Type.CART
        /**
         * Unlike the other rows, the id carries isReturn: a return cart gets CART_true and a
         * regular one gets CART_false. As a result, the two carts never match in hasSameContentAs
         * and can sit in one list under distinct ids.
         */
        override val id = "${this.type.name}_$isReturn"

        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CartItem) return false

            if (products != other.products) return false
            // isReturn is compared as well as products, so the same product list in a regular cart
            // and in a return cart gives unequal items.
            if (isReturn != other.isReturn) return false

            return true
        }

        override fun hashCode(): Int {
            var result = products.hashCode()
            result = 31 * result + isReturn.hashCode()
            return result
        }

        override fun toString(): String {
            return "Cart(products=$products, isReturn=$isReturn)"
        }
    }

    /**
     * Services row; compared as a whole ordered list of OrderDetailsProduct.
     */
    class ServicesItem(val services: List<OrderDetailsProduct>) : OrderItem {

        override val type = Type.SERVICES
        override val id = this.type.name

        override fun isSameAs(other: OrderItem) = this == other

        override fun computeChangePayload(other: OrderItem) = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServicesItem) return false

            if (services != other.services) return false

            return true
        }

        override fun hashCode(): Int {
            return services.hashCode()
        }

        override fun toString(): String {
            return "Services(services=$services)"
        }
    }
}
