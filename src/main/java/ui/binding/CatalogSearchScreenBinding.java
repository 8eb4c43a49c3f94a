/*
 * Holds a search screen's views under a CoordinatorLayout root: toolbar, search view,
 * sort-and-filters bar, RecyclerView, refresh layout, StateViewFlipper and empty-state view. All
 * are stored as passed except topFiltersList, which the constructor finds itself rather than
 * receiving it. Because that lookup runs during construction, sortAndFiltersView must already
 * contain its inflated children when the binding is built.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView;
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.R;

public final class CatalogSearchScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CatalogSearchView searchView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SortAndFiltersFixedView sortAndFiltersView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final StateViewFlipper stateFlipper;

  /** The pinned bar's quick filters list, inside sortAndFiltersView. */
  @NonNull
  public final RecyclerView topFiltersList;

  /**
   * Call sites must keep this order, with recyclerView, refreshLayout and toolbar ahead of
   * searchView; there is deliberately no parameter for topFiltersList.
   */
  public CatalogSearchScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull CatalogSearchView searchView,
      @NonNull SortAndFiltersFixedView sortAndFiltersView, @NonNull StateViewFlipper stateFlipper,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.sortAndFiltersView = sortAndFiltersView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.stateFlipper = stateFlipper;
    // findViewById searches only sortAndFiltersView and its descendants, so a view with the same
    // ID elsewhere on the screen is not picked up.
    this.topFiltersList = sortAndFiltersView.findViewById(R.id.recyclerViewTopFilters);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
