/*
 * Binds a list and a toolbar under a CoordinatorLayout root. bind looks up the list first and then
 * the toolbar, so when both are missing the error names recyclerView. It then casts the root and
 * calls the public constructor.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/**
 * Same fields and types as ToolbarRecyclerBinding. Because they are separate classes, neither can
 * be passed where the other is expected.
 */
public final class FragmentProductInstructionsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public and unchecked; a binding built directly here skips the ID lookups bind performs.
   */
  public FragmentProductInstructionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInstructionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The view under R.id.toolbar must be an AppCompat Toolbar or a subclass such as
      // MaterialToolbar, or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new FragmentProductInstructionsBinding((CoordinatorLayout) rootView, recyclerView, toolbar);
    }
    // getResourceName converts the saved ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
