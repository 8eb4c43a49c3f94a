/*
 * Gives typed access to a layout with a LinearLayout root, a text view and a ViewPager2. Either
 * inflate overload inflates the layout and hands the root to bind, which requires both children
 * and throws NullPointerException naming the first one missing.
 */
package ru.cynetro.petrovich.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import ru.cynetro.petrovich.main.R;

/** View binding of layout/item_dashboard_orders.xml. */
public final class ItemDashboardOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewShowAll;

  @NonNull
  public final ViewPager2 viewPagerOrders;

  private ItemDashboardOrdersBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewShowAll, @NonNull ViewPager2 viewPagerOrders) {
    this.rootView = rootView;
    this.textViewShowAll = textViewShowAll;
    this.viewPagerOrders = viewPagerOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root; attaching follows by hand and
    // only works with a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought, so a break leaves it on the missing one. If textViewShowAll
    // is found but viewPagerOrders is not, the message names viewPagerOrders.
    missingId: {
      id = R.id.textViewShowAll;
      TextView textViewShowAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowAll == null) {
        break missingId;
      }

      id = R.id.viewPagerOrders;
      ViewPager2 viewPagerOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrders == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemDashboardOrdersBinding((LinearLayout) rootView, textViewShowAll, viewPagerOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
