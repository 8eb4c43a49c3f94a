package ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root view and the radio button as final fields.
 */
public final class RadioItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  /**
   * The two TextView parameters share a type, so keep callers in this order.
   */
  public RadioItemBinding(@NonNull View rootView, @NonNull MaterialRadioButton radioButton,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
