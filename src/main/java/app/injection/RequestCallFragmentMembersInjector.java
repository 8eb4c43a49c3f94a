/*
 * Fills a RequestCallFragment with its view model factory, analytics manager and validation error
 * helper. All three come from AppComponentImpl providers on every inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.chat.presentation.requestcall.RequestCallFragment;

public final class RequestCallFragmentMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public RequestCallFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    // A non-RequestCallFragment argument fails here, before any of the three fields is set.
    RequestCallFragment instance = (RequestCallFragment) fragment;
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
  }
}
