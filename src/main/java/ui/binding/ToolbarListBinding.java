/*
 * Groups a CoordinatorLayout root with a button, a RecyclerView and a Material toolbar. All four
 * are passed to the constructor, and none is looked up here.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton button, @NonNull RecyclerView recycler,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
