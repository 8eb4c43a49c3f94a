/*
 * Injects a StartActivity. The analytics manager and view model factory come from component
 * providers, while the services availability helper and the start navigation destinations are
 * built locally from the application context.
 */
package app.injection;

import app.context2.ContextHolder;
import app.deeplink.DeepLinkResolver;
import app.deeplink.UrlParser;
import app.navigation4.SupportedUrlNavigationCommands;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.presentation.start.StartActivity;

public final class StartActivityMembersInjector implements AndroidInjector<StartActivity> {
  public final AppComponentImpl component;

  public StartActivityMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(StartActivity instance) {
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.servicesAvailabilityHelper = new ContextHolder(component.getAppContext());
    // The navigation commands get a new DeepLinkResolver wrapping a new UrlParser on every inject,
    // together with the component's application context.
    instance.startOutDestinations = new SupportedUrlNavigationCommands(component.getAppContext(), new DeepLinkResolver(new UrlParser()));
  }
}
