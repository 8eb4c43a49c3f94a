/*
 * Resolves the title text view and icon image of a product row by id and releases both on unbind,
 * which may run only once.
 */
package ru.cynetro.petrovich.ui.chatbot.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ProductViewHolder target;

  public ProductAdapter$ProductViewHolder_ViewBinding(ProductAdapter.ProductViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // findRequiredViewAsType throws if the layout has no view with this id or the view is not an
    // ImageView, so a layout mismatch fails when the holder is created.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageViewIcon = null;
  }
}
