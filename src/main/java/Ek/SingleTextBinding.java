package Ek;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Exposes one TextView from a LinearLayout root.
 */
public final class SingleTextBinding implements p1.a_2 {
  @NonNull
  public final TextView textView;

  public SingleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.textView = textView;
  }

}
