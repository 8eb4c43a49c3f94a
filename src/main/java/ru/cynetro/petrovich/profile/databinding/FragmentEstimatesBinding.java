/*
 * Java view binding for the estimates screen, rooted in a CoordinatorLayout with a toolbar, a
 * state flipper, a SwipeRefreshLayout, the recycler list, an EmptyView and a button. bind casts
 * the root, finds the six children with ViewBindings.findChildViewById, and passes them to the
 * private constructor in declaration order. getRoot returns the CoordinatorLayout type.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_estimates.xml. */
public final class FragmentEstimatesBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final StateViewFlipper stateFlipper;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final RecyclerView recycler;
  @NonNull public final EmptyView emptyViewEstimates;
  @NonNull public final MaterialButton button;

  /**
   * The constructor only assigns. findChildViewById is generic and takes its type from each
   * parameter, so bind compiles whatever order it passes the ids in. A mismatch shows up only when
   * bind runs, as a ClassCastException if the found view's class differs.
   */
  private FragmentEstimatesBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull StateViewFlipper stateFlipper, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView recycler, @NonNull EmptyView emptyViewEstimates, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stateFlipper = stateFlipper;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycler = recycler;
    this.emptyViewEstimates = emptyViewEstimates;
    this.button = button;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimatesBinding bind(@NonNull View rootView) {
    return new FragmentEstimatesBinding((CoordinatorLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.toolbar),
        ViewBindings.findChildViewById(rootView, R.id.stateFlipper),
        ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout),
        ViewBindings.findChildViewById(rootView, R.id.recycler),
        ViewBindings.findChildViewById(rootView, R.id.emptyViewEstimates),
        ViewBindings.findChildViewById(rootView, R.id.button));
  }
}
