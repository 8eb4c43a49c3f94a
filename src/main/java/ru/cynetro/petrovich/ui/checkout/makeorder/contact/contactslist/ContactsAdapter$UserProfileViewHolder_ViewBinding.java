/*
 * Fills a contact row holder's four view fields by looking each one up in the row view by resource
 * id and checking its type, and later clears them again. The constructor throws if any of the four
 * views is absent or of another type, so the row layout must contain all of them. Binding and
 * unbinding share one target reference, which unbind nulls first.
 */
package ru.cynetro.petrovich.ui.checkout.makeorder.contact.contactslist;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ContactsAdapter$UserProfileViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.UserProfileViewHolder target;

  public ContactsAdapter$UserProfileViewHolder_ViewBinding(
      ContactsAdapter.UserProfileViewHolder target, View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textViewPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ContactsAdapter.UserProfileViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws, so each binding may be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewPhoneNumber = null;
    target.textViewEmail = null;
    target.radioButton = null;
  }
}
