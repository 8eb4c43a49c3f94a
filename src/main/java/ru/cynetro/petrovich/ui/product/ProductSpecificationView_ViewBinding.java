/*
 * Links the specification row's title and value text views to their fields and clears them on
 * unbind, allowing one unbind per binding.
 */
package ru.cynetro.petrovich.ui.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductSpecificationView_ViewBinding implements Unbinder {
  private ProductSpecificationView target;

  public ProductSpecificationView_ViewBinding(ProductSpecificationView target, View source) {
    this.target = target;

    // Both lookups are required, so the specification layout must hold these ids as TextViews or
    // construction throws with the field named.
    target.textViewPropertyTitle = Utils.findRequiredViewAsType(source, R.id.textViewPropertyTitle, "field 'textViewPropertyTitle'", TextView.class);
    target.textViewPropertyValue = Utils.findRequiredViewAsType(source, R.id.textViewPropertyValue, "field 'textViewPropertyValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSpecificationView target = this.target;
    // After the first unbind the target is null, so a second call is reported as an error instead
    // of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPropertyTitle = null;
    target.textViewPropertyValue = null;
  }
}
