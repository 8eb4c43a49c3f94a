/*
 * Exposes a ConstraintLayout root through the ViewBinding interface. The root is fixed in the
 * constructor and getRoot returns it unchanged, with no lookup or inflation here.
 */
package ui.binding3;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ButtonOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
