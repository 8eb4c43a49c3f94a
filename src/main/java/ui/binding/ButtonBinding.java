package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

/**
 * Exposes the single MaterialButton. Both constructor arguments must be non-null.
 */
public final class ButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  public ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button) {
    this.button = button;
  }
}
