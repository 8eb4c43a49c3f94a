/*
 * Gives the refund order dialog its view-model factory, analytics manager and validation-errors
 * helper. All three are drawn from the app component's providers; nothing is built locally, unlike
 * injectors that create adapters per call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.order.refund.RefundOrderDialog;

public final class RefundOrderMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public RefundOrderMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        RefundOrderDialog mRFragment = (RefundOrderDialog) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        mRFragment.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
