/*
 * Puts the cart screen's views into the activity's fields and later clears them, on top of the
 * base navigation binding. The constructor lets the parent binding take its own views first, then
 * finds each cart view by id in the given root and assigns it to the activity. A lookup fails with
 * an exception naming the field when its view is missing or has a different type. unbind nulls the
 * same fields and then hands over to the parent, and it can run only once.
 */
package ru.cynetro.petrovich.ui.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.CartClubCardView;
import ru.cynetro.petrovich.ui.views.CartTotalsView;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class CartActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity; it becomes null on unbind, which is what makes a
   * second unbind throw.
   */
  private CartActivity target;

  public CartActivity_ViewBinding(CartActivity target, View source) {
    // The parent binds the navigation views it owns before any cart view is assigned.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.textViewOpenCatalog = Utils.findRequiredViewAsType(source, R.id.textViewOpenCatalog, "field 'textViewOpenCatalog'", AppCompatTextView.class);
    // Taken as a plain View, so the empty-cart layout may use any view type under this id.
    target.viewEmptyCart = Utils.findRequiredView(source, R.id.viewEmptyCart, "field 'viewEmptyCart'");
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.nestedScrollCart = Utils.findRequiredViewAsType(source, R.id.nestedScrollCart, "field 'nestedScrollCart'", NestedScrollView.class);
    target.linearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linearLayoutContent, "field 'linearLayoutContent'", LinearLayout.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", LinearLayoutCompat.class);
    target.cartClubCardView = Utils.findRequiredViewAsType(source, R.id.cartClubCardView, "field 'cartClubCardView'", CartClubCardView.class);
    target.cartTotalsView = Utils.findRequiredViewAsType(source, R.id.cartTotalsView, "field 'cartTotalsView'", CartTotalsView.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // The target is read and cleared before any field is touched, so a repeated call fails at once
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewError = null;
    target.recyclerView = null;
    target.textViewOpenCatalog = null;
    target.viewEmptyCart = null;
    target.viewFlipper = null;
    target.nestedScrollCart = null;
    target.linearLayoutContent = null;
    target.divider = null;
    target.cartClubCardView = null;
    target.cartTotalsView = null;

    // The parent is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
