/*
 * Wraps a single Material button that is itself the layout's root, so the button field and getRoot
 * return the same object.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {

  @NonNull
  public final MaterialButton button;

  public ButtonBinding(@NonNull MaterialButton button) {
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return button;
  }
}
