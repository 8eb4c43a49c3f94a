/*
 * Gives typed access to the views of a layout whose root is a FrameLayout: a linear container, a
 * Material text input layout with its edit text, two text labels and a Material button. The
 * private constructor only stores what the static bind factory hands it, so bind is the single
 * entry point and must receive the already inflated root view.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/fragment_club_card_pincode.xml. */
public final class FragmentClubCardPincodeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to FrameLayout so
   * callers need no cast.
   */
  @NonNull private final android.widget.FrameLayout rootView;
  @NonNull public final android.widget.LinearLayout cardContainer;
  @NonNull public final com.google.android.material.textfield.TextInputLayout textInputLayoutPin;
  @NonNull public final ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText textInputEditTextPin;
  @NonNull public final android.widget.TextView textViewPincodeError;
  @NonNull public final android.widget.TextView textViewTimer;
  @NonNull public final com.google.android.material.button.MaterialButton buttonSendPin;

  private FragmentClubCardPincodeBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout cardContainer, @NonNull com.google.android.material.textfield.TextInputLayout textInputLayoutPin, @NonNull ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText textInputEditTextPin, @NonNull android.widget.TextView textViewPincodeError, @NonNull android.widget.TextView textViewTimer, @NonNull com.google.android.material.button.MaterialButton buttonSendPin) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.textInputLayoutPin = textInputLayoutPin;
    this.textInputEditTextPin = textInputEditTextPin;
    this.textViewPincodeError = textViewPincodeError;
    this.textViewTimer = textViewTimer;
    this.buttonSendPin = buttonSendPin;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubCardPincodeBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when rootView is not a FrameLayout. Each id is looked up
    // among the root's descendants, and an id absent from the layout yields null, which is stored
    // in the matching field without a check.
    return new FragmentClubCardPincodeBinding((android.widget.FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.cardContainer),
        ViewBindings.findChildViewById(rootView, R.id.textInputLayoutPin),
        ViewBindings.findChildViewById(rootView, R.id.textInputEditTextPin),
        ViewBindings.findChildViewById(rootView, R.id.textViewPincodeError),
        ViewBindings.findChildViewById(rootView, R.id.textViewTimer),
        ViewBindings.findChildViewById(rootView, R.id.buttonSendPin));
  }
}
