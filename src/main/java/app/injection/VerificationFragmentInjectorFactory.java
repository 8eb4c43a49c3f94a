/*
 * Returns a VerificationFragmentInjector bound to this factory's AppComponentImpl. The fragment
 * handed to create is validated, not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.verification.presentation.verification.VerificationFragment;

public final class VerificationFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public VerificationFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // The cast rejects other types, and requireNonNull rejects null.
    Objects.requireNonNull((VerificationFragment) fragment);
    return new VerificationFragmentInjector(component);
  }
}
