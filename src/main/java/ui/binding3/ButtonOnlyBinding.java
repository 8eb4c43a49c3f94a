package ui.binding3;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import p1.a_2;

/**
 * Exposes only the root layout as a final field.
 */
public final class ButtonOnlyBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public ButtonOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
  }
}
