/*
 * Binds a gift product item: a FrameLayout root and one required ImageView child, buttonImageView.
 * inflate creates the layout and hands it to bind, which returns a binding only when that child
 * exists and otherwise throws with its resource name.
 */
package ru.cynetro.petrovich.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.promos.R;

/** View binding of layout/item_gift_product.xml. */
public final class ItemGiftProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImageView;

  private ItemGiftProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonImageView) {
    this.rootView = rootView;
    this.buttonImageView = buttonImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view the labelled block has a single exit: if the lookup returns null,
      // id still holds R.id.buttonImageView for the message.
      id = R.id.buttonImageView;
      ImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a FrameLayout.
      return new ItemGiftProductBinding((FrameLayout) rootView, buttonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
