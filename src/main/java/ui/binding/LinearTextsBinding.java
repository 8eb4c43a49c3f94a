/*
 * Wraps a LinearLayout root so it can be handed around as a ViewBinding. getRoot returns the root
 * given to the constructor, and no view lookup happens here.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public LinearTextsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
