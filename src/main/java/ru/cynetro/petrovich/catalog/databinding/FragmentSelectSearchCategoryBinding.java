/*
 * Inflates layout fragment_select_search_category and binds a toolbar, a recycler and a button
 * under a CoordinatorLayout root. bind uses nested null checks instead of a labelled block. It
 * returns only from the innermost branch and otherwise falls through to a single throw. Instances
 * are made only by bind, since the constructor is private.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/fragment_select_search_category.xml. */
public final class FragmentSelectSearchCategoryBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton button;

  private FragmentSelectSearchCategoryBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recycler, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.button = button;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root is the inflated layout whether or not it is attached; addView runs only for a true flag
   * and then needs a non-null parent.
   */
  @NonNull
  public static FragmentSelectSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so the fall-through throw names the innermost check that
   * failed.
   */
  @NonNull
  public static FragmentSelectSearchCategoryBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    // Each level runs only when the view above it was found. For example, if recycler is null, the
    // button is never looked up and id stays R.id.recycler for the message.
    if (toolbar != null) {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler != null) {
        id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
          // Reached only when all three children exist; the cast throws ClassCastException for a
          // root that is not a CoordinatorLayout.
          return new FragmentSelectSearchCategoryBinding((CoordinatorLayout) rootView, toolbar, recycler, button);
        }
      }
    }
    // Every failure path in the nested ifs ends here.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
