/*
 * Gives typed access to a form inside a nested scroll view: one text field with its input layout,
 * a radio group of options and a stateful submit button. The constructor stores each argument as
 * given and does no checks, so the caller must pass views that match the layout. The root is
 * public as well as returned by getRoot.
 */
package Ek;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final StatefulMaterialButton submitButton;

  @NonNull
  public final TextFieldEditText inputField;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextInputLayout inputLayout;

  public ScrollFormBinding(@NonNull NestedScrollView rootView,
      @NonNull StatefulMaterialButton submitButton, @NonNull TextFieldEditText inputField,
      @NonNull RadioGroup optionGroup, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.optionGroup = optionGroup;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
