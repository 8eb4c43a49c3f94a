/*
 * Holds typed references to a pickup-list screen whose root is a LinearLayout: a nested two-text
 * header block, tabs, a toolbar and a ViewPager2. The static bind looks up each required child by
 * id under the given root. Only when all four are found does it build the binding, wrapping the
 * header view in its own TwoTextItemBinding. The first missing view stops the lookups and raises a
 * NullPointerException naming that id's resource.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.TwoTextItemBinding;
import ru.cynetro.petrovich.cart.R;

/**
 * Screen with a header, tabs and a pager under a toolbar.
 */
public final class FragmentCheckoutPickupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested two-text binding, so the header title and subtitle are reached as header.titleView
   * and header.subtitle.
   */
  @NonNull
  public final TwoTextItemBinding buttonPickUpHere;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  public FragmentCheckoutPickupListBinding(@NonNull LinearLayout rootView, @NonNull TwoTextItemBinding buttonPickUpHere,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.buttonPickUpHere = buttonPickUpHere;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutPickupListBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so the single throw at the end names exactly the view
    // that was missing; e.g. if the tabs and button exist but the toolbar does not, the message
    // names R.id.toolbar and the pager is never searched.
    int id = R.id.buttonPickUpHere;
    View button = ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout != null) {
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          id = R.id.pager;
          ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
          if (pager != null) {
            // The cast throws ClassCastException if the root is not a LinearLayout, even after all
            // four lookups succeed.
            return new FragmentCheckoutPickupListBinding((LinearLayout) rootView, TwoTextItemBinding.bind(button), tabLayout, toolbar, pager);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
