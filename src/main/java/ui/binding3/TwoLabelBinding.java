package ui.binding3;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import p1.a_2;

/**
 * Holds two labels as final fields.
 */
public final class TwoLabelBinding implements a_2 {
  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  // The root view is accepted but not kept.
  public TwoLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel) {
    // firstLabel and secondLabel share a type, so argument order alone decides which field gets
    // which view.
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
