/*
 * Holder for a layout rooted at a StateViewFlipper that contains an empty view, a RecyclerView, a
 * sort-and-filters bar, a StateViewFlipper and a SwipeRefreshLayout. It has no bind or inflate, so
 * callers must pass the already-found views to the constructor.
 */
package binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

public final class CatalogListBinding implements ViewBinding {
    @NonNull
    private final StateViewFlipper rootView;


    // the root view is not stored
    public CatalogListBinding(
            final @NonNull StateViewFlipper rView,
            final @NonNull EmptyView empView,
            final @NonNull RecyclerView recyclerV,
            final @NonNull SortAndFiltersFixedView sortFilter,
            final @NonNull StateViewFlipper stateFlip,
            final @NonNull SwipeRefreshLayout swipe) {
        // rView becomes getRoot's result, while stateFlip is stored apart in stateFlipper even
        // though both share the StateViewFlipper type.
        this.rootView = rView;
        this.emptyView = empView;
        this.recyclerView = recyclerV;
        this.sortAndFilters = sortFilter;
        this.stateFlipper = stateFlip;
        this.refreshLayout = swipe;
    }

    /**
     * These fields are set only in the constructor, so each child is read directly from the
     * binding.
     */
    public final @NonNull EmptyView emptyView;
    public final @NonNull RecyclerView recyclerView;
    public final @NonNull SortAndFiltersFixedView sortAndFilters;
    public final @NonNull StateViewFlipper stateFlipper;
    public final @NonNull SwipeRefreshLayout refreshLayout;

    @Override
    @NonNull
    public StateViewFlipper getRoot() {
        return rootView;
    }
}
