/*
 * Models the rows of a checkout overview list as an immutable sealed hierarchy, and a diffing list
 * compares them through the DiffItem callbacks. Every row reports an ItemType and a string id.
 * isSameAs decides whether two rows are the same entry, mostly by comparing ids through
 * ItemEquality, and hasSameContentAs then relies on data-class equality. Step rows derive their id
 * from their title resource, so two step classes with one title are treated as one row. The other
 * rows use their type name as id, and none supplies a change payload.
 */
package ru.cynetro.petrovich.cart.data.models.checkout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import checkout.delivery.DeliveryDateParams
import app.diffutil.DiffItem
import checkout.items.CheckoutMethodOfObtaining
import checkout.items.CheckoutPaymentType
import checkout.params.DeliveryRfVariantParams
import checkout.params.PickupRfParams
import checkout.params.PickupSelection
import checkout.params.PromocodeState
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.contacts.data.model.Contact
import app.checkout3.ServicesParam

sealed interface CheckoutOverviewItem : DiffItem<CheckoutOverviewItem> {
    /**
     * This is the identity key read by ItemEquality. For steps it is the decimal text of the title
     * resource id, and for the other rows it is the ItemType name, so a step id (digits) can never
     * equal a non-step id (letters).
     */
    val id: String

    /**
     * This is the base class for the checkout step rows. Every subclass gets type OVERVIEW_STEP
     * and computes titleRes, iconRes and id in its body from its constructor values.
     */
    sealed class OverviewStepItem : CheckoutOverviewItem {
        override val type: ItemType = ItemType.OVERVIEW_STEP
        abstract val status: OverviewStepStatus

        @get:StringRes
        abstract val titleRes: Int

        @get:DrawableRes
        abstract val iconRes: Int

        /**
         * Every subclass except DeliveryMethodStep copies this from its isAvailableStep
         * constructor value. DeliveryMethodStep always reports true.
         */
        abstract val isAvailable: Boolean

        /**
         * Rows match by id only, not by class. When two different step classes share an id, they
         * are paired, but hasSameContentAs then returns false because data-class equals also
         * compares the class.
         */
        override fun isSameAs(other: CheckoutOverviewItem): Boolean = ItemEquality.areSameId(this, other)

        /**
         * No step supplies a partial-update payload, so changes are reported with null.
         */
        override fun computeChangePayload(other: CheckoutOverviewItem): Any? = null

        /**
         * Data-class equality covers only constructor values. titleRes, iconRes, id and
         * isAvailable are derived from those values, so they add nothing to the comparison.
         */
        override fun hasSameContentAs(other: CheckoutOverviewItem): Boolean = this == other

        data class PickupStep(
            override val status: OverviewStepStatus,
            val params: PickupSelection?,
            val isAvailableStep: Boolean
        ) : OverviewStepItem() {
            /**
             * The title, and therefore the id, depends on params. A PickupSelection.PickupPoint
             * gives the pickup-point title, while null or any other PickupSelection gives the
             * general pickup title. Switching between these kinds therefore changes the row's
             * identity, not just its content.
             */
            override val titleRes: Int = if (params is PickupSelection.PickupPoint) R.string.checkout_overview_pickup_point_title else R.string.checkout_overview_pickup_title
            override val iconRes: Int = R.drawable.ic_location_simple
            /**
             * id must stay declared after titleRes. Initializers run top to bottom, so reading
             * titleRes earlier would yield 0 and produce the id "0".
             */
            override val id: String = titleRes.toString()
            override val isAvailable: Boolean = isAvailableStep
        }

        data class PickupRfStep(
            override val status: OverviewStepStatus,
            val params: PickupRfParams?,
            val isAvailableStep: Boolean
        ) : OverviewStepItem() {
            /**
             * This is the same title as PickupStep with a PickupPoint, so both produce the same id and
             * match each other.
             */
            override val titleRes: Int = R.string.checkout_overview_pickup_point_title
            override val iconRes: Int = R.drawable.ic_location_simple
            override val id: String = titleRes.toString()
            override val isAvailable: Boolean = isAvailableStep
        }

        data class DeliveryAddressStep(
            override val status: OverviewStepStatus,
            val deliveryParams: DeliveryAddressParams?,
            val isAvailableStep: Boolean
        ) : OverviewStepItem() {
            /**
             * No other step uses this title, so this row only ever matches another
             * DeliveryAddressStep.
             */
            override val titleRes: Int = R.string.checkout_overview_delivery_title
            override val iconRes: Int = R.drawable.ic_location_simple
            override val id: String = titleRes.toString()
            override val isAvailable: Boolean = isAvailableStep
        }

        data class DeliveryDateStep(
            override val status: OverviewStepStatus,
            val dateAndTime: DeliveryDateParams?,
            val isAvailableStep: Boolean
        ) : OverviewStepItem() {
            /**
             * This shares its title and therefore its id with DeliveryRfDateStep, so the two
             * are matched as one item.
             */
            override val titleRes: Int = R.string.delivery_date_title
            override val iconRes: Int = R.drawable.ic_calendar
            override val id: String = titleRes.toString()
            override val isAvailable: Boolean = isAvailableStep
        }

        data class DeliveryRfDateStep(
            override val status: OverviewStepStatus,
            val deliveryRfVariantParams: DeliveryRfVariantParams?,
            val isAvailableStep: Boolean
        ) : OverviewStepItem() {
            override val titleRes: Int = R.string.delivery_date_title
            override val iconRes: Int = R.drawable.ic_calendar
            override val id: String = titleRes.toString()
            override val isAvailable: Boolean = isAvailableStep
        }

        /**
         * Unlike the pickup and delivery steps, isAvailableStep comes before the value here, so
         * positional constructor calls must follow this order.
         */
        data class PaymentTypeStep(
            override val status: OverviewStepStatus,
            val isAvailableStep: Boolean,
            val paymentType: CheckoutPaymentType?
        ) : OverviewStepItem() {
            override val titleRes: Int = R.string.checkout_overview_payment_title
            override val iconRes: Int = R.drawable.ic_payment_method
            override val id: String = titleRes.toString()
            override val isAvailable: Boolean = isAvailableStep
        }

        data class ContactDetailsStep(
            override val status: OverviewStepStatus,
            val isAvailableStep: Boolean,
            val contact: Contact?
        ) : OverviewStepItem() {
            override val titleRes: Int = R.string.checkout_overview_contact_details_title
            override val iconRes: Int = R.drawable.ic_contact
            override val id: String = titleRes.toString()
            override val isAvailable: Boolean = isAvailableStep
        }

        data class ServicesStep(
            override val status: OverviewStepStatus,
            val isAvailableStep: Boolean,
            val servicesParam: ServicesParam?
        ) : OverviewStepItem() {
            override val titleRes: Int = R.string.checkout_overview_services_title
            override val iconRes: Int = R.drawable.ic_services
            override val id: String = titleRes.toString()
            override val isAvailable: Boolean = isAvailableStep
        }

        /**
         * The constructor has no status or availability, so equality depends only on these three
         * values. status is fixed to COMPLETED and isAvailable to true for every instance.
         */
        data class DeliveryMethodStep(
            val deliveryMethodType: DeliveryMethodType,
            val isAvailablePickup: Boolean,
            val isOnlySelfDelivery: Boolean
        ) : OverviewStepItem() {
            override val status: OverviewStepStatus = OverviewStepStatus.COMPLETED
            override val titleRes: Int = R.string.checkout_overview_actions_title
            override val iconRes: Int = R.drawable.ic_actions
            override val id: String = titleRes.toString()
            override val isAvailable: Boolean = true
        }
    }

    /**
     * The id is always "PROMOCODE", so any two promocode rows match, and only a different state
     * counts as changed content.
     */
    data class PromocodeItem(val state: PromocodeState) : CheckoutOverviewItem {
        override val type: ItemType = ItemType.PROMOCODE
        override val id: String = type.name
        override fun isSameAs(other: CheckoutOverviewItem): Boolean = ItemEquality.areSameId(this, other)
        override fun computeChangePayload(other: CheckoutOverviewItem): Any? = null
        override fun hasSameContentAs(other: CheckoutOverviewItem): Boolean = this == other
    }

    data class CallOperatorItem(val isNeedCall: Boolean) : CheckoutOverviewItem {
        override val type: ItemType = ItemType.CALL_OPERATOR
        override val id: String = type.name
        /**
         * This returns false even for another CallOperatorItem with the same id "CALL_OPERATOR".
         * Wherever the comparison relies on isSameAs, this row is therefore never paired with a
         * row in the other list.
         */
        override fun isSameAs(other: CheckoutOverviewItem): Boolean = false
        override fun computeChangePayload(other: CheckoutOverviewItem): Any? = null
        override fun hasSameContentAs(other: CheckoutOverviewItem): Boolean = this == other
    }

    /**
     * As a stateless object there is exactly one comment row value, and its id is "COMMENT".
     */
    data object CommentItem : CheckoutOverviewItem {
        override val type: ItemType = ItemType.COMMENT
        override val id: String = type.name
        override fun isSameAs(other: CheckoutOverviewItem): Boolean = ItemEquality.areSameId(this, other)
        override fun computeChangePayload(other: CheckoutOverviewItem): Any? = null
        /**
         * As a data object, CommentItem is always equal to itself, so its content never counts as
         * changed.
         */
        override fun hasSameContentAs(other: CheckoutOverviewItem): Boolean = this == other
    }

    /**
     * Content equality compares the whole methodsOfObtaining list element by element and in order.
     * The same methods in a different order therefore count as changed content.
     */
    data class WindowServiceItem(val methodsOfObtaining: List<CheckoutMethodOfObtaining>) : CheckoutOverviewItem {
        override val type: ItemType = ItemType.WINDOW_SERVICE
        override val id: String = type.name
        override fun isSameAs(other: CheckoutOverviewItem): Boolean = ItemEquality.areSameId(this, other)
        override fun computeChangePayload(other: CheckoutOverviewItem): Any? = null
        override fun hasSameContentAs(other: CheckoutOverviewItem): Boolean = this == other
    }

    /**
     * deliveryPrice and servicesTotalPrice may be null, and each has its own show flag. The flag
     * and the value both take part in equality, so flipping either one alone changes the content.
     */
    data class TotalItem(
        val isNeedShowNotCalculatePriceNotice: Boolean,
        val productsCount: Int,
        val productsWeight: Double,
        val productsPrice: Double,
        val deliveryPrice: Double?,
        val isNeedShowDeliveryPrice: Boolean,
        val servicesTotalPrice: Double?,
        val isNeedShowServicesPrice: Boolean,
        val totalPrice: Double,
        val isOperatorCalculateTotalPrice: Boolean
    ) : CheckoutOverviewItem {
        override val type: ItemType = ItemType.TOTAL
        override val id: String = type.name
        override fun isSameAs(other: CheckoutOverviewItem): Boolean = ItemEquality.areSameId(this, other)
        override fun computeChangePayload(other: CheckoutOverviewItem): Any? = null
        /**
         * A change to any of the ten fields, for example productsCount going from 3 to 4, makes
         * the content differ while the id stays "TOTAL".
         */
        override fun hasSameContentAs(other: CheckoutOverviewItem): Boolean = this == other
    }

    /**
     * Each class fixes this value; for every non-step row its name also serves as the id.
     */
    val type: ItemType

    /**
     * Constant names double as ids for non-step rows, so renaming a constant changes those ids.
     */
    enum class ItemType {
        OVERVIEW_STEP,
        COMMENT,
        PROMOCODE,
        CALL_OPERATOR,
        WINDOW_SERVICE,
        TOTAL,
    }

    /**
     * This is the shared identity check. It ignores class and content, so the id alone decides
     * whether two rows are the same entry.
     */
    private object ItemEquality {
        fun areSameId(one: CheckoutOverviewItem, another: CheckoutOverviewItem) =
            one.id == another.id
    }
}
