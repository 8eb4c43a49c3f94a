/*
 * Holds the phone input layout's views, each looked up once by id under the root when bind is
 * called, so a screen reaches them through fields instead of repeated searches. bind is the only
 * way in: it casts the given view to LinearLayout, so a root of any other type throws
 * ClassCastException. getRoot hands back that same root view.
 */
package ru.cynetro.petrovich.auth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.auth.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

/** View binding of layout/fragment_phone_input.xml. */
public final class FragmentPhoneInputBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final AppBarLayout appBarLayout;
  @NonNull public final TextInputLayout textInputLayoutPhone;
  @NonNull public final TextFieldEditText phoneInput;
  @NonNull public final StatefulMaterialButton statefulButton;
  @NonNull public final MaterialButton button;

  private FragmentPhoneInputBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // A view missing from the inflated layout gives null here, since findViewById returns null for
    // an unknown id.
    this.appBarLayout = rootView.findViewById(R.id.appBarLayout);
    this.textInputLayoutPhone = rootView.findViewById(R.id.textInputLayoutPhone);
    this.phoneInput = rootView.findViewById(R.id.phoneInput);
    this.statefulButton = rootView.findViewById(R.id.statefulButton);
    this.button = rootView.findViewById(R.id.button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInputBinding bind(@NonNull View rootView) {
    return new FragmentPhoneInputBinding((LinearLayout) rootView);
  }
}
