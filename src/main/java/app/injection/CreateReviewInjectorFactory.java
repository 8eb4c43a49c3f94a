/*
 * Creates the injector for CreateReviewFragment. A null fragment throws NullPointerException, and
 * any other call returns a new CreateReviewMembersInjector bound to the stored component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.createreview.CreateReviewFragment;

public final class CreateReviewInjectorFactory implements AndroidInjector.Factory<CreateReviewFragment> {
  public final AppComponentImpl componentImpl;

  public CreateReviewInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<CreateReviewFragment> create(CreateReviewFragment instance) {
    Objects.requireNonNull(instance);
    return new CreateReviewMembersInjector(componentImpl);
  }
}
