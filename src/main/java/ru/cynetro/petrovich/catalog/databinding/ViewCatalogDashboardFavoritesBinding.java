/*
 * Binds a LinearLayout root with a RecyclerView and a Button. inflate creates the root and passes
 * it to bind. bind finds both by id, recyclerView first, and throws naming the first one missing.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/view_catalog_dashboard_favorites.xml. */
public final class ViewCatalogDashboardFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button button;

  private ViewCatalogDashboardFavoritesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Button button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogDashboardFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatalogDashboardFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout root that bind casts to LinearLayout. The add below
    // attaches it on request.
    View root = inflater.inflate(R.layout.view_catalog_dashboard_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCatalogDashboardFavoritesBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      // Reached only when recyclerView was found. If the button is the one missing, id now names
      // R.id.button for the message.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button != null) {
        return new ViewCatalogDashboardFavoritesBinding((LinearLayout) rootView, recyclerView, button);
      }
    }
    // Reached only from a failed lookup, since each success path returns first.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
