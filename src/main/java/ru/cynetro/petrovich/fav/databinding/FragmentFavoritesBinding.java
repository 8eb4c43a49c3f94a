/*
 * Binds the favourites screen's toolbar, tab layout and pager, looking each one up through
 * FragmentContentFavoritesBinding.find. A missing view therefore throws a NullPointerException
 * carrying its resource name.
 */
package ru.cynetro.petrovich.fav.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import ru.cynetro.petrovich.fav.R;

/** View binding of layout/fragment_favorites.xml. */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, and that cast is evaluated first. The lookups then run
    // toolbar, tabLayout, viewPager, and the first missing one stops bind before any binding is
    // built.
    return new FragmentFavoritesBinding((LinearLayout) rootView, FragmentContentFavoritesBinding.find(rootView, R.id.toolbar),
        FragmentContentFavoritesBinding.find(rootView, R.id.tabLayout), FragmentContentFavoritesBinding.find(rootView, R.id.viewPager));
  }
}
