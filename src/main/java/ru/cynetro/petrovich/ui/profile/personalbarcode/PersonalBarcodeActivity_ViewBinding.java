/*
 * Connects the barcode activity's toolbar and barcode image fields to views in the given view
 * tree, and clears those fields again on unbind.
 */
package ru.cynetro.petrovich.ui.profile.personalbarcode;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class PersonalBarcodeActivity_ViewBinding implements Unbinder {
  private PersonalBarcodeActivity target;

  public PersonalBarcodeActivity_ViewBinding(PersonalBarcodeActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type; the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewBarcode = Utils.findRequiredViewAsType(source, R.id.imageViewBarcode, "field 'imageViewBarcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalBarcodeActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewBarcode = null;
  }
}
