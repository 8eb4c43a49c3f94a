/*
 * Turns an add-to-estimate dialog fragment into an AndroidInjector for it. The fragment is only
 * checked; the injector returned holds just the shared component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateDialogFragment;

public final class AddToEstimateDialogSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public AddToEstimateDialogSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((AddToEstimateDialogFragment) obj).getClass();
        return new AddToEstimateDialogMembersInjector(component);
    }
}
