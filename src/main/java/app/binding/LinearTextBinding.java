package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewbinding.LayoutBinding;

/**
 * Holds the one TextView of a layout under a LinearLayout root.
 */
public final class LinearTextBinding implements LayoutBinding {

  @NonNull
  public final TextView textView;

  public LinearTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView) {
    this.textView = textView;
  }
}
