/*
 * Fills a MainActivity. The analytics manager, view-model factory and notification helper come
 * from the component's providers, and the bundle manager and price formatter are created on each
 * inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.wiring.DispatchersHolder;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity;
import app.theme.DefaultThemeProvider;

public final class MainActivityMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public MainActivityMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    MainActivity injectInstance = (MainActivity) instance;
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    // This is built here rather than taken from the component, so each activity instance gets its
    // own DispatchersHolder and DefaultThemeProvider.
    injectInstance.bundleManager = new DispatchersHolder(new DefaultThemeProvider());
    injectInstance.priceFormatter = new PriceFormatter();
    injectInstance.notificationHelper = component.notificationHelperProvider.get();
  }
}
