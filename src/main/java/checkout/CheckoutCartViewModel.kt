/*
 * Adapts the shared cart screen logic in BaseCartViewModel to the checkout cart by supplying its
 * dependencies. Most constructor parameters override base properties directly, while four base
 * properties are exposed through getters that forward to private fields. Dialog requests go
 * through CheckoutCartInDestinations and outgoing navigation through CheckoutCartOutDestinations,
 * so replacing either changes where the cart screen navigates. cartStorage is not kept as a
 * property and is only handed to the base constructor.
 */
package checkout

import app.cart.CartStorage
import app.cart.router.CartDialogFactory
import app.cart.navigation.CartNavigationSource
import app.resources.ResourceProvider
import session2.SessionStorage
import ru.cynetro.petrovich.cart.domain.ChangeProductsSelectionUseCase
import ru.cynetro.petrovich.cart.domain.cart.AddLoyaltyCardInCartUseCase
import ru.cynetro.petrovich.cart.domain.cart.CartCheckCouponUseCase
import ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutCartScreenModelUseCase
import ru.cynetro.petrovich.cart.presentation.cart.base.BaseCartViewModel
import ru.cynetro.petrovich.cartcore.domain.RemoveProductsFromCartUseCase
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager

class CheckoutCartViewModel(
    override val getCartScreenModelUseCase: GetCheckoutCartScreenModelUseCase,
    override val connectivityRepository: ConnectivityRepository,
    override val changeProductsSelectionUseCase: ChangeProductsSelectionUseCase,
    override val removeProductsFromCartUseCase: RemoveProductsFromCartUseCase,
    private val addLoyaltyCardInCartUseCase: AddLoyaltyCardInCartUseCase,
    override val sendPincodeUseCase: SendPincodeUseCase,
    override val checkPincodeUseCase: CheckPincodeUseCase,
    override val timestampHelper: TimestampHelper,
    private val resourcesRepository: ResourceProvider,
    override val cartCheckCouponUseCase: CartCheckCouponUseCase,
    private val inDestinations: CheckoutCartInDestinations,
    private val outDestinations: CheckoutCartOutDestinations,
    private val authorizedManager: SessionStorage,
    cartStorage: CartStorage,
    override val analyticsManager: AnalyticsManager
) : BaseCartViewModel(cartStorage) {

    /**
     * Each read returns the injected instance, which the base sees only through the
     * CartDialogFactory interface.
     */
    override val cartDataSource: CartDialogFactory
        get() = inDestinations
    /**
     * The base sees outDestinations only as a CartNavigationSource, so any implementation of
     * CheckoutCartOutDestinations fits here.
     */
    override val cartEventSource: CartNavigationSource
        get() = outDestinations
    /**
     * The base calls this promoRepository, but it is the ResourceProvider passed in as
     * resourcesRepository.
     */
    override val promoRepository: ResourceProvider
        get() = resourcesRepository

    override val addLoyaltyCardUseCase: AddLoyaltyCardInCartUseCase
        get() = addLoyaltyCardInCartUseCase
}
