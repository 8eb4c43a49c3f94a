/*
 * Wraps a single TextFieldSingleDigitEditText that serves as both root and editText. bind casts
 * the given view and stores it in both fields.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.verification.presentation.views.TextFieldSingleDigitEditText;

/** View binding of layout/input_sms_code_digit.xml. */
public final class PinFieldBinding implements ViewBinding {
  @NonNull
  private final TextFieldSingleDigitEditText rootView;

  @NonNull
  public final TextFieldSingleDigitEditText editText;

  private PinFieldBinding(@NonNull TextFieldSingleDigitEditText rootView,
      @NonNull TextFieldSingleDigitEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public TextFieldSingleDigitEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static PinFieldBinding bind(@NonNull View rootView) {
    // A Java cast of null succeeds, so without this check a null view would become a binding with
    // null fields. Instead it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextFieldSingleDigitEditText editText = (TextFieldSingleDigitEditText) rootView;
    return new PinFieldBinding(editText, editText);
  }
}
