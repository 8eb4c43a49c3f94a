package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import diffutil.ItemCallbackSingletons_Companion_Companion_InstanceFactory;
import ru.cynetro.petrovich.navigation.presentation.FenvaLinFragment;
import ru.cynetro.petrovich.navigation.presentation.content.warehouse.WarehouseAdapter;
import warehouseitems.WarehouseItemsDelegate;

/**
 * The items delegate is created once in the constructor and reused for every fragment this
 * injector handles. A new WarehouseAdapter wraps it on each inject.
 */
public final class FenvaLinFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public final WarehouseItemsDelegate itemsDelegate;

    public FenvaLinFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
        ItemCallbackSingletons_Companion_Companion_InstanceFactory itemCallbackFactory = ItemCallbackSingletons_Companion_Companion_InstanceFactory.InstanceHolder.INSTANCE;
        // The holder instance is shared, and 5 is passed to the delegate unchanged.
        this.itemsDelegate = new WarehouseItemsDelegate(itemCallbackFactory, 5);
    }

    @Override
    public final void inject(Object obj) {
        FenvaLinFragment fenvaLinFragment = (FenvaLinFragment) obj;
        fenvaLinFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        fenvaLinFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        fenvaLinFragment.warehouseAdapter = new WarehouseAdapter(new DiffUtilItemCallbackFactory(), this.itemsDelegate);
    }
}
