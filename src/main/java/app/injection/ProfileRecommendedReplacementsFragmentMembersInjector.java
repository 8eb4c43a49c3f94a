package app.injection;

import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import tordetec.TordeTecController;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.RatingBinder;
import ru.cynetro.petrovich.catalogcore.presentation.ProductsListAdapter;
import ru.cynetro.petrovich.profile.presentation.recommendedreplacements.ProfileRecommendedReplacementsFragment;

/**
 * Injects the recommended-replacements list, which has one product adapter with a deep dependency
 * chain.
 */
public final class ProfileRecommendedReplacementsFragmentMembersInjector implements AndroidInjector<ProfileRecommendedReplacementsFragment> {
  public final AppComponentImpl component;

  public ProfileRecommendedReplacementsFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(ProfileRecommendedReplacementsFragment instance) {
    instance.viewModelFactory = component.viewModelFactory.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapter gets two separate PriceFormatter instances: one inside ProductPriceFormatter and
    // one passed directly. Each call also runs AppComponentImpl.createComponent for the date label
    // formatter.
    instance.productsAdapter = new ProductsListAdapter(component.productActionsProvider.get(), new ProductPriceFormatter(new PriceFormatter(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(component)), component.decimalFormatterProvider.get(), component.getAppContext()), new RatingBinder(), new TordeTecController(component.estimateManagerProvider.get()), new DiffUtilItemCallbackFactory(), new PriceFormatter());
  }
}
