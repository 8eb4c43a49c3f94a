/*
 * Binds the product screen's children: a state flipper, a cart footer, the product content
 * section, a swipe-refresh container and the toolbar. Both inflate overloads build
 * R.layout.fragment_product and pass the root to bind. bind resolves the children in that order,
 * wraps the content section in a ProductContentBinding and then calls the private constructor. A
 * missing child stops bind with a NullPointerException naming its ID.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCartFooterView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/** View binding of layout/fragment_product.xml. */
public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StateViewFlipper errorLayout;

  @NonNull
  public final ProductCartFooterView productCartFooterView;

  @NonNull
  public final ProductContentBinding productContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentProductBinding(@NonNull CoordinatorLayout rootView, @NonNull StateViewFlipper errorLayout, @NonNull ProductCartFooterView productCartFooterView, @NonNull ProductContentBinding productContent, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.productCartFooterView = productCartFooterView;
    this.productContent = productContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching: the root's XML layout_ attributes get no
    // LayoutParams and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes; attachToRoot stays false so the addView below decides attaching. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorLayout;
      StateViewFlipper errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.productCartFooterView;
      ProductCartFooterView productCartFooterView = ViewBindings.findChildViewById(rootView, id);
      if (productCartFooterView == null) {
        break missingId;
      }

      id = R.id.productContent;
      View productContent = ViewBindings.findChildViewById(rootView, id);
      if (productContent == null) {
        break missingId;
      }
      // Built before swipeRefreshLayout and toolbar are checked, so a failure inside
      // ProductContentBinding.bind propagates first, ahead of any missing later ID.
      ProductContentBinding binding_productContent = ProductContentBinding.bind(productContent);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentProductBinding((CoordinatorLayout) rootView, errorLayout, productCartFooterView, binding_productContent, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
