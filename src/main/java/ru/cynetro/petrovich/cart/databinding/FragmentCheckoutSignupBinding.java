/*
 * Binds a sign-up form under a LinearLayout root: a toolbar, name, phone and email inputs with
 * their layouts, a checkbox with an error state, a label and a stateful submit button. bind only
 * forwards to the private constructor. The constructor fills every field through find, in
 * declaration order.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox;

/**
 * Binding of layout/fragment_checkout_signup.xml.
 */
public final class FragmentCheckoutSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputEditText secondField;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputEditText phoneField;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputEditText firstField;

  @NonNull
  public final ErrorCheckBox checkbox;

  @NonNull
  public final TextView label;

  @NonNull
  public final StatefulMaterialButton submitButton;

  private FragmentCheckoutSignupBinding(@NonNull View rootView) {
    // The cast runs first, so a root of another type fails with ClassCastException before any
    // child is searched.
    this.rootView = (LinearLayout) rootView;
    this.toolbar = find(rootView, R.id.toolbar);
    this.textInputLayoutName = find(rootView, R.id.textInputLayoutName);
    this.secondField = find(rootView, R.id.secondField);
    this.textInputLayoutPhone = find(rootView, R.id.textInputLayoutPhone);
    this.phoneField = find(rootView, R.id.phoneField);
    this.textInputLayoutEmail = find(rootView, R.id.textInputLayoutEmail);
    this.firstField = find(rootView, R.id.firstField);
    this.checkbox = find(rootView, R.id.checkbox);
    this.label = find(rootView, R.id.label);
    this.submitButton = find(rootView, R.id.submitButton);
  }

  /**
   * T is taken from the field receiving the result, so the cast to that field's type happens where
   * the constructor assigns it, and a view of the wrong class fails there with ClassCastException.
   * Returns the view, or throws NullPointerException naming the missing id's resource, so
   * construction stops at the first absent view.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSignupBinding bind(@NonNull View rootView) {
    return new FragmentCheckoutSignupBinding(rootView);
  }
}
