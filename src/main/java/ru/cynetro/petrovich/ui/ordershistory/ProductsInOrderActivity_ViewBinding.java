/*
 * Binds the four view fields of ProductsInOrderActivity from its layout by id, on top of the
 * bindings the base navigation class makes, and clears them again in unbind. A missing id or a
 * view of the wrong type makes the find call throw, naming the field in the message.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;

public class ProductsInOrderActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private ProductsInOrderActivity target;

  public ProductsInOrderActivity_ViewBinding(ProductsInOrderActivity target, View source) {
    // The base class binds its own fields first, so the base views exist before these.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textViewSubtitle, "field 'textViewSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsInOrderActivity target = this.target;
    // A second unbind call throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewEmpty = null;
    target.textViewTitle = null;
    target.textViewSubtitle = null;

    // The base bindings are released after this class has nulled its own fields.
    super.unbind();
  }
}
