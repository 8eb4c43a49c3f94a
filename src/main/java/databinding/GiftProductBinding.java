/*
 * Binds a merge layout's image and title, so the binding's root is the ViewGroup the layout was
 * inflated into. inflate adds the merged children straight to parent and then binds parent itself,
 * so both lookups search parent's whole tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.promos.R;

/** View binding of layout/gift_product.xml (a merge layout: its root is the parent it is inflated into). */
public final class GiftProductBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView imageViewGiftProduct;

  @NonNull
  public final TextView title;

  private GiftProductBinding(@NonNull ViewGroup rootView, @NonNull ImageView imageViewGiftProduct,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageViewGiftProduct = imageViewGiftProduct;
    this.title = title;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftProductBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a parent that it attaches to, and this two-argument
    // form supplies that parent.
    inflater.inflate(R.layout.gift_product, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftProductBinding bind(@NonNull ViewGroup rootView) {
    // On failure id names the first view not found, e.g. R.id.title when the image exists but the
    // title does not.
    int id = R.id.imageViewGiftProduct;
    ImageView imageViewGiftProduct = ViewBindings.findChildViewById(rootView, id);
    if (imageViewGiftProduct != null) {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        return new GiftProductBinding(rootView, imageViewGiftProduct, title);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
