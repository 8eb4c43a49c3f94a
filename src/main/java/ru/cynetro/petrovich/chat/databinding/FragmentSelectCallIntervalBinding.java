/*
 * Binds fragment_select_call_interval: a LinearLayout root with two NumberPickers and a
 * MaterialButton. bind casts the root, and the constructor finds all three by ID once and keeps
 * them as fields.
 */
package ru.cynetro.petrovich.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.chat.R;

/** View binding of layout/fragment_select_call_interval.xml. */
public final class FragmentSelectCallIntervalBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final NumberPicker firstPicker;
  @NonNull public final NumberPicker secondPicker;
  @NonNull public final MaterialButton button;

  /**
   * findViewById searches all descendants of the root, so the pickers and button may sit at any
   * depth of the layout.
   */
  private FragmentSelectCallIntervalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    firstPicker = rootView.findViewById(R.id.firstPicker);
    secondPicker = rootView.findViewById(R.id.secondPicker);
    button = rootView.findViewById(R.id.button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCallIntervalBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws a ClassCastException here.
    return new FragmentSelectCallIntervalBinding((LinearLayout) rootView);
  }
}
