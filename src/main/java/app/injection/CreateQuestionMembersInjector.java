/*
 * Gives a CreateQuestionFragment its view model factory and analytics manager, each fetched from
 * the component's provider at the moment inject runs. No other fields are touched.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.createquestion.CreateQuestionFragment;

public final class CreateQuestionMembersInjector implements AndroidInjector<CreateQuestionFragment> {
  public final AppComponentImpl component;

  public CreateQuestionMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(CreateQuestionFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
  }
}
