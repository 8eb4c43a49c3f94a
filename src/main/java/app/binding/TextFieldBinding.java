/*
 * Wraps a TextInputLayout root and the custom edit text inside it. The layout stays private behind
 * getRoot, while the editable field is the public inputField.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class TextFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;


  @NonNull
  public final TextFieldEditText inputField;

  public TextFieldBinding(@NonNull TextInputLayout rootLayout,
      @NonNull TextFieldEditText inputField) {
    this.rootView = rootLayout;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }
}
