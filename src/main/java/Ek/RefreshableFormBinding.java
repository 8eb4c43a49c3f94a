/*
 * Gives typed access to a coordinator-rooted screen with a query input and its layout, a
 * pull-to-refresh container, a list, a state flipper, two empty views and a toolbar. Besides the
 * plain constructor it offers bind, which looks up each child by id under an inflated root and
 * fails fast on the first one missing. The fields are public and final, so the binding's
 * references never change after creation.
 */
package Ek;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class RefreshableFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EmptyView primaryEmptyView;

  @NonNull
  public final EmptyView secondaryEmptyView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextInputEditText queryInput;

  @NonNull
  public final TextInputLayout queryLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public RefreshableFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyView primaryEmptyView, @NonNull EmptyView secondaryEmptyView,
      @NonNull RecyclerView itemList, @NonNull StateViewFlipper stateFlipper,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextInputEditText queryInput,
      @NonNull TextInputLayout queryLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.primaryEmptyView = primaryEmptyView;
    this.secondaryEmptyView = secondaryEmptyView;
    this.itemList = itemList;
    this.stateFlipper = stateFlipper;
    this.swipeRefresh = swipeRefresh;
    this.queryInput = queryInput;
    this.queryLayout = queryLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableFormBinding bind(@NonNull View rootView) {
    // The order of ids matters: the constructor call below casts views[i] by position. Moving or
    // inserting an id without matching the casts would throw ClassCastException or put a view in
    // the wrong field.
    int[] ids = {R.id.primaryEmptyView, R.id.secondaryEmptyView, R.id.itemList, R.id.stateFlipper, R.id.swipeRefresh,
        R.id.queryInput, R.id.queryLayout, R.id.toolbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // A missing view stops the loop at once. For example, if itemList is absent, the loop ends
      // at i = 2 and the message names that id through getResourceName; any views already found
      // are dropped.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    return new RefreshableFormBinding((CoordinatorLayout) rootView, (EmptyView) views[0], (EmptyView) views[1],
        (RecyclerView) views[2], (StateViewFlipper) views[3], (SwipeRefreshLayout) views[4], (TextInputEditText) views[5],
        (TextInputLayout) views[6], (MaterialToolbar) views[7]);
  }
}
