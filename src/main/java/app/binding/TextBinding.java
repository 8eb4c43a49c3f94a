package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewbinding.LayoutBinding;

/**
 * Binding that holds one TextView, set once and never null.
 */
public final class TextBinding implements LayoutBinding {

  @NonNull
  public final TextView textView;

  public TextBinding(@NonNull TextView textView) {
    this.textView = textView;
  }
}
