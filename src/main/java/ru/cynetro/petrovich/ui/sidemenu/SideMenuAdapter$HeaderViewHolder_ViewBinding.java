/*
 * Fills the three header view fields of a SideMenuAdapter.HeaderViewHolder from the inflated
 * header view, and nulls them again on unbind. Each lookup in the constructor fails at once if no
 * view with that id exists or it has another type. unbind works only once, because it clears
 * target first.
 */
package ru.cynetro.petrovich.ui.sidemenu;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class SideMenuAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SideMenuAdapter.HeaderViewHolder target;

  @UiThread
  public SideMenuAdapter$HeaderViewHolder_ViewBinding(SideMenuAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.textViewCityName = Utils.findRequiredViewAsType(source, R.id.textViewCityName, "field 'textViewCityName'", TextView.class);
    target.textViewCityNameUnauth = Utils.findRequiredViewAsType(source, R.id.textViewCityNameUnauth, "field 'textViewCityNameUnauth'", TextView.class);
  }

  @Override
  public void unbind() {
    SideMenuAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.textViewCityName = null;
    target.textViewCityNameUnauth = null;
  }
}
