/*
 * Attaches the single property text view to its field on bind and clears it on unbind, which
 * throws if run twice.
 */
package ru.cynetro.petrovich.ui.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductPropertyView_ViewBinding implements Unbinder {
  private ProductPropertyView target;

  public ProductPropertyView_ViewBinding(ProductPropertyView target, View source) {
    this.target = target;

    // A required lookup, so a property layout without this id, or with a view of another type
    // there, fails at bind time.
    target.textViewProperty = Utils.findRequiredViewAsType(source, R.id.textViewProperty, "field 'textViewProperty'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductPropertyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field makes any later unbind() call hit the guard above.
    this.target = null;

    target.textViewProperty = null;
  }
}
