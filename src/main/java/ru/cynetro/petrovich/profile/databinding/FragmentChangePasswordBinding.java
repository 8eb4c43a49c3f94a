/*
 * Java view binding for the change-password form: two password fields with their TextInputLayouts,
 * a toolbar in an app bar, and a submit button. Unlike the bindings that pass children into the
 * constructor, bind here passes only the cast root. The private constructor then looks each child
 * up with findViewById on that root.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_change_password.xml. */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout textInputLayoutPassword;
  @NonNull public final TextFieldEditText firstField;
  @NonNull public final TextInputLayout textInputLayoutPasswordConfirm;
  @NonNull public final TextFieldEditText secondField;
  @NonNull public final StatefulMaterialButton submitButton;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.textInputLayoutPassword = rootView.findViewById(R.id.textInputLayoutPassword);
    this.firstField = rootView.findViewById(R.id.firstField);
    this.textInputLayoutPasswordConfirm = rootView.findViewById(R.id.textInputLayoutPasswordConfirm);
    this.secondField = rootView.findViewById(R.id.secondField);
    this.submitButton = rootView.findViewById(R.id.submitButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a LinearLayout throws ClassCastException here, before the constructor runs.
   */
  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    return new FragmentChangePasswordBinding((LinearLayout) rootView);
  }
}
