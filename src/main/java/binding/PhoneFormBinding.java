/*
 * Gives typed access to a phone-entry form: a toolbar, a scroll view, a state flipper, two input
 * layouts with their edit fields, a phone field, a separator and a submit button. Screen code
 * reads these fields to collect input and drive the flipper and button state, and attaches getRoot
 * to the window. The linear root is reachable both privately through getRoot and publicly as
 * rootLayout.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class PhoneFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StatefulMaterialButton submitButton;

  @NonNull
  public final TextFieldEditText nameField;

  @NonNull
  public final TextFieldEditText secondInputField;

  @NonNull
  public final FullPhoneEditText phoneField;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View separatorView;

  /**
   * Takes the root once and stores it twice; the other views are assigned as passed, without
   * runtime null checks despite the annotations.
   */
  public PhoneFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StatefulMaterialButton submitButton, @NonNull TextFieldEditText nameField,
      @NonNull TextFieldEditText secondInputField, @NonNull FullPhoneEditText phoneField,
      @NonNull ScrollView scrollView, @NonNull StateViewFlipper stateFlipper,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull MaterialToolbar toolbar, @NonNull View separatorView) {
    this.rootView = rootView;
    // rootLayout is the same object as rootView, so changes made through either reference affect
    // one view.
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.nameField = nameField;
    this.secondInputField = secondInputField;
    this.phoneField = phoneField;
    this.scrollView = scrollView;
    this.stateFlipper = stateFlipper;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.toolbar = toolbar;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same instance as rootLayout.
    return rootView;
  }
}
