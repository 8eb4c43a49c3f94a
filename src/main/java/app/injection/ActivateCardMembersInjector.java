/*
 * Sets an ActivateCardFragment's view model factory and analytics manager from component
 * providers. Each injected fragment also gets its own new PhoneParser, built here rather than
 * taken from the component.
 */
package app.injection;

import app.format.PhoneParser;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.loyalty.presentation.activate.ActivateCardFragment;

public final class ActivateCardMembersInjector implements AndroidInjector<ActivateCardFragment> {
  public final AppComponentImpl component;

  public ActivateCardMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(ActivateCardFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.phoneHelper = new PhoneParser();
  }
}
