/*
 * Binds the toolbar, icon, order number field, find button and message text of SearchOrderActivity
 * from its layout by id, after the base navigation class has bound its own views. unbind clears
 * them in the same order. A missing id or a view of the wrong type makes the find call throw,
 * naming the field in the message, so the activity's fields are never left null after a successful
 * bind.
 */
package ru.cynetro.petrovich.ui.ordershistory.searchorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity_ViewBinding;

public class SearchOrderActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  private SearchOrderActivity target;

  public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
    // The base views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // This assigns the toolbar field declared in SearchOrderActivity itself.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.editTextOrderNumber = Utils.findRequiredViewAsType(source, R.id.editTextOrderNumber, "field 'editTextOrderNumber'", EditText.class);
    target.buttonFindOrder = Utils.findRequiredViewAsType(source, R.id.buttonFindOrder, "field 'buttonFindOrder'", Button.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchOrderActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewIcon = null;
    target.editTextOrderNumber = null;
    target.buttonFindOrder = null;
    target.textViewMessage = null;

    // The base bindings are released only after this class has nulled its own fields.
    super.unbind();
  }
}
