package ui.binding3;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import p1.a_2;

/**
 * Holds just the root layout, set once.
 */
public final class EmptyLayoutBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public EmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
}
