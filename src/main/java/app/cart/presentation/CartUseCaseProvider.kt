/*
 * Supplies one of two cart screen-model use cases through the Provider interface, picking the type
 * by caseIndex. The ten Lazy fields hold its dependencies, and each one is resolved with get()
 * only inside get() here, then passed in the same order to whichever constructor is chosen. Every
 * call to get() constructs a new use case object.
 */
package app.cart.presentation

import app.di.lazy.Lazy
import app.di.provider.Provider
import app.di.provider.Provider2
import app.di.factory2.CartRepository
import app.di.factory2.RepositoryProvider
import app.cart.terms.GetSpecialTermAndServiceUseCase
import app.di5.DomainProvider
import app.checkout.CheckoutCartProvider
import app.usecases2.PinCodeLengthUseCase
import ru.cynetro.petrovich.cart.domain.GetPaymentActionsAmountUseCase
import ru.cynetro.petrovich.cart.domain.GetProductsDetailsUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetRenbeVexUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetCartLoyaltyUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetCouponApplicableStateUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetCartScreenModelUseCase
import ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutCartScreenModelUseCase
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase

/**
 * caseIndex is fixed at construction, so a given instance always yields the same use case type.
 */
class CartUseCaseProvider (
    cartUseCaseProvider: DomainProvider, cachedCartProvider: CheckoutCartProvider,
    cartRepositoryProvider: RepositoryProvider, paymentActionsProvider: Provider2,
    productsDetailsProvider: Provider2, specialTermProvider: Provider2,
    companyUseCaseProvider: Provider2, loyaltyUseCaseProvider: Provider2,
    couponStateProvider: Provider2, smsCodeLengthProvider: Provider2,
    val caseIndex: Int) : Provider {

    /**
     * The constructor parameters are stored as Lazy values without calling get() on them, so
     * building this provider does not itself obtain any dependency.
     */
    val cartUseCaseProvider: Lazy<GetCartUseCase> = cartUseCaseProvider
    val cachedCartProvider: Lazy<GetCachedCartUseCase> = cachedCartProvider
    val cartRepositoryProvider: Lazy<CartRepository> = cartRepositoryProvider
    val paymentActionsProvider: Lazy<GetPaymentActionsAmountUseCase> = paymentActionsProvider
    val productsDetailsProvider: Lazy<GetProductsDetailsUseCase> = productsDetailsProvider
    val specialTermProvider: Lazy<GetSpecialTermAndServiceUseCase> = specialTermProvider
    val companyUseCaseProvider: Lazy<GetRenbeVexUseCase> = companyUseCaseProvider
    val loyaltyUseCaseProvider: Lazy<GetCartLoyaltyUseCase> = loyaltyUseCaseProvider
    val couponStateProvider: Lazy<GetCouponApplicableStateUseCase> = couponStateProvider
    val smsCodeLengthProvider: Lazy<PinCodeLengthUseCase> = smsCodeLengthProvider

    /**
     * Returns Any because the two possible results have different types; callers must cast to the
     * one matching caseIndex.
     */
    override fun get(): Any {
        // Only 0 selects the cart screen model; any other value, for example 1 or -1, falls
        // through to the checkout variant.
        return if(caseIndex == 0)
            // Both constructors receive the same ten arguments in identical order, so adding a
            // dependency means changing both branches.
            GetCartScreenModelUseCase(
                cartUseCaseProvider.get(),
                cachedCartProvider.get(), cartRepositoryProvider.get(), paymentActionsProvider.get(), productsDetailsProvider.get(), specialTermProvider.get(), companyUseCaseProvider.get(), loyaltyUseCaseProvider.get(), couponStateProvider.get(), smsCodeLengthProvider.get())
        else GetCheckoutCartScreenModelUseCase(
            cartUseCaseProvider.get(),
            cachedCartProvider.get(), cartRepositoryProvider.get(), paymentActionsProvider.get(), productsDetailsProvider.get(), specialTermProvider.get(), companyUseCaseProvider.get(), loyaltyUseCaseProvider.get(), couponStateProvider.get(), smsCodeLengthProvider.get())
    }
}
