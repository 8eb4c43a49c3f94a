/*
 * Fills the title and icon fields of a category row holder from its item view and sets them back
 * to null on unbind. A second unbind throws because the target is already null.
 */
package ru.cynetro.petrovich.ui.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class CatalogAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private CatalogAdapter.CategoryViewHolder target;

  public CatalogAdapter$CategoryViewHolder_ViewBinding(CatalogAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CatalogAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imageViewIcon = null;
  }
}
