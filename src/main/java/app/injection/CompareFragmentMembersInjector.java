/*
 * Injects the product comparison fragment. Provider-backed values come from the component,
 * adapters and formatters are built on each call, and createCompareHelper assembles the product
 * price formatter used both inside the top adapter and on its own.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.RatingBinder;
import ru.cynetro.petrovich.compare.presentation.details.CompareFragment;
import ru.cynetro.petrovich.compare.presentation.details.products.CompareProductAdapter;
import ru.cynetro.petrovich.compare.presentation.details.property.CompareAdapter;

public final class CompareFragmentMembersInjector implements AndroidInjector<CompareFragment> {
  public final AppComponentImpl component;

  public CompareFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(CompareFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // createCompareHelper runs here and again for productHelper, so the top adapter and the
    // fragment hold two distinct ProductPriceFormatter objects.
    instance.productTopAdapter = new CompareProductAdapter(new DiffUtilItemCallbackFactory(), createCompareHelper(), new PriceFormatter(), RatingBinder.INSTANCE);
    instance.compareAdapter = new CompareAdapter(new DiffUtilItemCallbackFactory());
    instance.productHelper = createCompareHelper();
    instance.priceFormatter = new PriceFormatter();
    // reviewsHelper and the top adapter both use the single RatingBinder.INSTANCE.
    instance.reviewsHelper = RatingBinder.INSTANCE;
    instance.screenSizeHelper = component.screenSizeHelperProvider.get();
  }

  /**
   * Builds the formatter from a new PriceFormatter, a date label formatter fed by
   * AppComponentImpl.createComponent, the component's decimal formatter and the app context; each
   * call makes new objects.
   */
  public final ProductPriceFormatter createCompareHelper() {
    return new ProductPriceFormatter(new PriceFormatter(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(component)), component.decimalFormatterProvider.get(), component.getAppContext());
  }
}
