/*
 * Builds the screen model for the pickup checkout cart, and limits both the freshly loaded cart
 * and the cached cart to products whose productGuid is in allowedProductCodes. All dependencies go
 * to the base class, which drives loading and then calls buildScreenModel. Callers must assign
 * cartInitModel and allowedProductCodes before any load runs.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.cart.totals.SmallCart
import app.di.factory2.CartRepository
import app.di2.SettingsMapUseCase
import app.di3.CheckoutPickupCartScreenModel
import app.loyalty.cart.CartLoyaltyCard
import app.orders.data.LoanInfo
import app.profile.CompanyInput
import app.usecases2.PinCodeLengthUseCase
import cartsummary.CartSummary
import ru.cynetro.petrovich.cart.domain.GetPaymentActionsAmountUseCase
import ru.cynetro.petrovich.cart.domain.GetProductsDetailsUseCase
import ru.cynetro.petrovich.cart.domain.cart.BaseGetCartScreenModelUseCase
import ru.cynetro.petrovich.cart.domain.cart.CartScreenModelBuilder
import ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetCartLoyaltyUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetCouponApplicableStateUseCase
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails as CartProductDetails
import app.settings.model.Term as SpecialTermAndService
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutPickupCartInitModel
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase
import validation3.NoParams

class GetCheckoutCartScreenModelUseCase(
    getCartUseCase: GetCartUseCase,
    getCachedCartUseCase: GetCachedCartUseCase,
    cartRepository: CartRepository,
    getPaymentActionsAmountUseCase: GetPaymentActionsAmountUseCase,
    getProductsDetailsUseCase: GetProductsDetailsUseCase,
    getSpecialTermAndServiceUseCase: SettingsMapUseCase,
    renbeVexUseCase: GetRenbeVexUseCase,
    getCartLoyaltyUseCase: GetCartLoyaltyUseCase,
    getCouponApplicableStateUseCase: GetCouponApplicableStateUseCase,
    getCardConfirmSmsCodeLengthUseCase: PinCodeLengthUseCase
) : BaseGetCartScreenModelUseCase(
    getCartUseCase, getCachedCartUseCase, cartRepository,
    getPaymentActionsAmountUseCase, getProductsDetailsUseCase,
    getSpecialTermAndServiceUseCase,
    renbeVexUseCase, getCartLoyaltyUseCase, getCouponApplicableStateUseCase, getCardConfirmSmsCodeLengthUseCase
) {

    /**
     * Passed into every built screen model, so it must be assigned before buildScreenModel runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cartInitModel: CheckoutPickupCartInitModel
    /**
     * Kept as a property because the constructor parameter is only forwarded to the base class and
     * is not otherwise reachable in getCachedCartLoadingModel.
     */
    private val cachedCartUseCase = getCachedCartUseCase
    /**
     * Matched against productGuid. While it holds its empty default, both loading paths drop every
     * product.
     */
    var allowedProductCodes: Set<String> = setOf()

    override fun buildScreenModel(
        params: Params,
        cart: SmallCart,
        productsDetails: Map<String, CartProductDetails>,
        company: CompanyInput?,
        discounts: CartSummary,
        terms: Map<String, SpecialTermAndService>,
        loanInfo: LoanInfo?,
        loyalty: CartLoyaltyCard?,
        isUpdateCart: Boolean,
        isUpdateLoyalty: Boolean,
        isCartCardLoyalty: Boolean,
    ): CartScreenModelBuilder {
        // The SMS code length comes from defaultPinLength and does not depend on any argument of
        // this call.
        val confirmSmsCode = defaultPinLength
        return CheckoutPickupCartScreenModel(
            params, cart, productsDetails, company, discounts,
            terms, loanInfo, loyalty, isUpdateCart, confirmSmsCode, cartInitModel
        )
    }

    override suspend fun getCachedCartLoadingModel(selectedCarts: LinkedHashSet<String>, exclude: LinkedHashSet<String>) =
        cachedCartUseCase.execute(NoParams)
            .let {
                // A product is kept only if it is not excluded and is allowed, and it is marked
                // selected only when its guid is in selectedCarts. For example, with allowed
                // {A,B}, exclude {B} and selected {A}, cached products A, B and C become just A,
                // selected.
                val products = it.products.filter { sp ->
                    !exclude.contains(sp.productGuid) && allowedProductCodes.contains(sp.productGuid)
                }.map { sp ->
                    SmallCartProduct.copyWithSelected(sp, selectedCarts.contains(sp.productGuid))
                }
                // Only the product list is replaced; every other cart field keeps its cached
                // value.
                it.copy(products = products)
            }

    override suspend fun loadCart(params: Params) =
        super.loadCart(params).let {
            // The loaded cart is only narrowed to allowed codes, with no exclusion or selection
            // change.
            val products = it.products.filter { sp ->
                allowedProductCodes.contains(sp.productGuid)
            }
            it.copy(products = products)
        }
}
