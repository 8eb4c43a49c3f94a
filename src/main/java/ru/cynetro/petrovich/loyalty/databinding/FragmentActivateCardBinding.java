/*
 * Binds the card-activation form's views to typed fields: a toolbar and title, and six
 * TextInputLayout fields, each followed by a TextFieldEditText. It also binds an agreement
 * container with an ErrorCheckBox and its error text, an opt-in container with a platform
 * CheckBox, a submit button and an error text. bind casts the root to LinearLayout and looks up
 * every child with ViewBindings.findChildViewById. Each result goes straight into the constructor
 * by position.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/fragment_activate_card.xml. */
public final class FragmentActivateCardBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final com.google.android.material.appbar.MaterialToolbar toolbar;
  @NonNull public final android.widget.TextView titleText;
  /**
   * This is the first of the six input layouts. Each one is declared, passed and looked up
   * directly before the TextFieldEditText bound next to it.
   */
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutCard;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText cardInput;
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutLastName;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText lastNameInput;
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutFirstName;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText firstNameInput;
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutPatronymicName;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText patronymicNameInput;
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutBirthDate;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText birthDateInput;
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutPhone;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText phoneInput;
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutEmail;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText emailInput;
  @NonNull public final android.widget.LinearLayout agreementContainer;
  /**
   * This is the project's ErrorCheckBox, while the opt-in row below uses the platform CheckBox, so
   * the two boxes are not interchangeable in code.
   */
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox agreementCheckBox;
  @NonNull public final android.widget.TextView textViewPersonalDataProcessingError;
  @NonNull public final android.widget.LinearLayout optInContainer;
  @NonNull public final android.widget.CheckBox optInCheckBox;
  @NonNull public final com.google.android.material.button.MaterialButton submitButton;
  /**
   * This is a separate TextView from titleText and textViewPersonalDataProcessingError, and bind
   * finds it last.
   */
  @NonNull public final android.widget.TextView errorText;

  /**
   * The parameters follow the field order one to one. bind depends on that order because it passes
   * its lookups by position rather than by name.
   */
  private FragmentActivateCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutCard, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText cardInput, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutLastName, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText lastNameInput, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutFirstName, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText firstNameInput, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutPatronymicName, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText patronymicNameInput, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutBirthDate, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText birthDateInput, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutPhone, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText phoneInput, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutEmail, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText emailInput, @NonNull android.widget.LinearLayout agreementContainer, @NonNull ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox agreementCheckBox, @NonNull android.widget.TextView textViewPersonalDataProcessingError, @NonNull android.widget.LinearLayout optInContainer, @NonNull android.widget.CheckBox optInCheckBox, @NonNull com.google.android.material.button.MaterialButton submitButton, @NonNull android.widget.TextView errorText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.textInputLayoutCard = textInputLayoutCard;
    this.cardInput = cardInput;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.lastNameInput = lastNameInput;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.firstNameInput = firstNameInput;
    this.textInputLayoutPatronymicName = textInputLayoutPatronymicName;
    this.patronymicNameInput = patronymicNameInput;
    this.textInputLayoutBirthDate = textInputLayoutBirthDate;
    this.birthDateInput = birthDateInput;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.phoneInput = phoneInput;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.emailInput = emailInput;
    this.agreementContainer = agreementContainer;
    this.agreementCheckBox = agreementCheckBox;
    this.textViewPersonalDataProcessingError = textViewPersonalDataProcessingError;
    this.optInContainer = optInContainer;
    this.optInCheckBox = optInCheckBox;
    this.submitButton = submitButton;
    this.errorText = errorText;
  }

  /**
   * Returns the view bind was given, as the LinearLayout it was cast to.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateCardBinding bind(@NonNull View rootView) {
    // The root cast is evaluated first, then the lookups in field order. Each findChildViewById is
    // generic and takes its type from the constructor parameter in the same position, and the
    // checked cast happens here. So a view whose class differs from that parameter throws
    // ClassCastException during bind, for example if two lines here are swapped.
    return new FragmentActivateCardBinding((android.widget.LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.toolbar),
        ViewBindings.findChildViewById(rootView, R.id.titleText),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutCard),
        ViewBindings.findChildViewById(rootView, R.id.cardInput),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutLastName),
        ViewBindings.findChildViewById(rootView, R.id.lastNameInput),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutFirstName),
        ViewBindings.findChildViewById(rootView, R.id.firstNameInput),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutPatronymicName),
        ViewBindings.findChildViewById(rootView, R.id.patronymicNameInput),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutBirthDate),
        ViewBindings.findChildViewById(rootView, R.id.birthDateInput),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutPhone),
        ViewBindings.findChildViewById(rootView, R.id.phoneInput),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutEmail),
        ViewBindings.findChildViewById(rootView, R.id.emailInput),
        ViewBindings.findChildViewById(rootView, R.id.agreementContainer),
        ViewBindings.findChildViewById(rootView, R.id.agreementCheckBox),
        ViewBindings.findChildViewById(rootView, R.id.textViewPersonalDataProcessingError),
        ViewBindings.findChildViewById(rootView, R.id.optInContainer),
        ViewBindings.findChildViewById(rootView, R.id.optInCheckBox),
        ViewBindings.findChildViewById(rootView, R.id.submitButton),
        ViewBindings.findChildViewById(rootView, R.id.errorText));
  }
}
