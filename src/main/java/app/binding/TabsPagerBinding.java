/*
 * Holds a tabbed screen's views under a LinearLayout root: a TabLayout, a ViewPager2, a toolbar
 * and a header that is a TwoTextItemBinding rather than a raw view. The constructor only stores
 * references, so the header binding must already be built.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabsPagerBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final TwoTextItemBinding header;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  public TabsPagerBinding(@NonNull LinearLayout rootView, @NonNull TwoTextItemBinding header,
      @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.header = header;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
