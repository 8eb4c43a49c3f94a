package app.injection;

import composite.CompositeSwitchingFactory;
import dagger.android.AndroidInjector;
import diffutil.DiffCallbackFactoryProvider;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.cart.presentation.checkout.services.CheckoutServicesFragment;
import ru.cynetro.petrovich.cart.presentation.checkout.services.content.CheckoutServiceAdapter;
import switching.SwitchingFactory;

/**
 * Unlike similar injectors here, this one holds state: sharedProvider lives as long as this
 * injector instance.
 */
public final class CheckoutServicesMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;
  public final CompositeSwitchingFactory sharedProvider;

  public CheckoutServicesMembersInjector(AppComponentImpl component) {
    this.component = component;
    // Built once here and handed to every services adapter this injector creates.
    DiffCallbackFactoryProvider diffCallbackFactoryProvider = DiffCallbackFactoryProvider.InstanceHolder.INSTANCE;
    // Both factories use the same DiffCallbackFactoryProvider, taken from InstanceHolder.INSTANCE.
    SwitchingFactory switchingFactory = new SwitchingFactory(diffCallbackFactoryProvider, 9);
    sharedProvider = new CompositeSwitchingFactory(diffCallbackFactoryProvider, switchingFactory, 5);
  }

  @Override
  public void inject(Object instance) {
    CheckoutServicesFragment injectInstance = (CheckoutServicesFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // Adapters from one injector share sharedProvider; each create call on the subcomponent
    // factory builds a new injector and thus a new sharedProvider.
    injectInstance.serviceAdapter = new CheckoutServiceAdapter(new DiffUtilItemCallbackFactory(), sharedProvider, new PriceFormatter());
  }
}
