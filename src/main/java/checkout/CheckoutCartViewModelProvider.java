/*
 * Builds a CheckoutCartViewModel on demand from fifteen dependencies, each held as a ValueProvider
 * field. The constructor receives fourteen of them from its caller and takes the remaining one,
 * the in-destinations provider, from the shared CheckoutStateProvider instance. Every get call
 * asks each provider for its value and passes the results to a new view model, so the object
 * returned depends on what the providers hand back at that moment.
 */
package checkout;

import app.cart.CartStorage;
import cartcore.RemoveProductsFromCartUseCaseFactory;
import cartusecases.AddLoyaltyCardInCartUseCaseFactory;
import cartusecases.CartCheckCouponUseCaseFactory;
import cartusecases.ChangeProductsSelectionUseCaseFactory;
import component.ComponentProvider;
import app.di.DependencyFactory;
import app.estimate.api.ObjectFactory;
import loyalty.CheckPincodeUseCaseFactory;
import providers.ValueProvider;
import app.resources.ResourceProvider;
import ru.cynetro.petrovich.cart.domain.ChangeProductsSelectionUseCase;
import ru.cynetro.petrovich.cart.domain.cart.AddLoyaltyCardInCartUseCase;
import ru.cynetro.petrovich.cart.domain.cart.CartCheckCouponUseCase;
import ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutCartScreenModelUseCase;
import ru.cynetro.petrovich.cartcore.domain.RemoveProductsFromCartUseCase;
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository;
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper;
import ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase;
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import session2.SessionStorage;

public final class CheckoutCartViewModelProvider implements ObjectFactory {
    public final ValueProvider<GetCheckoutCartScreenModelUseCase> checkoutCartScreenModelProvider;
    public final ValueProvider<ConnectivityRepository> connectivityRepositoryProvider;
    public final ValueProvider<ChangeProductsSelectionUseCase> changeProductsSelectionProvider;
    public final ValueProvider<RemoveProductsFromCartUseCase> removeProductsFromCartProvider;
    public final ValueProvider<AddLoyaltyCardInCartUseCase> addLoyaltyCardInCartProvider;
    public final ValueProvider<SendPincodeUseCase> sendPincodeProvider;
    public final ValueProvider<CheckPincodeUseCase> checkPincodeProvider;
    public final ValueProvider<TimestampHelper> timestampHelperProvider;
    public final ValueProvider<ResourceProvider> resourceProviderProvider;
    public final ValueProvider<CartCheckCouponUseCase> cartCheckCouponProvider;
    /**
     * Not a constructor parameter; always set to CheckoutStateProvider's shared instance.
     */
    public final ValueProvider<CheckoutCartInDestinations> cartStateProvider;
    public final ValueProvider<CheckoutCartOutDestinations> cartViewStateProvider;
    public final ValueProvider<SessionStorage> loyaltyProvider;
    public final ValueProvider<CartStorage> sharedDependencyProvider;
    public final ValueProvider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Parameters are declared as factory and component types but stored in ValueProvider fields,
     * so each argument's type must be assignable to the matching field type for this to compile.
     * Their order matches the field order except that the in-destinations slot is skipped, and the
     * out-destinations argument is named cartViewStateOutDestinations.
     */
    public CheckoutCartViewModelProvider(DependencyFactory checkoutCartScreenModelProvider, DependencyFactory connectivityRepositoryProvider, ChangeProductsSelectionUseCaseFactory changeProductsSelectionProvider, RemoveProductsFromCartUseCaseFactory removeProductsFromCartProvider, AddLoyaltyCardInCartUseCaseFactory addLoyaltyCardInCartProvider, ComponentProvider sendPincodeProvider, CheckPincodeUseCaseFactory checkPincodeProvider, DependencyFactory timestampHelperProvider, ComponentProvider resourceProviderProvider, CartCheckCouponUseCaseFactory cartCheckCouponProvider,
                                          DependencyFactory cartViewStateOutDestinations, ComponentProvider loyaltyProvider, DependencyFactory sharedDependencyProvider, DependencyFactory analyticsManager) {
        this.checkoutCartScreenModelProvider = checkoutCartScreenModelProvider;
        this.connectivityRepositoryProvider = connectivityRepositoryProvider;
        this.changeProductsSelectionProvider = changeProductsSelectionProvider;
        this.removeProductsFromCartProvider = removeProductsFromCartProvider;
        this.addLoyaltyCardInCartProvider = addLoyaltyCardInCartProvider;
        this.sendPincodeProvider = sendPincodeProvider;
        this.checkPincodeProvider = checkPincodeProvider;
        this.timestampHelperProvider = timestampHelperProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.cartCheckCouponProvider = cartCheckCouponProvider;
        // CheckoutStateProvider.get returns a new CheckoutCartInDestinations each time it is
        // called, so every view model built here gets its own instance.
        this.cartStateProvider = CheckoutStateProvider.InstanceHolder.INSTANCE;
        this.sharedDependencyProvider = sharedDependencyProvider;
        // Assignments here do not follow field order; since each is a plain field store, order has
        // no effect.
        this.cartViewStateProvider = cartViewStateOutDestinations;
        this.loyaltyProvider = loyaltyProvider;
        this.analyticsManagerProvider = analyticsManager;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so providers are queried in this order, and
        // an exception from one get stops construction before later providers are asked.
        return new CheckoutCartViewModel(
                checkoutCartScreenModelProvider.get(),
                connectivityRepositoryProvider.get(),
                changeProductsSelectionProvider.get(),
                removeProductsFromCartProvider.get(),
                addLoyaltyCardInCartProvider.get(),
                sendPincodeProvider.get(),
                checkPincodeProvider.get(),
                timestampHelperProvider.get(),
                resourceProviderProvider.get(),
                cartCheckCouponProvider.get(),
                cartStateProvider.get(),
                cartViewStateProvider.get(),
                loyaltyProvider.get(),
                sharedDependencyProvider.get(),
                analyticsManagerProvider.get()
        );
    }
}
