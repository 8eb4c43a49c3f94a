/*
 * Injects a cart info dialog with only the base bottom-sheet fields: a view-model factory and an
 * analytics manager from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.info.CartInfoDialog;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;

public final class CartInfoDialogMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public CartInfoDialogMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Held as the base type because only its fields are set; the cast to the dialog class
        // still rejects other objects.
        BaseBottomSheetDialogFragment mRFragment = (CartInfoDialog) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
