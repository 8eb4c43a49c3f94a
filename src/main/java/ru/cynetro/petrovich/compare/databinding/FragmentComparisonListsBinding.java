/*
 * Binds the comparison lists screen: a LinearLayout root with a toolbar, a SwipeRefreshLayout, a
 * StateViewFlipper, a RecyclerView and an empty view. bind casts the root, resolves the five
 * children through find in argument order and hands them to the private constructor, so no field
 * of a built binding is null.
 */
package ru.cynetro.petrovich.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import ru.cynetro.petrovich.compare.R;

/** View binding of layout/fragment_comparison_lists.xml. */
public final class FragmentComparisonListsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final StateViewFlipper flipper;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final EmptyView emptyView;

  private FragmentComparisonListsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull StateViewFlipper flipper, @NonNull RecyclerView recyclerView, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.flipper = flipper;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComparisonListsBinding bind(@NonNull View rootView) {
    // When more than one id is absent, the first in this order is the one reported, because Java
    // evaluates the arguments left to right.
    return new FragmentComparisonListsBinding((LinearLayout) rootView,
        find(rootView, R.id.toolbar),
        find(rootView, R.id.swipeRefreshLayout),
        find(rootView, R.id.flipper),
        find(rootView, R.id.recyclerView),
        find(rootView, R.id.emptyView));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // findChildViewById searches below the root. A null result becomes a NullPointerException
    // carrying the id's full resource name, so a missing flipper is reported by its name rather
    // than its number.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
