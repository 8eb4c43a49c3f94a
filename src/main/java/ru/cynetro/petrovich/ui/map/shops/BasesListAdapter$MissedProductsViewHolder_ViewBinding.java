/*
 * Looks up a MissedProductsViewHolder's name, in-order amount and on-base amount text views by id
 * and assigns them to its fields; unbind reverses this.
 */
package ru.cynetro.petrovich.ui.map.shops;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BasesListAdapter$MissedProductsViewHolder_ViewBinding implements Unbinder {
  private BasesListAdapter.MissedProductsViewHolder target;

  public BasesListAdapter$MissedProductsViewHolder_ViewBinding(
      BasesListAdapter.MissedProductsViewHolder target, View source) {
    this.target = target;

    // The name id is also used by the base row, but each lookup searches only the given row view,
    // so the two layouts do not clash.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewAmountInOrder = Utils.findRequiredViewAsType(source, R.id.textViewAmountInOrder, "field 'textViewAmountInOrder'", TextView.class);
    target.textViewAmountOnBase = Utils.findRequiredViewAsType(source, R.id.textViewAmountOnBase, "field 'textViewAmountOnBase'", TextView.class);
  }

  @Override
  public void unbind() {
    BasesListAdapter.MissedProductsViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails fast rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewAmountInOrder = null;
    target.textViewAmountOnBase = null;
  }
}
