/*
 * Wraps one FrameLayout as a view binding with no child views; getRoot returns exactly the layout
 * handed to the constructor.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameItemBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  public FrameItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
