/*
 * Fills the quantity dialog's view model factory, analytics manager and validation error helper
 * from the providers of the component passed in, writing the fields directly into the dialog.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.changequantity.CatalogChangeProductQuantityDialogFragment;

/**
 * Sets the catalog quantity dialog's dependencies from the component's providers.
 */
public final class CatalogChangeProductQuantityDialogFragmentInjector
    implements AndroidInjector<CatalogChangeProductQuantityDialogFragment> {
  public final AppComponentImpl component;

  public CatalogChangeProductQuantityDialogFragmentInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(CatalogChangeProductQuantityDialogFragment instance) {
    // Each injection asks the providers afresh, so whether the dialog shares these objects with
    // other screens depends on how the component scopes each provider.
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
  }
}
