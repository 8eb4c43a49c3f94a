/*
 * Binds the name text and radio button of a delivery type row to DeliveryTypeViewHolder's fields,
 * and clears them on unbind. Either lookup throws if its view is missing or of another type, and a
 * second unbind throws IllegalStateException.
 */
package ru.cynetro.petrovich.ui.deliverycalculator;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class DeliveryTypeAdapter$DeliveryTypeViewHolder_ViewBinding implements Unbinder {
  private DeliveryTypeAdapter.DeliveryTypeViewHolder target;

  public DeliveryTypeAdapter$DeliveryTypeViewHolder_ViewBinding(
      DeliveryTypeAdapter.DeliveryTypeViewHolder target, View source) {
    this.target = target;

    // The id spelled textViewDeliverytypeName maps to the field textViewDeliveryTypeName.
    target.textViewDeliveryTypeName = Utils.findRequiredViewAsType(source, R.id.textViewDeliverytypeName, "field 'textViewDeliveryTypeName'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DeliveryTypeAdapter.DeliveryTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDeliveryTypeName = null;
    target.radioButton = null;
  }
}
