/*
 * Looks up the five views of a MediumProductViewHolder by id in its source view and stores them in
 * the holder's fields, checking that each view is present and has the expected type. unbind nulls
 * those fields again.
 */
package ru.cynetro.petrovich.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class MediumProductViewHolder_ViewBinding implements Unbinder {
  private MediumProductViewHolder target;

  /**
   * Each description string names its field and appears in the error raised when a required view
   * is missing or has the wrong type.
   */
  public MediumProductViewHolder_ViewBinding(MediumProductViewHolder target, View source) {
    this.target = target;

    target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
    target.imageViewProductImage = Utils.findRequiredViewAsType(source, R.id.imageViewProductImage, "field 'imageViewProductImage'", ImageView.class);
    target.textViewProductPriceByCard = Utils.findRequiredViewAsType(source, R.id.textViewProductPriceByCard, "field 'textViewProductPriceByCard'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductUnit = Utils.findRequiredViewAsType(source, R.id.textViewProductUnit, "field 'textViewProductUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    MediumProductViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewProductTitle = null;
    target.imageViewProductImage = null;
    target.textViewProductPriceByCard = null;
    target.textViewProductPrice = null;
    target.textViewProductUnit = null;
  }
}
