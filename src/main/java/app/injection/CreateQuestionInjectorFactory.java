/*
 * Provides the injector for a CreateQuestionFragment. create rejects null with
 * NullPointerException, then returns a new CreateQuestionMembersInjector holding this factory's
 * component, without keeping the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.catalog.presentation.createquestion.CreateQuestionFragment;

public final class CreateQuestionInjectorFactory implements AndroidInjector.Factory<CreateQuestionFragment> {
  public final AppComponentImpl componentImpl;

  public CreateQuestionInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<CreateQuestionFragment> create(CreateQuestionFragment instance) {
    Objects.requireNonNull(instance);
    return new CreateQuestionMembersInjector(componentImpl);
  }
}
