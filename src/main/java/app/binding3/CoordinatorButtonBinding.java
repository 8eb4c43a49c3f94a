/*
 * Collects a coordinator layout root with a button, a recycler view and a material toolbar for one
 * screen. Everything arrives through the constructor, whose parameter order (root, button, list,
 * toolbar) differs from the field order, so callers must follow the parameters. getRoot returns
 * the stored coordinator layout typed as such.
 */
package app.binding3;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorButtonBinding implements ViewBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    public CoordinatorButtonBinding(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull MaterialButton materialButton,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar materialToolbar
    ) {
        this.rootView = coordinatorLayout;
        this.button = materialButton;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
