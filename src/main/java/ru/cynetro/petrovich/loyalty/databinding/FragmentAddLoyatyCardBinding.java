/*
 * Binds the add-card layout's views to typed fields. They are a toolbar, a header container with
 * an image view, a card-number input layout and an edit text, save and send-pincode buttons, a
 * timer text, and a pincode input layout, edit text and error text. bind casts the root to
 * LinearLayout and fills the constructor positionally from findChildViewById lookups, one per
 * field in declaration order.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/fragment_add_loyaty_card.xml. */
public final class FragmentAddLoyatyCardBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final com.google.android.material.appbar.MaterialToolbar toolbar;
  @NonNull public final android.widget.FrameLayout headerContainer;
  @NonNull public final android.widget.ImageView avatarImage;
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutCardNumber;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText nameInput;
  @NonNull public final com.google.android.material.button.MaterialButton buttonSave;
  @NonNull public final com.google.android.material.button.MaterialButton buttonSendPincode;
  @NonNull public final android.widget.TextView textViewTimerValue;
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutPincode;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText textInputEditTextPincode;
  @NonNull public final android.widget.TextView textViewPincodeError;

  /**
   * The parameter order matches the field order, which bind's positional arguments rely on.
   */
  private FragmentAddLoyatyCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.FrameLayout headerContainer, @NonNull android.widget.ImageView avatarImage, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutCardNumber, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText nameInput, @NonNull com.google.android.material.button.MaterialButton buttonSave, @NonNull com.google.android.material.button.MaterialButton buttonSendPincode, @NonNull android.widget.TextView textViewTimerValue, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutPincode, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText textInputEditTextPincode, @NonNull android.widget.TextView textViewPincodeError) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headerContainer = headerContainer;
    this.avatarImage = avatarImage;
    this.textInputLayoutCardNumber = textInputLayoutCardNumber;
    this.nameInput = nameInput;
    this.buttonSave = buttonSave;
    this.buttonSendPincode = buttonSendPincode;
    this.textViewTimerValue = textViewTimerValue;
    this.textInputLayoutPincode = textInputLayoutPincode;
    this.textInputEditTextPincode = textInputEditTextPincode;
    this.textViewPincodeError = textViewPincodeError;
  }

  /**
   * Returns the view passed to bind, already cast to LinearLayout there.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLoyatyCardBinding bind(@NonNull View rootView) {
    // Each lookup's type is inferred from the constructor parameter in its position. The cast to,
    // for example, MaterialButton for buttonSave is checked at this call, and a view of another
    // class throws ClassCastException. The root cast runs before any lookup.
    return new FragmentAddLoyatyCardBinding((android.widget.LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.toolbar),
        ViewBindings.findChildViewById(rootView, R.id.headerContainer),
        ViewBindings.findChildViewById(rootView, R.id.avatarImage),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutCardNumber),
        ViewBindings.findChildViewById(rootView, R.id.nameInput),
        ViewBindings.findChildViewById(rootView, R.id.buttonSave),
        ViewBindings.findChildViewById(rootView, R.id.buttonSendPincode),
        ViewBindings.findChildViewById(rootView, R.id.textViewTimerValue),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutPincode),
        ViewBindings.findChildViewById(rootView, R.id.textInputEditTextPincode),
        ViewBindings.findChildViewById(rootView, R.id.textViewPincodeError));
  }
}
