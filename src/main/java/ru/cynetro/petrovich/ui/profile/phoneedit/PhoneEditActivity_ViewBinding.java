/*
 * Connects the phone edit activity's toolbar, input layout and phone field to views in the given
 * view tree, looking each up by its id, and sets all three back to null on unbind so the activity
 * no longer holds them.
 */
package ru.cynetro.petrovich.ui.profile.phoneedit;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;

public class PhoneEditActivity_ViewBinding implements Unbinder {
  private PhoneEditActivity target;

  public PhoneEditActivity_ViewBinding(PhoneEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.textInputPhone, "field 'textInputLayoutPhone'", TextInputLayout.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", PhoneEditText.class);
  }

  @Override
  public void unbind() {
    PhoneEditActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textInputLayoutPhone = null;
    target.editTextPhone = null;
  }
}
