/*
 * Assembles the cart screen as an ordered list of `CartScreenItem`s from the cart summary, request
 * params, loyalty card, terms and loan info. Subclasses implement `createCartSource` and
 * `createLoyaltyBanner`, and call the protected add methods. Each add method appends to the shared
 * `items` list, so the order of calls sets the order of sections on screen. `addLoyaltyItems`
 * resolves `loyaltyState`, builds the banner, then copies `maxDiscount` into `loyaltyDetail`. For
 * club cards, `buildLoyaltyItem` sets `maxDiscount` as a side effect. The companion helpers
 * compute point-accrual rows and a delivery date from selected products.
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.cart.navigation.CartScreenModel
import app.cart.screen.CartScreenItem
import cartsummary.CartPointsAccruing
import cartsummary.CartSummary
import java.time.LocalDate
import app.orders.data.LoanInfo
import app.loyalty.cart.CartLoyaltyCard
import app.numeric.approxEquals
import app.numeric.epochToLocalDate
import app.numeric.floatOrZero
import app.profile.CartCouponState
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartClubCardLoyaltyState
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import app.settings.model.Term

abstract class CartScreenModelBuilder(
    val params: BaseGetCartScreenModelUseCase.Params,
    val discounts: CartSummary,
    val terms: Map<String, @JvmSuppressWildcards Term>,
    val bonusInfo: LoanInfo?,
    val loyalty: CartLoyaltyCard?,
    val loyaltyAvailable: Boolean,
    val pointsLimit: Int,
) {

    /**
     * The output being built. Sections appear in the order the add methods are called, and nothing
     * here clears the list, so each add method should run once per build.
     */
    protected val items = arrayListOf<CartScreenItem>()
    /**
     * Linked sets keep first-insertion order and silently ignore repeated values.
     */
    protected val uniqueIds = linkedSetOf<String>()
    protected val uniqueSkus = linkedSetOf<String>()
    protected var date: LocalDate? = null
    protected var products: List<SmallCartProduct> = emptyList()
    /**
     * Stays null until `buildLoyaltyItem` handles a club card. It is null again when the summary
     * has no spending range.
     */
    protected var maxDiscount: Float? = null
    /**
     * Starts from the params. `addLoyaltyItems` replaces it only while it is still INIT.
     */
    protected var loyaltyState: CartCardLoyaltyState = params.cartCardLoyaltyState
    /**
     * Never changed in place; `addLoyaltyItems` swaps it for an updated copy.
     */
    protected var loyaltyDetail = params.cartLoyaltyScreenModel
    abstract fun createCartSource(): CartScreenModel

    /**
     * Called from `addLoyaltyItems` after `loyaltyState` is resolved but before `loyaltyDetail` is
     * refreshed. A null result adds no banner.
     */
    protected abstract fun createLoyaltyBanner(): CartScreenItem?

    protected fun addCampaignItems() {
        // The header is added only when there is at least one campaign, followed by one item per
        // campaign.
        if (discounts.appliedCampaigns.isNotEmpty()) {
            items.add(CartScreenItem.CampaignsHeader)
            discounts.appliedCampaigns.forEach { campaign ->
                items.add(CartScreenItem.AppliedCampaign(campaign))
            }
        }
    }

    protected fun addCouponItems() {
        // Coupons show only for a read-only summary with loyalty available. Each coupon is
        // followed by exactly one trailing control.
        if (discounts.isReadOnly && loyaltyAvailable) {
            params.coupons.forEach { coupon ->
                items.add(CartScreenItem.Coupon(coupon))
            }
            items.add(
                when (params.cartCouponState) {
                    // With no coupon state the user gets a button; with a phone-number state the
                    // user gets an input field instead.
                    CartCouponState.None -> CartScreenItem.LoyaltyButton.Coupon
                    is CartCouponState.PhoneNumberState -> CartScreenItem.CouponInput
                }
            )
        }
    }

    protected fun addLoyaltyItems() {
        // Only FIZ users with a locked summary get any loyalty items or detail updates.
        if (params.userType == UserType.FIZ && discounts.isLocked) {
            // Only the INIT state is resolved. No card gives ADD_BUTTON, and a CLUB or UB card
            // gives CARD. Any other card type leaves INIT unchanged.
            if (loyaltyState == CartCardLoyaltyState.INIT) {
                if (loyalty == null) {
                    loyaltyState = CartCardLoyaltyState.ADD_BUTTON
                } else {
                    when(loyalty.loyalty?.type) {
                        LoyaltyType.CLUB, LoyaltyType.UB -> loyaltyState = CartCardLoyaltyState.CARD
                        else -> Unit
                    }
                }
            }
            // The banner is built from the previous loyalty detail and may update maxDiscount
            val loyaltyBanner = createLoyaltyBanner()
            if (loyaltyBanner != null) {
                items.add(loyaltyBanner)
            }
            // Must run after the banner is built, so that the spending points stored here are the
            // `maxDiscount` value just clamped for this cart.
            loyaltyDetail = loyaltyDetail.copy(
                cartCardLoyaltyClubNumber = loyalty?.card?.number,
                currentClubLoyaltySpendingPoints = maxDiscount,
                currentLoyaltyType = loyalty?.loyalty?.type,
                pinLength = pointsLimit
            )
        }
    }

    protected fun addSummaryItems() {
        val userType = params.userType
        // One Summary item with these rows in order: totals, an optional grouped discount, an
        // optional markup, the minimum total, and an optional loan.
        items +=
            CartScreenItem.Summary(
                buildList {
                    this +=
                        CartSummaryItem.BaseItem.Total(discounts.totals.level, discounts.totals.maximum, discounts.totals.current)
                    // Five discount sources. The filter drops zero and negative values, so the
                    // group lists only real discounts.
                    val discountsList =
                        listOf(
                            CartDiscountFieldItem(R.string.discounts_vendor, discounts.totals.discounts.vendorDiscount),
                            CartDiscountFieldItem(
                                R.string.discounts_total,
                                discounts.totals.discounts.bigPurchaseDiscount
                            ),
                            CartDiscountFieldItem(
                                R.string.discounts_personal,
                                discounts.totals.discounts.personalDiscount
                            ),
                            CartDiscountFieldItem(
                                R.string.discounts_promotion,
                                discounts.totals.discounts.sliders.first
                            ),
                            CartDiscountFieldItem(
                                R.string.my_discount,
                                discounts.totals.discounts.sliders.second
                            ),
                        )
                            .filter { it.value > 0.0 }
                    if (discountsList.isNotEmpty()) {
                        val discountsHeaderDialogType =
                            if (userType == UserType.FIZ) {
                                CartDiscountDialogType.DISCOUNTS_FIZ
                            } else {
                                CartDiscountDialogType.DISCOUNTS_UR
                            }
                        // A single discount uses its own title. Several use the generic title,
                        // e.g. vendor 150 and personal 50 give `discounts_total` with totals 200.
                        val discountsHeaderTitle =
                            if (discountsList.size == 1) {
                                discountsList.first().titleRes
                            } else {
                                R.string.discounts_total
                            }
                        val discountsTotalValue = discountsList.sumOf { it.value }
                        this +=
                            CartSummaryItem.BaseItem.Discount(
                                titleRes = discountsHeaderTitle,
                                items = discountsList,
                                discountType = discountsHeaderDialogType,
                                totals = discountsTotalValue
                            )
                    }
                    // The same slider value is shown as "my discount" when positive and as a
                    // markup when negative, so at most one of the two rows appears. A value of
                    // zero shows neither.
                    val markupValue = discounts.totals.discounts.sliders.second
                    if (markupValue < 0) {
                        this +=
                            CartSummaryItem.BaseItem.Markup(totals = markupValue)
                    }
                    this += CartSummaryItem.Total(discounts.totals.minimum)
                    // The loan row needs the loan to be available and an amount that is not
                    // approximately zero.
                    if (bonusInfo?.isLoanAvailable == true && !bonusInfo.loanAmount.approxEquals(0.0)) {
                        this += CartSummaryItem.Loan(bonusInfo.loanAmount)
                    }
                }
            )
    }

    companion object {
        /**
         * Builds accrual rows in a fixed order, keeping only those with a positive value.
         */
        fun discountItems(accruing: CartPointsAccruing): ArrayList<CartDiscountFieldItem> {
            return arrayListOf<CartDiscountFieldItem>().apply {
                this += listOf(
                    CartDiscountFieldItem(R.string.cart_summary_points_order_title_with_percent, accruing.order),
                    CartDiscountFieldItem(R.string.cart_summary_points_vendor_title_with_percent, accruing.vendor),
                    CartDiscountFieldItem(R.string.cart_summary_points_big_purchase_title, accruing.bigPurchase),
                    CartDiscountFieldItem(R.string.cart_summary_points_personal_title_with_percent, accruing.personal),
                    CartDiscountFieldItem(
                        R.string.cart_summary_points_markup_title,
                        accruing.markup
                    ),
                ).filter { it.value > 0.0 }
            }
        }

        /**
         * For each selected product, takes the first supply date among its delivery entries. Among
         * those dates it keeps the one from the last such product in list order. Example: A
         * selected with dates [d1, d2], B unselected, C selected with d3 gives d3. No dates at all
         * gives null.
         */
        fun deliveryDate(list: List<Pair<SmallCartProduct, ProductDetails>>): LocalDate? =
            list.filter { it.first.isSelected }
                .mapNotNull { item ->
                    item.second.remains?.delivery?.list.orEmpty().mapNotNull { d -> d.supplyDate }
                        .firstOrNull()
                }
                .lastOrNull()
                ?.epochToLocalDate()
    }

    /**
     * Keys and names are compared after removing underscores and lowercasing, and either may
     * contain the other. Example: key "free_delivery" matches service "FreeDelivery".
     */
    protected fun matchingTerms(productDetails: ProductDetails): List<Term> =
        terms.filter { term ->
            val name = term.key.replace("_", "").lowercase()
            productDetails.specialTerms.any { t ->
                val t1 = t.name.replace("_", "").lowercase()
                name.contains(t1) || t1.contains(name)
            } || productDetails.services.any {
                val t1 = it.replace("_", "").lowercase()
                name.contains(t1) || t1.contains(name)
            }
        }
            .values
            .toList()

    /**
     * Returns null when there is no card, no loyalty type, or a type other than UB or CLUB. UB
     * shows only accrual rows; CLUB also resolves spending and a state.
     */
    protected fun buildLoyaltyItem(): CartScreenItem? {
        val card = loyalty ?: return null
        val type = card.loyalty?.type ?: return null
        return when (type) {
            LoyaltyType.UB -> {
                CartScreenItem.LoyaltyCardUb(
                    card = card.card,
                    points = discountItems(discounts.points.accruing),
                    totalPoints = discounts.points.accruing.total,
                )
            }
            LoyaltyType.CLUB -> {
                // The previously chosen spending points, with null read as 0.
                val discountsTotalValue = loyaltyDetail.currentClubLoyaltySpendingPoints.floatOrZero().toDouble()
                val spending = discounts.points.spending
                // Keep the chosen spending points inside the allowed range
                maxDiscount = if (spending == null) {
                    null
                } else if (discountsTotalValue.approxEquals(0.0)) {
                    val min = spending.min
                    val current = spending.current
                    val max = spending.max
                    if (min <= current && current <= max) {
                        current
                    } else if (current < min) {
                        min
                    } else {
                        if (current > max) {
                            max
                        } else {
                            min
                        }
                    }
                } else if (discountsTotalValue < spending.min) {
                    spending.min
                } else if (discountsTotalValue > spending.max) {
                    spending.max
                } else {
                    discountsTotalValue.toFloat()
                }
                // The first matching case wins. Eligibility is checked first, then bonus
                // availability combined with pickup. With neither a bonus nor pickup, points use
                // is unavailable.
                val loyaltySpendBonusesStatus = when {
                        !discounts.isEligible && !discounts.isFreeDelivery -> CartClubCardLoyaltyState.POINTS_USE_UNAVAILABLE
                        !discounts.isEligible -> CartClubCardLoyaltyState.NEED_PIN_CODE_STATE
                        discounts.isBonusAvailable && discounts.isPickup -> CartClubCardLoyaltyState.ACCRUE_AND_SPEND_POINTS_STATE
                        !discounts.isBonusAvailable && discounts.isPickup -> CartClubCardLoyaltyState.ACCRUE_POINTS_STATE
                        discounts.isBonusAvailable && !discounts.isPickup -> CartClubCardLoyaltyState.SPEND_POINTS_STATE
                        else -> CartClubCardLoyaltyState.POINTS_USE_UNAVAILABLE
                    }

                // May be null when the card has no club bonus data.
                val points = card.club?.bonus?.points
                CartScreenItem.LoyaltyCardClub(
                    clubCardState = loyaltySpendBonusesStatus,
                    card = card.card,
                    clubBonuses = points,
                    spending = spending,
                    slider = discounts.totals.slider,
                    pinLength = pointsLimit,
                    points = discountItems(discounts.points.accruing),
                    totalPoints = discounts.points.accruing.total
                )
            }
            else -> null
        }
    }
}
