/*
 * Like the plain input row, but with title and subtitle text views in place of an icon: a
 * ConstraintLayout root, a stateful action button, a TextInputLayout and its custom edit text. All
 * six references are final and come straight from the constructor, and getRoot returns the public
 * rootLayout.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class FormFieldWithHintsBinding implements ViewBinding {

  @NonNull
  public final StatefulMaterialButton actionButton;

  @NonNull
  public final TextFieldEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order differs from the field declaration order (title comes before subtitle
   * here), so arguments must follow this signature.
   */
  public FormFieldWithHintsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull StatefulMaterialButton actionButton, @NonNull TextFieldEditText inputField,
      @NonNull TextInputLayout inputLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
