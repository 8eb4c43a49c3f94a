/*
 * Holds the views of the catalog dashboard layout: toolbar, search view, swipe-to-refresh
 * container, state flipper and list. inflate creates the layout and passes its root to bind. bind
 * looks the five ids up through nested ifs, and each level runs only when the view before it was
 * found.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.catalogcore.presentation.view.CatalogSearchView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/fragment_catalog_dashboard.xml. */
public final class FragmentCatalogDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CatalogSearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCatalogDashboardBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull CatalogSearchView searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull StateViewFlipper stateFlipper, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.stateFlipper = stateFlipper;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent, which is what bind
    // takes. When attachToParent is true, parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.fragment_catalog_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogDashboardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so whichever lookup returns null leaves its own id here
    // for the message.
    int id;
    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.searchView;
      CatalogSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView != null) {
        id = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefreshLayout != null) {
          id = R.id.stateFlipper;
          StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
          if (stateFlipper != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
              // Reached only when all five views are found. The cast assumes a LinearLayout root
              // and throws ClassCastException for any other type.
              return new FragmentCatalogDashboardBinding((LinearLayout) rootView, toolbar, searchView, swipeRefreshLayout, stateFlipper, recyclerView);
            }
          }
        }
      }
    }
    // Falling out of any if lands here. For example, with searchView missing, toolbar was found
    // and id holds R.id.searchView, which getResourceName turns into the name in the message.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
