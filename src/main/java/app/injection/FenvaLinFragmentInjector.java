/*
 * Injects a FenvaLinFragment with the component's view model factory and analytics manager, plus a
 * new WarehouseAdapter on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.navigation.presentation.FenvaLinFragment;
import ru.cynetro.petrovich.navigation.presentation.content.warehouse.WarehouseAdapter;
import providers.ProductAdapterProvider;

public final class FenvaLinFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    /**
     * Made once in the constructor and passed to every WarehouseAdapter this injector builds, so
     * adapters from repeated inject calls share it.
     */
    public final ProductAdapterProvider itemsDelegate;

    public FenvaLinFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
        this.itemsDelegate = new ProductAdapterProvider();
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for any other type.
        FenvaLinFragment fenvaLinFragment = (FenvaLinFragment) obj;
        fenvaLinFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        fenvaLinFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        fenvaLinFragment.warehouseAdapter = new WarehouseAdapter(new DiffUtilItemCallbackFactory(), this.itemsDelegate);
    }
}
