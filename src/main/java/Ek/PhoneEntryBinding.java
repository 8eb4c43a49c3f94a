/*
 * Gives typed access to a short phone entry step: a linear root with a phone field, a text-input
 * layout and a stateful continue button. Only the constructor sets the fields, and it does no
 * lookup or checks. The root is private and reached through getRoot.
 */
package Ek;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;

public final class PhoneEntryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulMaterialButton continueButton;

  @NonNull
  public final FullPhoneEditText phoneField;

  @NonNull
  public final TextInputLayout phoneLayout;

  public PhoneEntryBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulMaterialButton continueButton, @NonNull FullPhoneEditText phoneField,
      @NonNull TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.phoneField = phoneField;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
