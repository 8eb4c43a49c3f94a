/*
 * Wires an add-to-estimate dialog fragment with the component's view-model factory and analytics
 * manager. It also gives the fragment a new estimates-title adapter built on its own diff callback
 * factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateDialogFragment;
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.EstimatesTitlesAdapter;

public final class AddToEstimateDialogMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public AddToEstimateDialogMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        AddToEstimateDialogFragment mRFragment = (AddToEstimateDialogFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter is built on each inject() call, so each dialog instance gets its own and
        // none is shared through the component.
        mRFragment.estimatesAdapter = new EstimatesTitlesAdapter(new DiffUtilItemCallbackFactory());
    }
}
