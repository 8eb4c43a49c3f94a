/*
 * Binds the favourites content layout's sort-and-filter bar, refresh layout, state flipper, list
 * and empty view. Its package-level find helper is reused by the other favourites bindings shown
 * here. find returns the view of an id under the root, or throws a NullPointerException naming
 * that id.
 */
package ru.cynetro.petrovich.fav.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import ru.cynetro.petrovich.fav.R;

/** View binding of layout/fragment_content_favorites.xml. */
public final class FragmentContentFavoritesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final SortAndFiltersFixedView sortAndFilters;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final StateViewFlipper stateFlipper;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final EmptyView emptyView;

  private FragmentContentFavoritesBinding(@NonNull LinearLayout rootView, @NonNull SortAndFiltersFixedView sortAndFilters,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull StateViewFlipper stateFlipper,
      @NonNull RecyclerView recyclerView, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.sortAndFilters = sortAndFilters;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.stateFlipper = stateFlipper;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFavoritesBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so the root cast runs first. Then, if several
    // views are absent, the first in this order, from sortAndFilters onward, is the one reported.
    // Each find's type comes from the matching constructor parameter.
    return new FragmentContentFavoritesBinding((LinearLayout) rootView, find(rootView, R.id.sortAndFilters),
        find(rootView, R.id.swipeRefreshLayout), find(rootView, R.id.stateFlipper), find(rootView, R.id.recyclerView),
        find(rootView, R.id.emptyView));
  }

  /** The view of this id under the root, as the bindings of the favourites' layouts look it up. */
  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    // T is inferred from the caller's expected type and the checked cast happens at the call site.
    // So a view of another class fails there with ClassCastException, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The id's resource name, such as one ending in id/recyclerView, makes the message point at
      // the missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
