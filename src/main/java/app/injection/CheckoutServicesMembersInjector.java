/*
 * Fills a CheckoutServicesFragment. The view-model factory and analytics manager come from the
 * component, and the services adapter receives a provider of lifting-limit adapters. That provider
 * is built once, in the constructor, so every fragment injected through one injector instance
 * shares it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.cart.presentation.checkout.services.CheckoutServicesFragment;
import ru.cynetro.petrovich.cart.presentation.checkout.services.content.CheckoutServiceAdapter;
import app.cart.checkout.CheckoutLiftingProductAdapter;
import checkout.liftinglimit.CheckoutLiftingLimitAdapter;
import javax.inject.Provider;

public final class CheckoutServicesMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;
  public final Provider<CheckoutLiftingLimitAdapter> sharedProvider;

  public CheckoutServicesMembersInjector(AppComponentImpl component) {
    this.component = component;
    // Built once here and handed to every services adapter this injector creates: each lifting row
    // gets a new limits adapter, each limit a new products adapter.
    DiffUtilItemCallbackFactory diffCallbackFactory = new DiffUtilItemCallbackFactory();
    // Each get call invokes diffCallbackFactory.create() once, so every product adapter receives
    // its own item callback.
    Provider<CheckoutLiftingProductAdapter> productAdapters = () -> new CheckoutLiftingProductAdapter(diffCallbackFactory.create());
    // Each get call builds a new CheckoutLiftingLimitAdapter, but all of them share the captured
    // diffCallbackFactory and productAdapters provider.
    sharedProvider = () -> new CheckoutLiftingLimitAdapter(diffCallbackFactory, productAdapters);
  }

  @Override
  public void inject(Object instance) {
    CheckoutServicesFragment injectInstance = (CheckoutServicesFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // The services adapter gets a separate DiffUtilItemCallbackFactory, not the one captured by
    // sharedProvider.
    injectInstance.serviceAdapter = new CheckoutServiceAdapter(new DiffUtilItemCallbackFactory(), sharedProvider, new PriceFormatter());
  }
}
