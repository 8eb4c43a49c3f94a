/*
 * Bundles a button and two number pickers under a linear root so screen code can read both picker
 * values and react to the button through typed fields.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class NumberPickerBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  public NumberPickerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull NumberPicker firstPicker, @NonNull NumberPicker secondPicker) {
    this.rootView = rootView;
    this.button = button;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
