/*
 * Fills one suggestion row's icon, text and divider fields from its item view, and can clear them
 * once.
 */
package ru.cynetro.petrovich.ui.deliveryaddresssearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class DeliveryAddressSearchAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private DeliveryAddressSearchAdapter.AddressViewHolder target;

  public DeliveryAddressSearchAdapter$AddressViewHolder_ViewBinding(
      DeliveryAddressSearchAdapter.AddressViewHolder target, View source) {
    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    // The field viewDivider is filled from the view with id divider.
    target.viewDivider = Utils.findRequiredView(source, R.id.divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    DeliveryAddressSearchAdapter.AddressViewHolder target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textViewAddress = null;
    target.viewDivider = null;
  }
}
