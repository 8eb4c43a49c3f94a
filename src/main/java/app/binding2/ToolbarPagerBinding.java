/*
 * Holds a MaterialToolbar, a RecyclerView, a TextView label and a StateViewFlipper under a
 * CoordinatorLayout that is the public root field and the getRoot result.
 */
package app.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class ToolbarPagerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final StateViewFlipper flipper;

    /**
     * Parameter order differs from ToolbarListBinding: list comes second and flipper last, though
     * distinct types keep a mix-up from compiling.
     */
    public ToolbarPagerBinding(@NonNull CoordinatorLayout root, @NonNull RecyclerView list,
            @NonNull TextView label, @NonNull MaterialToolbar toolbar,
            @NonNull StateViewFlipper flipper) {
        this.root = root;
        this.list = list;
        this.label = label;
        this.toolbar = toolbar;
        this.flipper = flipper;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
