/*
 * Stores the two text views of a ProductRemainsViewV2 into its fields by id, and fails when a view
 * is missing or has the wrong type. unbind nulls those fields again, and it may be called only
 * once.
 */
package ru.cynetro.petrovich.ui.productv2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductRemainsViewV2_ViewBinding implements Unbinder {
  private ProductRemainsViewV2 target;

  public ProductRemainsViewV2_ViewBinding(ProductRemainsViewV2 target, View source) {
    this.target = target;

    target.textViewBaseTitle = Utils.findRequiredViewAsType(source, R.id.textViewBaseTitle, "field 'textViewBaseTitle'", TextView.class);
    target.textViewRemainAmount = Utils.findRequiredViewAsType(source, R.id.textViewRemainAmount, "field 'textViewRemainAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductRemainsViewV2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBaseTitle = null;
    target.textViewRemainAmount = null;
  }
}
