/*
 * Binds the two text views of a remainder row to their fields and clears them again, with a guard
 * that makes a second unbind an error.
 */
package ru.cynetro.petrovich.ui.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductRemainsView_ViewBinding implements Unbinder {
  private ProductRemainsView target;

  public ProductRemainsView_ViewBinding(ProductRemainsView target, View source) {
    this.target = target;

    // Both lookups are required, so the remainder layout must keep these ids with TextView types
    // or binding throws.
    target.textViewBaseTitle = Utils.findRequiredViewAsType(source, R.id.textViewBaseTitle, "field 'textViewBaseTitle'", TextView.class);
    target.textViewRemainAmount = Utils.findRequiredViewAsType(source, R.id.textViewRemainAmount, "field 'textViewRemainAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductRemainsView target = this.target;
    // A null target shows the fields were already cleared, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBaseTitle = null;
    target.textViewRemainAmount = null;
  }
}
