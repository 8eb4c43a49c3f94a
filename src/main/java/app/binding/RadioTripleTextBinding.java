/*
 * Binds one selectable row: a linear-layout root with a radio button plus title, subtitle and
 * value text views, each passed in already found. The root is the public rootLayout field and also
 * getRoot's result.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RadioTripleTextBinding implements ViewBinding {

  /**
   * A standard platform RadioButton; its checked state is held by the view, not by this binding.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final LinearLayout rootLayout;

  public RadioTripleTextBinding(@NonNull LinearLayout rootLayout,
      @NonNull RadioButton radioButton, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView) {
    this.rootLayout = rootLayout;
    this.radioButton = radioButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
