/*
 * Models each row of a cart screen list as a sealed hierarchy of headers, campaign and coupon
 * blocks, loyalty widgets, product rows and a summary. Every row exposes a fixed type and an id,
 * and the interface-level diff methods compare rows by id for identity and by data-class equality
 * for content. A few row classes return their own stored payload as the change payload, while all
 * others return null.
 */
package app.cart.screen

import app.diffutil.DiffItem
import app.profile.CompanyInput
import app.settings.model.Term
import cartsummary.CartPointsSpending
import cartsummary.CartSliderDetails
import java.time.LocalDate
import ru.cynetro.petrovich.cart.data.models.CartScreenItemType
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartClubCardLoyaltyState
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardDetail

/**
 * Identity across list updates rests entirely on id, so two rows of different subclasses with
 * equal ids count as the same item.
 */
sealed interface CartScreenItem : DiffItem<CartScreenItem> {
    val id: String
    val type: CartScreenItemType

    /**
     * The id is the type name, so at most one distinct row of this kind can be identified in a
     * list.
     */
    data object AbsentHeader : CartScreenItem {
        override val id: String
            get() = type.name
        override val type: CartScreenItemType
            get() = CartScreenItemType.ABSENT_HEADER
    }

    data class AppliedCampaign(val campaign: CartActionCampaign) : CartScreenItem {
        /**
         * Prefixing the campaign id keeps several applied campaigns apart, for example campaign id
         * 42 gives APPLIED_CAMPAIGN_42.
         */
        override val id: String
            get() = "${type.name}_${campaign.id}"
        override val type = CartScreenItemType.APPLIED_CAMPAIGN
    }

    data object CampaignsHeader : CartScreenItem {
        override val id: String
            get() = type.name
        override val type: CartScreenItemType
            get() = CartScreenItemType.CAMPAIGNS_HEADER
    }

    data class AvailableCampaigns(val items: List<CartActionCampaign>) : CartScreenItem {
        override val type = CartScreenItemType.AVAILABLE_CAMPAIGNS
        /**
         * This initializer reads the type backing field, so type must be declared above it.
         * Swapping the two lines would read the field before it is assigned.
         */
        override val id: String = type.name
    }

    data class AvailableHeader(val availableType: ProductAccessibility, val supplyDate: LocalDate?) : CartScreenItem {
        /**
         * The id is the accessibility name, not the row type. Headers with the same accessibility
         * but different supply dates are therefore the same item, with changed content.
         */
        override val id: String
            get() = availableType.name
        override val type: CartScreenItemType
            get() = CartScreenItemType.AVAILABLE_HEADER
    }

    data class CheckoutAbsentHeader(val subdivisionName: String, val subdivisionAddress: String) : CartScreenItem {
        override val id: String
            get() = type.name
        override val type: CartScreenItemType
            get() = CartScreenItemType.CHECKOUT_ABSENT_HEADER
    }

    data class CheckoutProductAbsent(
        override val product: SmallCartProduct,
        override val details: ProductDetails
    ) : CartScreenItem, ProductWithDetails {
        /**
         * The product GUID is the id, so the same product shown by another product row subclass
         * gets an equal id.
         */
        override val id: String
            get() = product.productGuid
        override val type: CartScreenItemType
            get() = CartScreenItemType.CHECKOUT_ABSENT_PRODUCT
    }

    data class CompanyBlock(val state: CompanyInput) : CartScreenItem {
        override val type = CartScreenItemType.COMPANY
        /**
         * The id joins the type's string form with the company id. When no company is set, it ends
         * in _null.
         */
        override val id: String = "${type}_${state.company?.id}"
    }

    data class Coupon(val coupon: CartCoupon) : CartScreenItem {
        /**
         * Reading type here is safe because type is a getter without a backing field, unlike the
         * rows that declare type as a stored property.
         */
        override val id = "${type.name}_${coupon.code}"
        override val type: CartScreenItemType
            get() = CartScreenItemType.COUPON
    }

    data object CouponInput : CartScreenItem {
        override val id: String
            get() = type.name
        override val type: CartScreenItemType
            get() = CartScreenItemType.INPUT_COUPON
    }

    data object LoyaltyCardInput : CartScreenItem {
        override val id: String
            get() = type.name
        override val type: CartScreenItemType
            get() = CartScreenItemType.INPUT_LOYALTY_CARD
    }

    data class LoyaltyCardUb(
        val card: LoyaltyCardDetail,
        val points: List<CartDiscountFieldItem>,
        val totalPoints: Double
    ) : CartScreenItem {
        override val id: String = type.name
        override val type: CartScreenItemType
            get() {
                return CartScreenItemType.LOYALTY_CARD_UB
            }
    }

    data class LoyaltyCardClub(
        val clubCardState: CartClubCardLoyaltyState,
        val card: LoyaltyCardDetail,
        val clubBonuses: Double?,
        val spending: CartPointsSpending?,
        val slider: CartSliderDetails,
        val pinLength: Int,
        val points: List<CartDiscountFieldItem>,
        val totalPoints: Double
    ) : CartScreenItem {
        override val id: String = type.name
        override val type: CartScreenItemType
            get() {
                return CartScreenItemType.LOYALTY_CARD_CLUB
            }
    }

    /**
     * Both buttons share one row type and are told apart only by the id suffix.
     */
    sealed class LoyaltyButton : CartScreenItem {
        override val type: CartScreenItemType
            get() = CartScreenItemType.LOYALTY_BUTTON
        data object Coupon : LoyaltyButton() {
            override val id = "${type.name}_coupon"
        }
        data object Card : LoyaltyButton() {
            override val id = "${type.name}_card"
        }
    }

    data class ProductAbsent(
        override val product: SmallCartProduct,
        override val details: ProductDetails
    ) : CartScreenItem, ProductWithDetails {
        override val id: String get() = product.productGuid
        override val type: CartScreenItemType get() = CartScreenItemType.PRODUCT_ABSENT
    }
    /**
     * Lets callers read the product and its details from any product row without knowing which
     * subclass it is.
     */
    interface ProductWithDetails {
        val product: SmallCartProduct
        val details: ProductDetails
    }
    data class ProductAvailable(
        override val product: SmallCartProduct,
        override val details: ProductDetails,
        val terms: List<Term>,
        val availableCount: Double?,
        val payload: String?
    ) : CartScreenItem, ProductWithDetails {
        override val id: String get() = product.productGuid
        override val type: CartScreenItemType get() = CartScreenItemType.PRODUCT_AVAILABLE

        /**
         * Returns the stored payload whatever the other item is, so the builder of the row decides
         * what the change carries.
         */
        override fun computeChangePayload(other: CartScreenItem): Any? = payload
    }

    /**
     * Its id is constant, so consecutive instances are the same item, yet the timestamp makes
     * their content unequal when created in different milliseconds.
     */
    data class SelectedAllProducts(
        val isSelected: Boolean,
        // Creation time; part of equality, so every new instance differs from the previous one.
        val timestamp: Long = System.currentTimeMillis(),
        val payload: String?
    ) : CartScreenItem {
        override val id: String get() = type.name
        override val type = CartScreenItemType.SELECT_ALL_PRODUCTS

        override fun computeChangePayload(other: CartScreenItem): Any? = payload
    }

    data class Summary(val items: List<CartSummaryItem>, val payload: String? = null) : CartScreenItem {
        override val type = CartScreenItemType.SUMMARY
        /**
         * As in AvailableCampaigns, type must be initialized before this line reads it.
         */
        override val id: String = type.name

        override fun computeChangePayload(other: CartScreenItem): Any? = payload
    }

    /**
     * Default for rows that do not override it: no partial-change payload.
     */
    override fun computeChangePayload(other: CartScreenItem): Any? = null

    override fun isSameAs(other: CartScreenItem): Boolean {
        // Only ids are compared here; field changes are left to hasSameContentAs.
        return id == other.id
    }

    override fun hasSameContentAs(other: CartScreenItem): Boolean {
        // Uses generated data-class equality, which compares every constructor property, including
        // lists, the payload and the timestamp. For data objects, equality means being that single
        // instance.
        return this == other
    }
}
