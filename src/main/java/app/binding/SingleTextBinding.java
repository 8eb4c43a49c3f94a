package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewbinding.LayoutBinding;

/**
 * Binding whose root view is itself the single TextView.
 */
public final class SingleTextBinding implements LayoutBinding {

  @NonNull
  public final TextView textView;

  public SingleTextBinding(@NonNull TextView rootView) {
    this.textView = rootView;
  }
}
