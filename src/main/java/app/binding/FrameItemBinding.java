package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import p1.a_2;

/**
 * Wraps only the frame root, with no child views.
 */
public final class FrameItemBinding implements a_2 {
  @NonNull public final FrameLayout rootView;

  public FrameItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }
}
