/*
 * Java view binding for the change-phone form. bind casts the given root to LinearLayout. The
 * private constructor then resolves the app bar, toolbar, phone field with its TextInputLayout,
 * and the submit button by id on that root. The fields are final and set once, so a binding keeps
 * pointing at the views it found at bind time.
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

/** View binding of layout/fragment_change_phone.xml (the new phone and its submit button). */
public final class FragmentChangePhoneBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout textInputLayoutPhone;
  @NonNull public final TextFieldEditText phoneField;
  @NonNull public final StatefulMaterialButton submitButton;

  /**
   * phoneField is typed as the shared TextFieldEditText, so the lookup's result is cast to that
   * class, and a view of another class under that id fails here.
   */
  private FragmentChangePhoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.textInputLayoutPhone = rootView.findViewById(R.id.textInputLayoutPhone);
    this.phoneField = rootView.findViewById(R.id.phoneField);
    this.submitButton = rootView.findViewById(R.id.submitButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
    return new FragmentChangePhoneBinding((LinearLayout) rootView);
  }
}
