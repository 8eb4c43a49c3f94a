/*
 * Builds a view model on each get() call, choosing between two by the int id fixed at
 * construction: 0 gives ProductPickupSharedViewModel and any other value gives OrdersViewModel.
 * Eight lazy providers supply the constructor arguments by position. Each value is cast to the
 * parameter type the chosen constructor expects, so what each provider must hold depends on the
 * id. A new view model is created on every call, while its arguments come from the Lazy instances.
 */
package app.di6;

import provision.LazyProvider;
import provision.Provider;

import dagger.Lazy;

import ordersusecase.GetPagedOrdersUseCase;
import ordersusecase.GetSettingsOrdersUseCase;
import ordersusecase.IsUpdateOrdersUseCase;
import app.intents.IntentFactory;
import app.location.LocationSource;
import app.pickup.nav.PickupIntentHolder;
import app.preferences2.PreferenceHolder;
import app.throttle.Throttle;
import catalog.usecase.ProfileUseCase;
import catalog.usecase.SortPickupSubdivisionsUseCase;
import orders.filter.OrderFilterFactory;
import orders.list.OrderItemProvider;
import orders.list.OrdersListEmpty;

import ru.cynetro.petrovich.catalog.domain.GetPickupSubdivisionsUseCase;
import ru.cynetro.petrovich.catalog.domain.SetProductPickupLocationPermissionShownUseCase;
import ru.cynetro.petrovich.catalog.presentation.product.pickup.ProductPickupSharedViewModel;
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersViewModel;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;

public final class ViewModelFactory implements Provider {
    // Selects which view model get() builds
    private final int factoryId;
    /**
     * Positional argument sources whose required types depend on factoryId; for example the first
     * must yield a GetPickupSubdivisionsUseCase when the id is 0 and a GetSettingsOrdersUseCase
     * for any other id.
     */
    private final Lazy eighthProvider;
    private final Lazy fifthProvider;
    private final Lazy firstProvider;
    private final Lazy fourthProvider;
    private final Lazy secondProvider;
    private final Lazy seventhProvider;
    private final Lazy sixthProvider;
    private final Lazy thirdProvider;

    /**
     * Nothing is checked here: a provider whose value does not fit its slot for the given id fails
     * only later, in get(), with a ClassCastException.
     */
    public ViewModelFactory(LazyProvider first, LazyProvider second, LazyProvider third, LazyProvider fourth, LazyProvider fifth, LazyProvider sixth, LazyProvider seventh, LazyProvider eighth, int id) {
        this.factoryId = id;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
        this.seventhProvider = seventh;
        this.eighthProvider = eighth;
    }

    @Override
    public Object get() {
        int id = this.factoryId;
        Lazy eighth = this.eighthProvider;
        Lazy seventh = this.seventhProvider;
        Lazy sixth = this.sixthProvider;
        Lazy fifth = this.fifthProvider;
        Lazy fourth = this.fourthProvider;
        Lazy third = this.thirdProvider;
        Lazy second = this.secondProvider;
        Lazy first = this.firstProvider;
        // Only 0 is tested, so ids such as 1, 7 or -1 all build OrdersViewModel.
        switch (id) {
            case 0:
                return new ProductPickupSharedViewModel((GetPickupSubdivisionsUseCase) first.get(), (PickupIntentHolder) second.get(), (SetProductPickupLocationPermissionShownUseCase) third.get(), (ProfileUseCase) fourth.get(), (SortPickupSubdivisionsUseCase) fifth.get(), (LocationSource) sixth.get(), (IntentFactory) seventh.get(), (AnalyticsManager) eighth.get());
            default:
                return new OrdersViewModel((GetSettingsOrdersUseCase) first.get(), (GetPagedOrdersUseCase) second.get(), (OrderItemProvider) third.get(), (OrdersListEmpty) fourth.get(), (OrderFilterFactory) fifth.get(), (PreferenceHolder) sixth.get(), (IsUpdateOrdersUseCase) seventh.get(), (Throttle) eighth.get());
        }
    }
}
