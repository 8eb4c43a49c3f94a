/*
 * Collects the views of a rating form: a ConstraintLayout root, a RatingBar, a Material comment
 * field with its TextInputLayout, and confirm and cancel buttons. The binding only holds these
 * views; nothing here reads the rating or text or reacts to the buttons.
 */
package app.binding;

import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class RatingFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The text widget inside commentLayout; the layout wraps it and provides the hint and the error
   * display.
   */
  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final TextInputLayout commentLayout;

  public RatingFormBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
      @NonNull RatingBar ratingBar, @NonNull TextInputEditText commentInput,
      @NonNull TextInputLayout commentLayout) {
    this.rootView = rootLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.ratingBar = ratingBar;
    this.commentInput = commentInput;
    this.commentLayout = commentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
