/*
 * Creates a RequestCallFragmentMembersInjector sharing this factory's AppComponentImpl. The
 * fragment given to create is only validated.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.chat.presentation.requestcall.RequestCallFragment;

public final class RequestCallFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public RequestCallFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // Wrong types throw ClassCastException, and null throws NullPointerException.
    Objects.requireNonNull((RequestCallFragment) fragment);
    return new RequestCallFragmentMembersInjector(component);
  }
}
