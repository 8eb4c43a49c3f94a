/*
 * Groups the views of a layout with a ConstraintLayout root: a message TextView, a code input, its
 * TextInputLayout and a StatefulMaterialButton. Callers supply every view to the constructor,
 * which stores each one unchanged, and getRoot returns the root.
 */
package ui.binding3;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class ConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatefulMaterialButton confirmButton;

  /**
   * codeInput and codeLayout are separate references, and the binding does not check that the
   * input sits inside that layout.
   */
  @NonNull
  public final TextFieldEditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView messageText;

  public ConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulMaterialButton confirmButton, @NonNull TextFieldEditText codeInput,
      @NonNull TextInputLayout codeLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
