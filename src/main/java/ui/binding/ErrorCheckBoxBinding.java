/*
 * Binds a ConstraintLayout that must contain an ErrorCheckBox and a text view. bind tries the
 * checkbox first, then the text; the shared id variable always holds the ID of the lookup in
 * progress, which is what the error message reports after a failure.
 */
package ui.binding;

import ru.cynetro.petrovich.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorCheckBox checkboxReviewsRules;

  @NonNull
  public final TextView textViewReviewsRules;

  public ErrorCheckBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorCheckBox checkboxReviewsRules,
      @NonNull TextView textViewReviewsRules) {
    this.rootView = rootView;
    this.checkboxReviewsRules = checkboxReviewsRules;
    this.textViewReviewsRules = textViewReviewsRules;
  }

  @NonNull
  public static ErrorCheckBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block works as an early exit: break jumps to the error path with id still set
    // to the lookup that returned null, while success returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.checkboxReviewsRules;
      ErrorCheckBox checkboxReviewsRules = (ErrorCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxReviewsRules == null) {
        break missingId;
      }

      id = R.id.textViewReviewsRules;
      TextView textViewReviewsRules = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewsRules == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ErrorCheckBoxBinding((ConstraintLayout) rootView, checkboxReviewsRules, textViewReviewsRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
