package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import app.viewbinding.LayoutBinding;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

/**
 * Holds the edit field of a layout whose root is a TextInputLayout.
 */
public final class TextFieldBinding implements LayoutBinding {

  @NonNull
  public final TextFieldEditText inputField;

  public TextFieldBinding(@NonNull TextInputLayout rootLayout,
      @NonNull TextFieldEditText inputField) {
    this.inputField = inputField;
  }
}
