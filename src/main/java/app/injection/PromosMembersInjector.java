package app.injection;

import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.promo.PromoHelper;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.promos.presentation.promos.PromosAdapter;
import ru.cynetro.petrovich.promos.presentation.promos.PromosFragment;

public final class PromosMembersInjector implements AndroidInjector<PromosFragment> {
  public final AppComponentImpl component;

  public PromosMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(PromosFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapter gets a new PromoHelper with its own DateFormatters, so promo date formatting
    // is never shared with other screens or fragment instances.
    instance.promosAdapter = new PromosAdapter(new DiffUtilItemCallbackFactory(), new PromoHelper(new DateFormatters()));
  }
}
