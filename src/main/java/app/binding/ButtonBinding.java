package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import app.viewbinding.LayoutBinding;

/**
 * Binding that holds one MaterialButton, set once and never null.
 */
public final class ButtonBinding implements LayoutBinding {

  @NonNull
  public final MaterialButton button;

  public ButtonBinding(@NonNull MaterialButton button) {
    this.button = button;
  }
}
