/*
 * Creates a ServicesFragmentMembersInjector over the shared component for a non-null services
 * fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.service.presentation.services.ServicesFragment;

public final class ServicesFragmentInjectorFactory implements AndroidInjector.Factory<ServicesFragment> {
  public final AppComponentImpl component;

  public ServicesFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<ServicesFragment> create(ServicesFragment instance) {
    // A null fragment raises NullPointerException.
    Preconditions.checkNotNull(instance);
    return new ServicesFragmentMembersInjector(this.component);
  }
}
