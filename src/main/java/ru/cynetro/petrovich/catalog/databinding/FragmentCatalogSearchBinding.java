/*
 * Holds the views of the catalog search layout: toolbar and search view, the sort-and-filter bar
 * and refresh container, then the list and its empty view. Its one inflate creates the layout and
 * passes its root to bind. bind checks seven ids in nested ifs, then either builds the binding
 * through the private constructor or throws a NullPointerException naming the first id not found.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView;
import ru.cynetro.petrovich.catalogcore.presentation.views.SortAndFiltersFixedView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

/** View binding of layout/fragment_catalog_search.xml. */
public final class FragmentCatalogSearchBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout must keep that root type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CatalogSearchView searchView;

  @NonNull
  public final SortAndFiltersFixedView sortAndFiltersView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyViewSearch;

  private FragmentCatalogSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull CatalogSearchView searchView, @NonNull SortAndFiltersFixedView sortAndFiltersView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull StateViewFlipper stateFlipper, @NonNull RecyclerView recyclerView, @NonNull EmptyView emptyViewSearch) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.sortAndFiltersView = sortAndFiltersView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.stateFlipper = stateFlipper;
    this.recyclerView = recyclerView;
    this.emptyViewSearch = emptyViewSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument inflate here; callers without a parent pass null and false.
   */
  @NonNull
  public static FragmentCatalogSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which bind
    // needs; parent only lends its layout params. An attachToParent of true with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.fragment_catalog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSearchBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after any failed check it still names that view.
    int id;
    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.searchView;
      CatalogSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView != null) {
        id = R.id.sortAndFiltersView;
        SortAndFiltersFixedView sortAndFiltersView = ViewBindings.findChildViewById(rootView, id);
        if (sortAndFiltersView != null) {
          id = R.id.swipeRefreshLayout;
          SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
          if (swipeRefreshLayout != null) {
            id = R.id.stateFlipper;
            StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
            if (stateFlipper != null) {
              id = R.id.recyclerView;
              RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
              if (recyclerView != null) {
                // The empty view is checked last, so a missing emptyViewSearch is reported only if
                // every earlier view exists.
                id = R.id.emptyViewSearch;
                EmptyView emptyViewSearch = ViewBindings.findChildViewById(rootView, id);
                if (emptyViewSearch != null) {
                  return new FragmentCatalogSearchBinding((CoordinatorLayout) rootView, toolbar, searchView, sortAndFiltersView, swipeRefreshLayout, stateFlipper, recyclerView, emptyViewSearch);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives package:type/entry, so a missing stateFlipper ends the message in
    // id/stateFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
