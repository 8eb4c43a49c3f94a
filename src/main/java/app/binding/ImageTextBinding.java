/*
 * Holds a linear-layout root with an icon and a text view, and can build itself from an inflated
 * root through bind.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  public ImageTextBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconView,
      @NonNull TextView textView) {
    this.rootView = rootLayout;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds layout/item_checkout_lifting_product.xml (a lifting limit's product: its picture and title). */
  @NonNull
  public static ImageTextBinding bind(@NonNull android.view.View rootView) {
    // The root cast throws ClassCastException for any other layout type. iconView and textView are
    // found by id anywhere under the root and passed on as found, with no presence check.
    return new ImageTextBinding((LinearLayout) rootView,
        rootView.findViewById(ru.cynetro.petrovich.R.id.iconView), rootView.findViewById(ru.cynetro.petrovich.R.id.textView));
  }
}
