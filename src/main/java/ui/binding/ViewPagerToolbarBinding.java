/*
 * Groups a ConstraintLayout root with a RatingBinding passed as includedHeader, a MaterialToolbar,
 * a divider View and a ViewPager2. All parts arrive through the constructor and stay fixed. The
 * root field is private, so getRoot is the only way to reach it.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

public final class ViewPagerToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBinding includedHeader;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewPagerToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBinding includedHeader, @NonNull MaterialToolbar toolbar,
      @NonNull View divider, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.toolbar = toolbar;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
