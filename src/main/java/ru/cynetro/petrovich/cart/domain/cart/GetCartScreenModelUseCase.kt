/*
 * Supplies the standard cart screen by reusing the shared cart-loading use case and plugging in
 * CartScreenModel as its screen builder. Every dependency goes straight to
 * BaseGetCartScreenModelUseCase, which loads the cart, details, discounts and loyalty data. It
 * then calls buildScreenModel with the results.
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.cart.totals.SmallCart
import app.di2.SettingsMapUseCase
import app.loyalty.cart.CartLoyaltyCard
import app.orders.data.LoanInfo
import app.profile.CompanyInput
import app.settings.model.Term
import cartsummary.CartSummary
import ru.cynetro.petrovich.cart.domain.GetPaymentActionsAmountUseCase
import ru.cynetro.petrovich.cart.domain.GetProductsDetailsUseCase
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import app.di.factory2.CartRepository
import app.usecases2.PinCodeLengthUseCase

/**
 * Adds no state of its own; all constructor arguments are forwarded in the same order to the base
 * class.
 */
class GetCartScreenModelUseCase(
    cartUseCase: GetCartUseCase,
    cachedCartUseCase: GetCachedCartUseCase,
    cartRepository: CartRepository,
    paymentActionsAmountUseCase: GetPaymentActionsAmountUseCase,
    productsDetailsUseCase: GetProductsDetailsUseCase,
    specialTermAndServiceUseCase: SettingsMapUseCase,
    renbeVexUseCase: GetRenbeVexUseCase,
    cartLoyaltyUseCase: GetCartLoyaltyUseCase,
    couponApplicableStateUseCase: GetCouponApplicableStateUseCase,
    cardConfirmSmsCodeLengthUseCase: PinCodeLengthUseCase
) : BaseGetCartScreenModelUseCase(
    cartUseCase,
    cachedCartUseCase,
    cartRepository,
    paymentActionsAmountUseCase,
    productsDetailsUseCase,
    specialTermAndServiceUseCase,
    renbeVexUseCase,
    cartLoyaltyUseCase,
    couponApplicableStateUseCase,
    cardConfirmSmsCodeLengthUseCase
) {
    /**
     * Passes each argument through unchanged and adds the inherited defaultPinLength as the pin
     * code length. The caller then runs the returned builder.
     */
    override fun buildScreenModel(
        params: Params,
        cart: SmallCart,
        productsDetails: Map<String, ProductDetails>,
        appliedPromo: CompanyInput?,
        discounts: CartSummary,
        terms: Map<String, Term>,
        loyalty: LoanInfo?,
        company: CartLoyaltyCard?,
        loyaltyAvailable: Boolean,
        showCheckboxes: Boolean,
        excludeDiscounts: Boolean
    ): CartScreenModelBuilder = CartScreenModel(
        params,
        cart,
        productsDetails,
        appliedPromo,
        discounts,
        terms,
        loyalty,
        company,
        loyaltyAvailable,
        showCheckboxes,
        excludeDiscounts,
        defaultPinLength
    )
}
