/*
 * Connects a BasesViewHolder's name, availability, reserve-days and radio-button fields to the
 * views in its row, and clears them on unbind. The constructor looks up each view by id and casts
 * it to the expected type. unbind drops the stored holder first, so a second call throws instead
 * of clearing twice.
 */
package ru.cynetro.petrovich.ui.map.shops;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BasesListAdapter$BasesViewHolder_ViewBinding implements Unbinder {
  private BasesListAdapter.BasesViewHolder target;

  public BasesListAdapter$BasesViewHolder_ViewBinding(BasesListAdapter.BasesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has
    // another type.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewAvaliable = Utils.findRequiredViewAsType(source, R.id.textViewAvaliable, "field 'textViewAvaliable'", TextView.class);
    target.textViewReserveDays = Utils.findRequiredViewAsType(source, R.id.textViewReserveDays, "field 'textViewReserveDays'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BasesListAdapter.BasesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewAvaliable = null;
    target.textViewReserveDays = null;
    target.radioButton = null;
  }
}
