/*
 * Keeps a ConstraintLayout root and one message TextView, both stored by the constructor, and
 * getRoot returns the root.
 */
package ui.binding3;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class TextButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Callers read this view straight from the field, since the binding does no lookup of its own.
   */
  @NonNull
  public final TextView messageText;

  public TextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
