/*
 * Binds the comparison screen's layout: a CoordinatorLayout root with an app bar and toolbar, a
 * clear label, a MotionLayout, two RecyclerViews, a FrameLayout, a product grid view and an empty
 * view. bind casts the root, resolves every child through find and passes them all to the private
 * constructor, so a built binding holds each of the nine views. An id that cannot be found stops
 * binding with an exception naming that id.
 */
package ru.cynetro.petrovich.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import ru.cynetro.petrovich.compare.R;
import ru.cynetro.petrovich.compare.presentation.view.CompareProductGridView;

/** View binding of layout/fragment_compare.xml. */
public final class FragmentCompareBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextView textViewClear;
  @NonNull public final MotionLayout motionLayout;
  @NonNull public final RecyclerView recyclerViewProducts;
  @NonNull public final FrameLayout frameLayout;
  @NonNull public final RecyclerView recyclerViewProperties;
  @NonNull public final CompareProductGridView compareProductGridView;
  @NonNull public final EmptyView emptyView;

  private FragmentCompareBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView textViewClear, @NonNull MotionLayout motionLayout, @NonNull RecyclerView recyclerViewProducts, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerViewProperties, @NonNull CompareProductGridView compareProductGridView, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.textViewClear = textViewClear;
    this.motionLayout = motionLayout;
    this.recyclerViewProducts = recyclerViewProducts;
    this.frameLayout = frameLayout;
    this.recyclerViewProperties = recyclerViewProperties;
    this.compareProductGridView = compareProductGridView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the root cast runs first. When several ids are
    // absent, the exception names the first one in this list: appBarLayout before toolbar, and so
    // on.
    return new FragmentCompareBinding((CoordinatorLayout) rootView,
        find(rootView, R.id.appBarLayout),
        find(rootView, R.id.toolbar),
        find(rootView, R.id.textViewClear),
        find(rootView, R.id.motionLayout),
        find(rootView, R.id.recyclerViewProducts),
        find(rootView, R.id.frameLayout),
        find(rootView, R.id.recyclerViewProperties),
        find(rootView, R.id.compareProductGridView),
        find(rootView, R.id.emptyView));
  }

  /**
   * T is inferred from the constructor parameter each call fills. So a view whose class does not
   * match fails with ClassCastException in bind, not here.
   */
  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
