/*
 * Assigns the edit-contact screen's eight view fields by looking up each view by resource id in
 * the given root view with a type check, and clears them again in unbind. The constructor throws
 * if any view is missing or has another type, so the layout must contain all eight. Both methods
 * share the target reference. unbind nulls it first and then each field, after which the
 * activity's view fields must not be used.
 */
package ru.cynetro.petrovich.ui.checkout.makeorder.contact.createcontact;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;

public class ContactsEditActivity_ViewBinding implements Unbinder {
  private ContactsEditActivity target;

  public ContactsEditActivity_ViewBinding(ContactsEditActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when a lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputName, "field 'textInputLayoutName'", TextInputLayout.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.textInputLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textInputPhoneNumber, "field 'textInputLayoutPhoneNumber'", TextInputLayout.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", PhoneEditText.class);
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textInputEmail, "field 'textInputLayoutEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.textViewSave = Utils.findRequiredViewAsType(source, R.id.textViewSave, "field 'textViewSave'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ContactsEditActivity target = this.target;
    // A repeated unbind throws here, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textInputLayoutName = null;
    target.editTextName = null;
    target.textInputLayoutPhoneNumber = null;
    target.editTextPhoneNumber = null;
    target.textInputLayoutEmail = null;
    target.editTextEmail = null;
    target.textViewSave = null;
  }
}
