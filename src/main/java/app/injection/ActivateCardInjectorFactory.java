/*
 * Builds the members injector for an ActivateCardFragment. create throws NullPointerException for
 * a null fragment, then returns a new ActivateCardMembersInjector bound to the same component. The
 * fragment itself is only checked, not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.loyalty.presentation.activate.ActivateCardFragment;

public final class ActivateCardInjectorFactory implements AndroidInjector.Factory<ActivateCardFragment> {
  public final AppComponentImpl componentImpl;

  public ActivateCardInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<ActivateCardFragment> create(ActivateCardFragment instance) {
    Objects.requireNonNull(instance);
    return new ActivateCardMembersInjector(componentImpl);
  }
}
