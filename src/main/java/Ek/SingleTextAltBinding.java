package Ek;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Same shape as SingleTextBinding, kept as a separate type.
 */
public final class SingleTextAltBinding implements p1.a_2 {
  @NonNull
  public final TextView textView;

  public SingleTextAltBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.textView = textView;
  }

}
