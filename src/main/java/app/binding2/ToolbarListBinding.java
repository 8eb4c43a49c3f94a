/*
 * Groups a MaterialToolbar, a MaterialButton, a RecyclerView and a StateViewFlipper under a
 * CoordinatorLayout that getRoot returns.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView list;

    /**
     * Held alongside the list; the binding itself does not link the flipper to any other view.
     */
    @NonNull
    public final StateViewFlipper flipper;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Every parameter has a distinct type, so arguments out of order are rejected at compile time.
     */
    public ToolbarListBinding(@NonNull CoordinatorLayout root, @NonNull MaterialButton button,
            @NonNull RecyclerView list, @NonNull StateViewFlipper flipper,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.button = button;
        this.list = list;
        this.flipper = flipper;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
