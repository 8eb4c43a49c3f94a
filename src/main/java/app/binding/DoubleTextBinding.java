package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.viewbinding.LayoutBinding;

/**
 * Holds a title and a subtitle TextView; they are positional and share a type.
 */
public final class DoubleTextBinding implements LayoutBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public DoubleTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
