/*
 * Binds a HeaderViewHolder's change-order button from its row view and releases it on unbind.
 * unbind clears the stored holder before nulling the field, so a repeated call throws
 * IllegalStateException.
 */
package ru.cynetro.petrovich.ui.map.shops;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BasesListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BasesListAdapter.HeaderViewHolder target;

  public BasesListAdapter$HeaderViewHolder_ViewBinding(BasesListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.buttonChangeOrder = Utils.findRequiredViewAsType(source, R.id.buttonChangeOrder, "field 'buttonChangeOrder'", Button.class);
  }

  @Override
  public void unbind() {
    BasesListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonChangeOrder = null;
  }
}
