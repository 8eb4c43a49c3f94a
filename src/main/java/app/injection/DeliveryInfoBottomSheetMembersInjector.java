/*
 * Fills a DeliveryInfoBottomSheetDialogFragment's view model factory and analytics manager. It
 * writes them as BaseBottomSheetDialogFragment fields, fetching each from the AppComponentImpl
 * providers on every inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.calculator.presentation.delivery.info.DeliveryInfoBottomSheetDialogFragment;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;

public final class DeliveryInfoBottomSheetMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public DeliveryInfoBottomSheetMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    // Anything other than a DeliveryInfoBottomSheetDialogFragment fails here with
    // ClassCastException.
    DeliveryInfoBottomSheetDialogFragment instance = (DeliveryInfoBottomSheetDialogFragment) fragment;
    ((BaseBottomSheetDialogFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    ((BaseBottomSheetDialogFragment) instance).analyticsManager = component.analyticsManagerProvider.get();
  }
}
