/*
 * Confirms the instance is a refund order dialog, then returns a RefundOrderMembersInjector that
 * holds the same app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.order.refund.RefundOrderDialog;

public final class RefundOrderSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public RefundOrderSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((RefundOrderDialog) obj).getClass();
        return new RefundOrderMembersInjector(component);
    }
}
