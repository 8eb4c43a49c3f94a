package ui.binding3;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import p1.a_2;

/**
 * Exposes the root layout and the message text as final fields.
 */
public final class TextButtonBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  public TextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }
}
