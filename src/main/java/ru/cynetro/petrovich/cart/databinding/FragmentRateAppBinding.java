/*
 * Binds a rating form under a LinearLayout root: a RatingBar, a comment input with its layout, and
 * confirm and cancel buttons. bind looks up each child by id with find, which throws on the first
 * one missing. It hands the found views to the private constructor.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/fragment_rate_app.xml.
 */
public final class FragmentRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextInputLayout textInputLayoutComment;

  @NonNull
  public final TextInputEditText textInputEditTextComment;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  private FragmentRateAppBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextInputLayout textInputLayoutComment, @NonNull TextInputEditText textInputEditTextComment,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.textInputLayoutComment = textInputLayoutComment;
    this.textInputEditTextComment = textInputEditTextComment;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * T is inferred from the constructor parameter the result is passed to, so one helper serves the
   * RatingBar, input and button types; a view of the wrong class fails with ClassCastException at
   * that call.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @NonNull
  public static FragmentRateAppBinding bind(@NonNull View rootView) {
    // The root cast comes first, then the lookups in parameter order: rating bar, comment layout,
    // comment text, confirm, cancel.
    return new FragmentRateAppBinding((LinearLayout) rootView, find(rootView, R.id.ratingBar),
        find(rootView, R.id.textInputLayoutComment), find(rootView, R.id.textInputEditTextComment),
        find(rootView, R.id.confirmButton), find(rootView, R.id.cancelButton));
  }
}
