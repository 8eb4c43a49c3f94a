/*
 * Binds a LinearLayout that holds a GiftProductView and a RecyclerView of products. Both inflate
 * overloads inflate the layout and hand its root to bind. bind finds the two required children or
 * throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.promos.R;
import ru.cynetro.petrovich.promos.presentation.views.GiftProductView;

/** View binding of layout/item_products_by_gift_group.xml. */
public final class ItemProductsByGiftGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GiftProductView giftProductView;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  private ItemProductsByGiftGroupBinding(@NonNull LinearLayout rootView, @NonNull GiftProductView giftProductView, @NonNull RecyclerView recyclerViewProducts) {
    this.rootView = rootView;
    this.giftProductView = giftProductView;
    this.recyclerViewProducts = recyclerViewProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsByGiftGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsByGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; with true, LayoutInflater would
    // return the parent instead. The parent only supplies layout params, and addView attaches the
    // root when asked. A true attachToParent needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_products_by_gift_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsByGiftGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: any break skips the return and falls through to
    // the throw, with id still set to the view that failed.
    missingId: {
      id = R.id.giftProductView;
      GiftProductView giftProductView = ViewBindings.findChildViewById(rootView, id);
      if (giftProductView == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      return new ItemProductsByGiftGroupBinding((LinearLayout) rootView, giftProductView, recyclerViewProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
