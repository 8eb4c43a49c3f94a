/*
 * Collects a coordinator layout root with a recycler view, a StateViewFlipper and a toolbar, all
 * supplied through the constructor. It has the same shape as the button variant, with the flipper
 * in the button's place. Its parameters run root, list, flipper, toolbar, and callers must pass
 * them in that order.
 */
package app.binding3;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorFlipperBinding implements ViewBinding {

    @NonNull
    public final StateViewFlipper flipper;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    public CoordinatorFlipperBinding(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull StateViewFlipper stateViewFlipper,
            @NonNull MaterialToolbar materialToolbar
    ) {
        this.rootView = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.flipper = stateViewFlipper;
        this.toolbar = materialToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
