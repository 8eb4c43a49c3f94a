/*
 * Injects the companies fragment with the component's view model factory and analytics manager,
 * plus a companies adapter built here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesAdapter;
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment;

public final class CompaniesFragmentMembersInjector implements AndroidInjector<CompaniesFragment> {
  public final AppComponentImpl component;

  public CompaniesFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(CompaniesFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapter receives its own new SwipeLayoutCloseHelper, so that helper instance is not
    // shared with adapters on other screens.
    instance.companiesAdapter = new CompaniesAdapter(new SwipeLayoutCloseHelper());
  }
}
