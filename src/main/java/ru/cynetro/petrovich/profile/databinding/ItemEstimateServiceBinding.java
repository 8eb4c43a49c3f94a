/*
 * Binds a service's swipe row. `bind` finds the detail view once, then finds the delete button
 * under the root and three texts under the detail. It builds a ConstraintThreeTextBinding from the
 * detail cast to ConstraintLayout and those texts. The private constructor only stores the parts.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ConstraintThreeTextBinding;
import com.daimajia.swipe.SwipeLayout;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/item_estimate_service.xml: a service's swipe row (price per unit, title, total) and its delete button. */
public final class ItemEstimateServiceBinding implements ViewBinding {
  @NonNull private final SwipeLayout rootView;
  @NonNull public final FrameLayout frameLayoutDeleteItem;
  @NonNull public final ConstraintThreeTextBinding detail;

  private ItemEstimateServiceBinding(@NonNull SwipeLayout rootView, @NonNull FrameLayout frameLayoutDeleteItem,
      @NonNull ConstraintThreeTextBinding detail) {
    this.rootView = rootView;
    this.frameLayoutDeleteItem = frameLayoutDeleteItem;
    this.detail = detail;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateServiceBinding bind(@NonNull View rootView) {
    // The detail is kept in a local so its three texts are searched within it alone. A first,
    // second or third id elsewhere in the row is never picked up. It must be found before the
    // nested lookups that use it.
    View detail = ViewBindings.findChildViewById(rootView, R.id.detail);
    return new ItemEstimateServiceBinding((SwipeLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.frameLayoutDeleteItem),
        new ConstraintThreeTextBinding((androidx.constraintlayout.widget.ConstraintLayout) detail,
            ViewBindings.findChildViewById(detail, R.id.first),
            ViewBindings.findChildViewById(detail, R.id.second),
            ViewBindings.findChildViewById(detail, R.id.third)));
  }
}
