/*
 * Builds the pickup-checkout cart screen on top of the state inherited from
 * CartScreenModelBuilder. createCartSource splits the cart products that have details into absent
 * ones, whose guid is in the init model's missing list, and available ones. It appends a header
 * and rows for each non-empty group to items, records product guids, then runs the inherited
 * campaign, loyalty, coupon and summary steps in that order. The delivery slot uses the latest
 * delivery date seen.
 */
package app.di3

import analytics.CartAnalyticInfo
import app.cart.totals.SmallCart
import cartsummary.CartSummary
import app.loyalty.cart.CartLoyaltyCard
import app.cart.navigation.CartScreenModel
import app.orders.data.LoanInfo
import app.profile.CompanyInput
import app.profile.DeliverySlot
import app.cart.screen.CartScreenItem
import ru.cynetro.petrovich.cart.domain.cart.BaseGetCartScreenModelUseCase
import ru.cynetro.petrovich.cart.domain.cart.CartScreenModelBuilder
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutPickupCartInitModel
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility
import app.settings.model.Term

class CheckoutPickupCartScreenModel(
    params: BaseGetCartScreenModelUseCase.Params,
    val cart: SmallCart,
    val productsDetails: Map<String, ProductDetails>,
    val deliveryInfo: CompanyInput?,
    discounts: CartSummary,
    terms: Map<String, Term>,
    loanInfo: LoanInfo?,
    loyaltyCard: CartLoyaltyCard?,
    isLoyaltyCardSaved: Boolean,
    clubInfoLoyaltyDetailPointsLimit: Int,
    val cartInitModel: CheckoutPickupCartInitModel,
) : CartScreenModelBuilder(params, discounts, terms, loanInfo, loyaltyCard, isLoyaltyCardSaved, clubInfoLoyaltyDetailPointsLimit) {

    /**
     * Always false and passed as isLoading, so the built model never reports itself as loading.
     */
    val isRfCheckout: Boolean = false

    /**
     * Computed once at construction and matched against each cart product's productGuid to mark
     * that product absent.
     */
    val missingProductCodes = cartInitModel.missingProductList.map { it.productGuid }

    override fun createCartSource(): CartScreenModel {
        val availableProducts: MutableList<Pair<SmallCartProduct, ProductDetails>> = mutableListOf()
        val absentProducts: MutableList<Pair<SmallCartProduct, ProductDetails>> = mutableListOf()

        val products = cart.products

        // A product with no entry in productsDetails joins neither group and gets no row, though
        // its guid is still recorded below.
        products.forEach { cartProduct ->
            productsDetails[cartProduct.productGuid]?.let { details ->
                if (missingProductCodes.contains(cartProduct.productGuid)) {
                    absentProducts.add(cartProduct to details)
                } else {
                    availableProducts.add(cartProduct to details)
                }
            }
        }

        // The absent header, which names the pickup subdivision, is added only when some product
        // is missing and always comes before the absent rows.
        if (absentProducts.isNotEmpty()) {
            items.add(
                CartScreenItem.CheckoutAbsentHeader(
                    subdivisionName = cartInitModel.subdivisionName,
                    subdivisionAddress = cartInitModel.subdivisionAddress,
                )
            )
            absentProducts.forEach { (product, details) ->
                items.add(
                    CartScreenItem.CheckoutProductAbsent(
                        product,
                        details,
                    )
                )
            }
        }

        if (availableProducts.isNotEmpty()) {
            val deliveryDate = deliveryDate(availableProducts)
            // Keeps the later of the inherited date and this group's date. A null date takes
            // deliveryDate, a null deliveryDate leaves a set date unchanged, and a date one day
            // before deliveryDate becomes deliveryDate.
            date = date.let { initial ->
                when {
                    initial == null -> deliveryDate
                    deliveryDate?.isAfter(initial) == true -> deliveryDate
                    else -> initial
                }
            }
            // The header shows this group's own deliveryDate, not the merged date.
            items.add(
                CartScreenItem.AvailableHeader(
                    availableType = ProductAccessibility.NOW,
                    supplyDate = deliveryDate,
                )
            )
            availableProducts.forEach { (product, details) ->
                val terms = matchingTerms(details)
                items.add(
                    CartScreenItem.ProductAvailable(
                        product,
                        details,
                        terms,
                        null,
                        null,
                    )
                )
            }
        }

        // uniqueSkus receives every cart product's guid, including absent ones and ones without
        // details, while uniqueIds receives only the selected ones.
        products.forEach {
            uniqueSkus.add(it.productGuid)
            if (it.isSelected) {
                uniqueIds.add(it.productGuid)
            }
        }

        val absentSmallProducts: List<SmallCartProduct> = absentProducts.map { it.first }

        // The inherited products field holds just the absent products, the same list returned as
        // absentProducts.
        this.products = absentSmallProducts

        // These run after all product rows, so their items follow both product groups.
        addCampaignItems()
        addLoyaltyItems()
        addCouponItems()
        addSummaryItems()

        // The slot pairs the totals' minimum and level with the merged date.
        return CartScreenModel(
            items = items,
            cartSummaryInfo = discounts.totals.let {
                DeliverySlot(
                    it.minimum,
                    date,
                    it.level,
                )
            },
            absentProducts = absentSmallProducts,
            selectedProductsGuids = uniqueIds,
            allAvailableProductsGuids = uniqueSkus,
            renbeVexState = deliveryInfo,
            isAvailableOrdering = discounts.isExpress,
            orderingMessage = discounts.orderingMessage,
            cartCardLoyaltyState = loyaltyState,
            cartLoyaltyScreenModel = loyaltyDetail,
            cartAnalyticInfo = CartAnalyticInfo.CHECKOUT_PICKUP,
            isLoading = isRfCheckout,
        )
    }

    /**
     * A banner is built only in the CARD state. INIT, ADD_BUTTON and INPUT_CARD give none.
     */
    override fun createLoyaltyBanner(): CartScreenItem? {
        return when (loyaltyState) {
            CartCardLoyaltyState.INIT,
            CartCardLoyaltyState.ADD_BUTTON,
            CartCardLoyaltyState.INPUT_CARD,
            -> null
            CartCardLoyaltyState.CARD -> buildLoyaltyItem()
        }
    }

}
