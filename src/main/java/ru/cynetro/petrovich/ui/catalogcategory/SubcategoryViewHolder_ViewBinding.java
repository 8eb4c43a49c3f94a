/*
 * Fills the title and icon fields of a SubcategoryViewHolder from its row view and clears them
 * again in unbind. Both lookups are required and throw when an id is missing or has the wrong
 * type. unbind throws if it is called a second time.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class SubcategoryViewHolder_ViewBinding implements Unbinder {
  private SubcategoryViewHolder target;

  public SubcategoryViewHolder_ViewBinding(SubcategoryViewHolder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubcategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imageViewIcon = null;
  }
}
