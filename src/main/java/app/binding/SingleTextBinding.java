/*
 * Wraps a TextView that is the layout root. The constructor stores that one view in both fields,
 * so textView and getRoot are always the same object.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;


  @NonNull
  public final TextView textView;

  public SingleTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    this.textView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
