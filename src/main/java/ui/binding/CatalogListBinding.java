/*
 * Holds the views of a list screen: a toolbar, a search view, a RecyclerView, a swipe-to-refresh
 * layout and a StateViewFlipper, under a ConstraintLayout root. It performs no lookup; the
 * constructor stores the references it is handed, and getRoot returns the public root field.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import androidx.viewbinding.ViewBinding;

public final class CatalogListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CatalogSearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each reference is stored unchanged and none is checked against root's children, so keeping the
   * views consistent is up to the caller.
   */
  public CatalogListBinding(@NonNull ConstraintLayout root,
      @NonNull CatalogSearchView searchView, @NonNull RecyclerView recyclerView,
      @NonNull StateViewFlipper stateFlipper, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.stateFlipper = stateFlipper;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
