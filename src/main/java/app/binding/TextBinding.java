/*
 * Wraps a TextView that is the layout's root, so textView and getRoot are the same view.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {

  @NonNull
  public final TextView textView;

  public TextBinding(@NonNull TextView textView) {
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return textView;
  }
}
