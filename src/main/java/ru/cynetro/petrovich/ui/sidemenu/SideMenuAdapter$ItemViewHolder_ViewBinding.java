/*
 * Fills the title, subtitle and icon fields of a SideMenuAdapter.ItemViewHolder from its row view,
 * and nulls them on unbind. A lookup fails immediately when the id is absent or the view is of the
 * wrong type. Clearing target first makes any second unbind throw.
 */
package ru.cynetro.petrovich.ui.sidemenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class SideMenuAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SideMenuAdapter.ItemViewHolder target;

  @UiThread
  public SideMenuAdapter$ItemViewHolder_ViewBinding(SideMenuAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.textViewSubTitle, "field 'textViewSubTitle'", TextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SideMenuAdapter.ItemViewHolder target = this.target;
    // Guards against a repeated unbind; the holder's fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewSubTitle = null;
    target.imageViewIcon = null;
  }
}
