/*
 * Looks up the single RecyclerView child of a LinearLayout root and wraps both. bind is the only
 * way to build one, since the constructor is private. If the list id is absent, bind throws a
 * NullPointerException naming that id instead of returning a binding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_checkout_overview_window_service.xml.
 */
public final class ItemCheckoutOverviewWindowServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  private ItemCheckoutOverviewWindowServiceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutOverviewWindowServiceBinding bind(@NonNull View rootView) {
    int id = R.id.list;
    // findChildViewById searches the root's child subtrees, not the root view itself.
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list != null) {
      return new ItemCheckoutOverviewWindowServiceBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
