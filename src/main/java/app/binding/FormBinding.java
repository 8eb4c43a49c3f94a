/*
 * Holds final references to the views of a form screen under a LinearLayout root: input fields
 * with their TextInputLayout wrappers, a checkbox, a label, a submit button and a toolbar. It is
 * filled only through its constructor and does no lookup, so inflation and id resolution happen in
 * the code that creates it. Every field is public and final, so the references cannot be replaced
 * after construction.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class FormBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final StatefulMaterialButton submitButton;

  @NonNull
  public final ErrorCheckBox checkbox;

  @NonNull
  public final TextFieldEditText firstField;

  @NonNull
  public final TextFieldEditText secondField;

  @NonNull
  public final FullPhoneEditText phoneField;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Eleven views are taken by position, and the two TextFieldEditText and three TextInputLayout
   * arguments share types, so swapping firstField and secondField or two of the layouts still
   * compiles; keep callers in this order.
   */
  public FormBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulMaterialButton submitButton, @NonNull ErrorCheckBox checkbox,
      @NonNull TextFieldEditText firstField, @NonNull TextFieldEditText secondField,
      @NonNull FullPhoneEditText phoneField, @NonNull TextInputLayout firstLayout,
      @NonNull TextInputLayout secondLayout, @NonNull TextInputLayout thirdLayout,
      @NonNull TextView label, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.checkbox = checkbox;
    this.firstField = firstField;
    this.secondField = secondField;
    this.phoneField = phoneField;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.label = label;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
