/*
 * Fills the seven view fields of CompanyEditActivity by looking up their ids in the given root
 * view, and sets them back to null on unbind. Utils.findRequiredViewAsType throws as soon as an id
 * is missing from the layout or has the wrong view type, so a layout change that drops one of
 * these ids fails when the activity binds.
 */
package ru.cynetro.petrovich.ui.cart.companyedit;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;

public class CompanyEditActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the binding as already cleared.
   */
  private CompanyEditActivity target;

  public CompanyEditActivity_ViewBinding(CompanyEditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputName, "field 'textInputLayoutName'", TextInputLayout.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.textInputLayoutINN = Utils.findRequiredViewAsType(source, R.id.textInputINN, "field 'textInputLayoutINN'", TextInputLayout.class);
    target.editTextINN = Utils.findRequiredViewAsType(source, R.id.editTextINN, "field 'editTextINN'", EditText.class);
    target.textInputLayoutKPP = Utils.findRequiredViewAsType(source, R.id.textInputKPP, "field 'textInputLayoutKPP'", TextInputLayout.class);
    target.editTextKPP = Utils.findRequiredViewAsType(source, R.id.editTextKPP, "field 'editTextKPP'", EditText.class);
  }

  @Override
  public void unbind() {
    CompanyEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer points at
    // the activity once unbind has run.
    this.target = null;

    target.toolbar = null;
    target.textInputLayoutName = null;
    target.editTextName = null;
    target.textInputLayoutINN = null;
    target.editTextINN = null;
    target.textInputLayoutKPP = null;
    target.editTextKPP = null;
  }
}
