/*
 * Creates the injector for FindOrderByScanBarCodeFragment. Passing null makes create throw
 * NullPointerException. Otherwise every call returns a new
 * FindOrderByScanBarCodeFragmentMembersInjector holding this factory's component, and the fragment
 * is not retained.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.scanbarcode.presentation.order.FindOrderByScanBarCodeFragment;

public final class FindOrderByScanBarCodeInjectorFactory implements AndroidInjector.Factory<FindOrderByScanBarCodeFragment> {
  public final AppComponentImpl componentImpl;

  public FindOrderByScanBarCodeInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<FindOrderByScanBarCodeFragment> create(
      FindOrderByScanBarCodeFragment instance) {
    Objects.requireNonNull(instance);
    return new FindOrderByScanBarCodeFragmentMembersInjector(componentImpl);
  }
}
