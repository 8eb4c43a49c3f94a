/*
 * Injects the profile's recommended replacements fragment with its view model factory, analytics
 * manager and a product list adapter assembled on each call. The adapter takes the component's
 * cart storage and a product price formatter whose date label formatter uses
 * AppComponentImpl.getResourceProvider. It also gets the single RatingBinder.INSTANCE, a
 * controller over the estimate product cache and a new callback factory.
 */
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

public final class ProfileRecommendedReplacementsFragmentMembersInjector implements AndroidInjector<ProfileRecommendedReplacementsFragment> {
  public final AppComponentImpl component;

  public ProfileRecommendedReplacementsFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(ProfileRecommendedReplacementsFragment instance) {
    // Both of these values are read from the component's providers when inject runs.
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapter gets two separate PriceFormatter instances: one inside ProductPriceFormatter and
    // one passed directly.
    instance.productsAdapter = new ProductsListAdapter(component.cartStorageProvider.get(), new ProductPriceFormatter(new PriceFormatter(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.getResourceProvider(component)), component.decimalFormatterProvider.get(), component.getAppContext()), RatingBinder.INSTANCE, new TordeTecController(component.estimateProductCacheProvider.get()), new DiffUtilItemCallbackFactory(), new PriceFormatter());
  }
}
