/*
 * Keeps the views of a CoordinatorLayout form: a pay button, a ConstraintLayout container, a
 * card-number input with its TextInputLayout, and two TextViews. The constructor takes all seven
 * references and stores each one once, and getRoot returns the CoordinatorLayout.
 */
package ui.binding3;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class PaymentFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * cardNumberInput is the TextInputEditText that holds typed text, while hint and error display
   * belong to the TextInputLayout in cardNumberLayout.
   */
  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  /**
   * amountText and descriptionText are both TextViews, so their order in the constructor call is
   * the only thing that keeps them apart.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView descriptionText;

  public PaymentFormBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton payButton,
      @NonNull ConstraintLayout cardContainer, @NonNull TextInputEditText cardNumberInput,
      @NonNull TextInputLayout cardNumberLayout, @NonNull TextView amountText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.cardContainer = cardContainer;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberLayout = cardNumberLayout;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
