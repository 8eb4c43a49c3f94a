/*
 * Holds a linear-layout root with title and subtitle text views. It has the same shape as
 * DoubleTextBinding, with the root kept private and returned by getRoot.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public TextPairBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
