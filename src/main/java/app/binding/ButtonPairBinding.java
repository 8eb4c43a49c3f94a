/*
 * Holds a linear-layout root and two Material buttons inside it, all handed in ready-made through
 * the constructor. The root is kept private and is reached only through getRoot.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
  /**
   * Private, and the same reference that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  public ButtonPairBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton) {
    this.rootView = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
