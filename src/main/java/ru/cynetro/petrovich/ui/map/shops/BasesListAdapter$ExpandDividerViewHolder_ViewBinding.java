/*
 * Fills an ExpandDividerViewHolder's arrow image and more-products label from its row view and
 * nulls them on unbind, which may run only once.
 */
package ru.cynetro.petrovich.ui.map.shops;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BasesListAdapter$ExpandDividerViewHolder_ViewBinding implements Unbinder {
  private BasesListAdapter.ExpandDividerViewHolder target;

  public BasesListAdapter$ExpandDividerViewHolder_ViewBinding(
      BasesListAdapter.ExpandDividerViewHolder target, View source) {
    this.target = target;

    target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.imageViewArrow, "field 'imageViewArrow'", ImageView.class);
    // The layout id textViewMoreProduct feeds the field textViewMoreProducts; the quoted name in
    // the error message is the field's.
    target.textViewMoreProducts = Utils.findRequiredViewAsType(source, R.id.textViewMoreProduct, "field 'textViewMoreProducts'", TextView.class);
  }

  @Override
  public void unbind() {
    BasesListAdapter.ExpandDividerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewArrow = null;
    target.textViewMoreProducts = null;
  }
}
