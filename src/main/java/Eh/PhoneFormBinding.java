/*
 * Gives typed access to a name-and-phone entry screen built on a coordinator root, with two name
 * fields, a phone field, their text-input layouts, a stateful submit button and a toolbar. The
 * constructor only stores what it is given, so the caller decides which view fills which field,
 * and nothing here finds or validates views.
 */
package Eh;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class PhoneFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final StatefulMaterialButton submitButton;

  /**
   * firstNameField and lastNameField share a type, so swapping those two constructor arguments
   * compiles and silently swaps the fields.
   */
  @NonNull
  public final TextFieldEditText firstNameField;

  @NonNull
  public final TextFieldEditText lastNameField;

  @NonNull
  public final FullPhoneEditText phoneField;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public PhoneFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StatefulMaterialButton submitButton, @NonNull TextFieldEditText firstNameField,
      @NonNull TextFieldEditText lastNameField, @NonNull FullPhoneEditText phoneField,
      @NonNull TextInputLayout firstNameLayout, @NonNull TextInputLayout lastNameLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.phoneField = phoneField;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the coordinator root passed in, which is the view to attach when this form is shown.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
