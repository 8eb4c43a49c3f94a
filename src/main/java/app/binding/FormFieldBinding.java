/*
 * Groups the views of one input row: a ConstraintLayout root, a TextInputLayout with its custom
 * edit text, an icon and a stateful action button. The constructor stores them as given, and the
 * root is both the public rootLayout field and getRoot's result.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class FormFieldBinding implements ViewBinding {

  @NonNull
  public final StatefulMaterialButton actionButton;

  @NonNull
  public final ImageView iconView;

  /**
   * This is the editable field itself; inputLayout is the Material wrapper around it that supplies
   * the floating hint and the error display.
   */
  @NonNull
  public final TextFieldEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FormFieldBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull StatefulMaterialButton actionButton, @NonNull ImageView iconView,
      @NonNull TextFieldEditText inputField, @NonNull TextInputLayout inputLayout) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
