/*
 * Holds a search screen's views under a CoordinatorLayout root: toolbar, search view, a fixed
 * sort-and-filters bar, a RecyclerView, a swipe-to-refresh layout, a StateViewFlipper and an
 * empty-state view. The constructor only stores the references, and getRoot returns root.
 * Parameter order differs from field order, so callers must follow the constructor signature, not
 * the field list.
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

public final class CatalogSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final CatalogSearchView searchView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SortAndFiltersFixedView sortAndFiltersView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * recyclerView, refreshLayout and toolbar come before searchView here, and emptyView is last;
   * the assignments below map each parameter to its field by name, so the differing order never
   * changes which field gets which view.
   */
  public CatalogSearchBinding(@NonNull CoordinatorLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull CatalogSearchView searchView,
      @NonNull SortAndFiltersFixedView sortAndFiltersView, @NonNull StateViewFlipper stateFlipper,
      @NonNull EmptyView emptyView) {
    this.root = root;
    this.searchView = searchView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.sortAndFiltersView = sortAndFiltersView;
    this.stateFlipper = stateFlipper;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }
}
