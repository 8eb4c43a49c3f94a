package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the one TextView of a layout under a LinearLayout root.
 */
public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final TextView textView;

  public LinearTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView) {
    this.rootView = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
