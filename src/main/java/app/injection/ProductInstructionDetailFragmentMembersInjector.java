/*
 * Fills a ProductInstructionDetailFragment's view model factory and analytics manager. It writes
 * them as BaseFragment fields, taking each from the AppComponentImpl providers on every inject
 * call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.instructions.detail.ProductInstructionDetailFragment;
import ru.cynetro.petrovich.catalog.presentation.instructions.detail.ProductInstructionDetailAdapter;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;

public final class ProductInstructionDetailFragmentMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public ProductInstructionDetailFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    // Anything other than a ProductInstructionDetailFragment fails here with ClassCastException,
    // before any field is written.
    ProductInstructionDetailFragment instance = (ProductInstructionDetailFragment) fragment;
    ((BaseFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    ((BaseFragment) instance).analyticsManager = component.analyticsManagerProvider.get();
    // created but not assigned to any field
    new ProductInstructionDetailAdapter();
  }
}
