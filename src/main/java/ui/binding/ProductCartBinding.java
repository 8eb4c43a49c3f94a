/*
 * Groups the parts of a CoordinatorLayout screen: a ProductScreenBinding passed in as
 * includedHeader, a ProductCartFooterView, a StateViewFlipper, a SwipeRefreshLayout and a
 * MaterialToolbar. Nothing here inflates or looks up views. A caller must build every part,
 * including includedHeader, and pass it to the constructor, and after that the fields stay fixed.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCartFooterView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class ProductCartBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Typed ProductScreenBinding rather than a View, so it is held here as an object of its own and
   * not as one of the screen's widgets.
   */
  @NonNull
  public final ProductScreenBinding includedHeader;

  @NonNull
  public final ProductCartFooterView footerView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public ProductCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProductScreenBinding includedHeader, @NonNull ProductCartFooterView footerView,
      @NonNull StateViewFlipper stateFlipper, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.footerView = footerView;
    this.stateFlipper = stateFlipper;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
