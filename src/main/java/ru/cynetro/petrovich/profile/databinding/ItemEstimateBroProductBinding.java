/*
 * Binds a partner product's swipe row. `bind` casts the root to SwipeLayout, and the private
 * constructor finds the delete button and the detail view among the root's descendants. Detail
 * then finds its own texts by searching only inside the detail view. Detail's constructor is
 * package-private, so only code in this package creates one.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daimajia.swipe.SwipeLayout;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/item_estimate_bro_product.xml: a partner product's swipe row and its delete button. */
public final class ItemEstimateBroProductBinding implements ViewBinding {
  @NonNull private final SwipeLayout rootView;
  @NonNull public final FrameLayout frameLayoutDeleteItem;
  @NonNull public final Detail detail;

  /** The row's texts: title, quantity with unit, price per unit, total. */
  public static final class Detail {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView second;
    @NonNull public final TextView textViewBroProductQtyWithUnit;
    @NonNull public final TextView fifth;
    @NonNull public final TextView sixth;

    Detail(@NonNull View root) {
      // The cast runs before the lookups, so a detail view of another class fails here. Each
      // lookup below searches only under the detail, so an id elsewhere in the swipe row is never
      // picked up.
      this.root = (ConstraintLayout) root;
      this.second = ViewBindings.findChildViewById(root, R.id.second);
      this.textViewBroProductQtyWithUnit = ViewBindings.findChildViewById(root, R.id.textViewBroProductQtyWithUnit);
      this.fifth = ViewBindings.findChildViewById(root, R.id.fifth);
      this.sixth = ViewBindings.findChildViewById(root, R.id.sixth);
    }
  }

  private ItemEstimateBroProductBinding(@NonNull SwipeLayout rootView) {
    this.rootView = rootView;
    this.frameLayoutDeleteItem = ViewBindings.findChildViewById(rootView, R.id.frameLayoutDeleteItem);
    this.detail = new Detail(ViewBindings.findChildViewById(rootView, R.id.detail));
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateBroProductBinding bind(@NonNull View rootView) {
    return new ItemEstimateBroProductBinding((SwipeLayout) rootView);
  }
}
