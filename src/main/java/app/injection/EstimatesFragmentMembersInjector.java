/*
 * Injects the estimates list fragment with the provider-backed view model factory and analytics
 * manager, then builds its paging adapter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.commonui.managers.TextHelper;
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesFragment;
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesPagingAdapter;

public final class EstimatesFragmentMembersInjector implements AndroidInjector<EstimatesFragment> {
  public final AppComponentImpl component;

  public EstimatesFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(EstimatesFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The paging adapter gets a new callback factory, date formatters, a price formatter and a
    // text helper bound to the app context; none of these are reused across inject calls.
    instance.estimatesAdapter = new EstimatesPagingAdapter(new DiffUtilItemCallbackFactory(), new DateFormatters(), new PriceFormatter(), new TextHelper(component.getAppContext()));
  }
}
