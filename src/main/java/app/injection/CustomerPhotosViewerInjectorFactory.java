/*
 * Returns injectors for CustomerPhotosViewerFragment. create throws NullPointerException if the
 * fragment is null. Otherwise each call builds a new CustomerPhotosViewerFragmentMembersInjector
 * around this factory's component and keeps no fragment reference.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.customerphotosviewer.CustomerPhotosViewerFragment;

public final class CustomerPhotosViewerInjectorFactory implements AndroidInjector.Factory<CustomerPhotosViewerFragment> {
  public final AppComponentImpl componentImpl;

  public CustomerPhotosViewerInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<CustomerPhotosViewerFragment> create(CustomerPhotosViewerFragment instance) {
    Objects.requireNonNull(instance);
    return new CustomerPhotosViewerFragmentMembersInjector(componentImpl);
  }
}
