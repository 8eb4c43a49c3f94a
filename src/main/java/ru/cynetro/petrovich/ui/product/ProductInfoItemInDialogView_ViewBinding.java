/*
 * Connects the three child views of the dialog info item to their fields on bind and clears them
 * on unbind, which may succeed only once.
 */
package ru.cynetro.petrovich.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductInfoItemInDialogView_ViewBinding implements Unbinder {
  private ProductInfoItemInDialogView target;

  /**
   * Each lookup is required, so the item layout must contain all three ids with matching view
   * types or construction throws.
   */
  public ProductInfoItemInDialogView_ViewBinding(ProductInfoItemInDialogView target, View source) {
    this.target = target;

    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", ImageView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductInfoItemInDialogView target = this.target;
    // A cleared target means unbind() already ran, and a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLogo = null;
    target.textViewDescription = null;
    target.textViewTitle = null;
  }
}
