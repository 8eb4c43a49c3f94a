/*
 * Groups a LinearLayout root with six child views: a StatefulMaterialButton, a TextFieldEditText,
 * a TextInputLayout, a StateViewFlipper, a TextView and a MaterialToolbar. There is no inflate or
 * bind here, so a caller must supply every view to the constructor. The references are public and
 * final, and getRoot returns the same root as rootView.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class StatefulFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatefulMaterialButton submitButton;

  @NonNull
  public final TextFieldEditText textField;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar toolbar;

  public StatefulFormBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulMaterialButton submitButton, @NonNull TextFieldEditText textField,
      @NonNull StateViewFlipper stateFlipper, @NonNull TextInputLayout inputLayout,
      @NonNull TextView textView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.textField = textField;
    this.stateFlipper = stateFlipper;
    this.inputLayout = inputLayout;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
