/*
 * Holds a linear-layout root and one text view inside it, built either through the constructor or
 * by bind from an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final TextView textView;

  public LinearTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView) {
    this.rootView = rootLayout;
    this.textView = textView;
  }

  /** Binds a LinearLayout root and its text, textView. */
  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // Casts the root and finds the text view by id, without checking that the view was found.
    return new LinearTextBinding((LinearLayout) rootView, rootView.findViewById(ru.cynetro.petrovich.R.id.textView));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
