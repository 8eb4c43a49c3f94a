/*
 * Wraps a layout whose root is a ConstraintLayout holding one MaterialButton. bind finds the
 * button by its resource ID under the given root view and builds the binding, failing at once when
 * the button is absent.
 */
package ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  public ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    MaterialButton button = ViewBindings.findChildViewById(rootView, ru.cynetro.petrovich.R.id.button);
    // A missing button raises NullPointerException whose message carries the ID's full resource
    // name rather than its number.
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(ru.cynetro.petrovich.R.id.button)));
    }
    // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
    return new ButtonBinding((ConstraintLayout) rootView, button);
  }
}
