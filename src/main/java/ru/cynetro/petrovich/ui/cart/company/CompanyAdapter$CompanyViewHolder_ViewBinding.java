/*
 * Finds one company row's name, two number text views and radio button in the row view and stores
 * them in the holder's fields; unbind nulls them. Each lookup fails with an exception naming the
 * field when its view is absent or has another type.
 */
package ru.cynetro.petrovich.ui.cart.company;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class CompanyAdapter$CompanyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind; set to null there so a second release throws.
   */
  private CompanyAdapter.CompanyViewHolder target;

  public CompanyAdapter$CompanyViewHolder_ViewBinding(CompanyAdapter.CompanyViewHolder target, View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewINN = Utils.findRequiredViewAsType(source, R.id.textViewINN, "field 'textViewINN'", TextView.class);
    target.textViewKPP = Utils.findRequiredViewAsType(source, R.id.textViewKPP, "field 'textViewKPP'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CompanyAdapter.CompanyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewINN = null;
    target.textViewKPP = null;
    target.radioButton = null;
  }
}
