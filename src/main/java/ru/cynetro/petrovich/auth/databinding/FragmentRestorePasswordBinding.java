/*
 * Gathers the restore-password layout's views into fields, finding each by id under the root
 * LinearLayout once, when bind builds the object through its private constructor. The root passed
 * to bind must be a LinearLayout, or the cast throws ClassCastException. getRoot returns that root
 * unchanged, so a fragment can hand it to the system as its view.
 */
package ru.cynetro.petrovich.auth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.auth.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

/** View binding of layout/fragment_restore_password.xml. */
public final class FragmentRestorePasswordBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout textInputLayoutEmail;
  @NonNull public final TextFieldEditText textField;
  @NonNull public final StatefulMaterialButton statefulButton;

  private FragmentRestorePasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Every search walks only the root's subtree; an id that layout lacks leaves its field null.
    this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.textInputLayoutEmail = rootView.findViewById(R.id.textInputLayoutEmail);
    this.textField = rootView.findViewById(R.id.textField);
    this.statefulButton = rootView.findViewById(R.id.statefulButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordBinding bind(@NonNull View rootView) {
    return new FragmentRestorePasswordBinding((LinearLayout) rootView);
  }
}
