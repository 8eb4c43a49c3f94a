/*
 * Builds the cart screen's item list and wraps it, with delivery, selection and analytics data,
 * into the navigation-level cart model. createCartSource appends blocks to the inherited items
 * list in a fixed order: company, campaigns, select-all checkbox, then product groups by
 * accessibility. The base builder's campaign, loyalty, coupon and summary blocks come next. While
 * grouping, it also fills productItems, uniqueSkus and uniqueIds and updates the shared date
 * field. That date ends up in the DeliverySlot. createLoyaltyBanner picks the loyalty block from
 * the inherited loyaltyState.
 */
package ru.cynetro.petrovich.cart.domain.cart

import analytics.CartAnalyticInfo
import app.cart.models.CartProductWrapper
import app.cart.totals.SmallCart
import app.profile.CompanyInput
import app.profile.DeliverySlot
import app.cart.screen.CartScreenItem
import app.cart.navigation.CartScreenModel as Cart
import cartsummary.CartSummary
import app.orders.data.LoanInfo
import app.loyalty.cart.CartLoyaltyCard
import app.settings.model.Term
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

/**
 * Only cart, productsDetails, appliedPromo, company, showCheckboxes and excludeDiscounts stay on
 * this class; the other arguments go to CartScreenModelBuilder.
 */
internal class CartScreenModel(
    params: BaseGetCartScreenModelUseCase.Params,
    cart: SmallCart,
    productsDetails: Map<String, ProductDetails>,
    appliedPromo: CompanyInput?,
    discounts: CartSummary,
    terms: Map<String, Term>,
    loyalty: LoanInfo?,
    company: CartLoyaltyCard?,
    loyaltyAvailable: Boolean,
    private val showCheckboxes: Boolean,
    private val excludeDiscounts: Boolean,
    pinCodeLength: Int
) : CartScreenModelBuilder(params, discounts, terms, loyalty, company, loyaltyAvailable, pinCodeLength) {
    private val cart: SmallCart = cart
    private val productsDetails: Map<String, ProductDetails> = productsDetails
    private val appliedPromo: CompanyInput? = appliedPromo
    /**
     * company is also handed to the base builder; here it only sets the "has company card" flag in
     * the analytics info.
     */
    private val company: CartLoyaltyCard? = company

    /**
     * Filled in cart order, not group order, and read only for analytics; each call to
     * createCartSource appends to it again.
     */
    private val productItems: MutableList<CartProductWrapper> = mutableListOf()

    override fun createCartSource(): Cart {
        with(items) {
            // Company
            appliedPromo?.let {
                add(CartScreenItem.CompanyBlock(it))
            }

            // Campaigns
            if (discounts.availableCampaigns.isNotEmpty()) {
                add(CartScreenItem.AvailableCampaigns(discounts.availableCampaigns))
            }

            // Pairs keep each cart line next to its catalog details so the group loops below need
            // no second lookup.
            val availableProductsNow = mutableListOf<Pair<SmallCartProduct, ProductDetails>>()
            val availableProductsLater = mutableListOf<Pair<SmallCartProduct, ProductDetails>>()
            val onlySelfDelivery = mutableListOf<Pair<SmallCartProduct, ProductDetails>>()
            val absentProducts = mutableListOf<Pair<SmallCartProduct, ProductDetails>>()

            // Products
            cart.products.forEach { product ->
                val details = productsDetails[product.productGuid] ?: return@forEach
                val remains = details.remains ?: return@forEach
                when (val accessibility = remains.accessibility) {
                    ProductAccessibility.NOW -> availableProductsNow.add(product to details)
                    ProductAccessibility.LATER -> availableProductsLater.add(product to details)
                    ProductAccessibility.ONLY_SELF_DELIVERY -> onlySelfDelivery.add(product to details)
                    ProductAccessibility.ABSENT -> absentProducts.add(product to details)
                }
                productItems.add(CartProductWrapper(product, details, remains.accessibility))
            }

            // A null payload tells the checkbox and product items that selection changes send no
            // update request.
            val changeSelectionRequestKey = if (showCheckboxes) "cart_update_checkboxes" else null

            // Common checkbox
            if (cart.products.isNotEmpty()) {
                // Uses every cart line, including those skipped above, so one unselected skipped
                // line leaves the checkbox cleared.
                val isAllProductsSelected = cart.products.all { it.isSelected }
                add(CartScreenItem.SelectedAllProducts(isAllProductsSelected, payload = changeSelectionRequestKey))
            }

            // Local helper shared by the NOW and LATER groups; only these two groups take part in
            // the date update.
            fun addProductGroup(accessibility: ProductAccessibility, products: MutableList<Pair<SmallCartProduct, ProductDetails>>) {
                if (products.isNotEmpty()) {
                    val nearestDeliveryDate = deliveryDate(products)
                    // Keeps the latest group date seen so far; for example, NOW giving the 5th and
                    // LATER giving the 8th leaves date at the 8th. A null group date never
                    // replaces a set one.
                    this@CartScreenModel.date.let {
                        when {
                            it == null -> this@CartScreenModel.date = nearestDeliveryDate
                            nearestDeliveryDate?.isAfter(it) == true -> this@CartScreenModel.date = nearestDeliveryDate
                        }
                    }

                    add(CartScreenItem.AvailableHeader(accessibility, nearestDeliveryDate))
                    products.forEach { (product, details) ->
                        val availableCount = details.remains?.delivery?.list?.firstOrNull { it.total != null }?.total
                        add(CartScreenItem.ProductAvailable(product, details, matchingTerms(details), availableCount, changeSelectionRequestKey))
                    }
                }
            }

            // 1. Available products
            addProductGroup(ProductAccessibility.NOW, availableProductsNow)

            // 2. Products for later
            addProductGroup(ProductAccessibility.LATER, availableProductsLater)

            // Self-delivery lines get no header date and a fixed -1.0 count instead of a looked-up
            // quantity.
            if (onlySelfDelivery.isNotEmpty()) {
                add(CartScreenItem.AvailableHeader(ProductAccessibility.ONLY_SELF_DELIVERY, null))
                onlySelfDelivery.forEach { (product, details) ->
                    add(CartScreenItem.ProductAvailable(product, details, matchingTerms(details), -1.0, changeSelectionRequestKey))
                }
            }

            if (absentProducts.isNotEmpty()) {
                // 3. Absent products
                add(CartScreenItem.AbsentHeader)
                absentProducts.forEach { (product, details) ->
                    add(CartScreenItem.ProductAbsent(product, details))
                }
            }

            cart.products.forEach {
                uniqueSkus.add(it.productGuid)
                if (it.isSelected) {
                    uniqueIds.add(it.productGuid)
                }
            }

            // Only absent products go into the model's products list, in cart order.
            products = absentProducts.map { it.first }
        }

        // These inherited steps run after the product blocks, so their items follow the products
        // in the list.
        addCampaignItems()
        addLoyaltyItems()
        addCouponItems()
        addSummaryItems()

        // date here holds the value settled by the product groups, or whatever the base builder
        // held if no NOW or LATER group existed.
        val deliverySlot = discounts.totals.let {
            DeliverySlot(it.minimum, date, it.level)
        }

        return Cart(
            items,
            deliverySlot,
            products,
            uniqueIds,
            uniqueSkus,
            appliedPromo,
            discounts.isExpress,
            discounts.orderingMessage,
            loyaltyState,
            loyaltyDetail,
            if (excludeDiscounts) CartAnalyticInfo.EMPTY else CartAnalyticInfo(
                productItems,
                params.coupons,
                discounts.appliedCampaigns,
                company != null,
                discounts.totals.discounts.orderDiscount,
                discounts.totals.minimum
            ),
            excludeDiscounts
        )
    }

    /**
     * INIT and ADD_BUTTON both show the add-card button; only CARD builds a full card item.
     */
    override fun createLoyaltyBanner(): CartScreenItem? = when (loyaltyState) {
        CartCardLoyaltyState.INIT, CartCardLoyaltyState.ADD_BUTTON -> CartScreenItem.LoyaltyButton.Card
        CartCardLoyaltyState.INPUT_CARD -> CartScreenItem.LoyaltyCardInput
        CartCardLoyaltyState.CARD -> buildLoyaltyItem()
    }
}
