/*
 * Holds a LinearLayoutCompat with two AppCompatTextView labels supplied by the caller.
 */
package ui.binding3;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
  /**
   * Private, unlike the labels, so the root is reached only through getRoot, which returns the
   * instance passed to the constructor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  /**
   * Both labels share a type, so argument order alone decides which one becomes firstLabel.
   */
  @NonNull
  public final AppCompatTextView secondLabel;

  // The root view is accepted but not kept.
  public TwoLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
