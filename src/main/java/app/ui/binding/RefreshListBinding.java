/*
 * Holds a list screen with pull-to-refresh: a CoordinatorLayout root, a toolbar, a
 * SwipeRefreshLayout, a RecyclerView, a state flipper, an empty view and a button. The root is
 * private and reached only via getRoot. The other views are public final fields, set once in the
 * constructor.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final StateViewFlipper stateFlipper;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The flipper comes before the refresh layout here, the reverse of the field order. The
     * constructor stores each reference unchanged and validates nothing itself.
     */
    public RefreshListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton button,
            @NonNull EmptyView emptyView,
            @NonNull RecyclerView recycler,
            @NonNull StateViewFlipper stateFlipper,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.button = button;
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.stateFlipper = stateFlipper;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
