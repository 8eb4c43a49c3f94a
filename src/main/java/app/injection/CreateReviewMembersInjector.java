/*
 * Fills a CreateReviewFragment's view model factory and analytics manager by calling the
 * component's providers during inject. This injector builds no objects of its own.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.createreview.CreateReviewFragment;

public final class CreateReviewMembersInjector implements AndroidInjector<CreateReviewFragment> {
  public final AppComponentImpl component;

  public CreateReviewMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(CreateReviewFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
  }
}
