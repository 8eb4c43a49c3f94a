/*
 * Java view binding for the profile edit screen. It covers a state flipper; first-name, last-name,
 * login and email fields, each with its TextInputLayout; a phone field with a click area; a
 * subscription switch; and save, password, logout and delete-profile buttons. bind casts the root
 * to LinearLayout and hands it to the private constructor, which finds all seventeen children by
 * id. getRoot then returns the LinearLayout type.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_edit_profile.xml. */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final StateViewFlipper stateViewFlipper;
  @NonNull public final TextInputLayout textInputLayoutFirstName;
  @NonNull public final TextFieldEditText editTextFirstName;
  @NonNull public final TextInputLayout textInputLayoutLastName;
  @NonNull public final TextFieldEditText editTextLastName;
  @NonNull public final TextInputLayout textInputLayoutLogin;
  @NonNull public final TextFieldEditText editTextLogin;
  /**
   * Unlike the four other text fields, editTextPhone is a FullPhoneEditText and has no
   * TextInputLayout field in this binding.
   */
  @NonNull public final FullPhoneEditText editTextPhone;
  /**
   * Typed as plain View, so it binds whatever class the layout gives it, and callers see only View
   * members.
   */
  @NonNull public final View viewPhoneClickArea;
  @NonNull public final TextInputLayout textInputLayoutEmail;
  @NonNull public final TextFieldEditText editTextEmail;
  /**
   * The binding only finds the switch; it reads or sets no checked state.
   */
  @NonNull public final MaterialSwitch switchSubscription;
  @NonNull public final StatefulMaterialButton buttonSave;
  @NonNull public final MaterialButton buttonEditPassword;
  @NonNull public final MaterialButton buttonLogout;
  @NonNull public final MaterialButton buttonDeleteProfile;

  /**
   * Each reference is read once here and never looked up again, so a view swapped into the tree
   * later is not seen through this binding.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.stateViewFlipper = rootView.findViewById(R.id.stateViewFlipper);
    this.textInputLayoutFirstName = rootView.findViewById(R.id.textInputLayoutFirstName);
    this.editTextFirstName = rootView.findViewById(R.id.editTextFirstName);
    this.textInputLayoutLastName = rootView.findViewById(R.id.textInputLayoutLastName);
    this.editTextLastName = rootView.findViewById(R.id.editTextLastName);
    this.textInputLayoutLogin = rootView.findViewById(R.id.textInputLayoutLogin);
    this.editTextLogin = rootView.findViewById(R.id.editTextLogin);
    this.editTextPhone = rootView.findViewById(R.id.editTextPhone);
    this.viewPhoneClickArea = rootView.findViewById(R.id.viewPhoneClickArea);
    this.textInputLayoutEmail = rootView.findViewById(R.id.textInputLayoutEmail);
    this.editTextEmail = rootView.findViewById(R.id.editTextEmail);
    this.switchSubscription = rootView.findViewById(R.id.switchSubscription);
    this.buttonSave = rootView.findViewById(R.id.buttonSave);
    this.buttonEditPassword = rootView.findViewById(R.id.buttonEditPassword);
    this.buttonLogout = rootView.findViewById(R.id.buttonLogout);
    this.buttonDeleteProfile = rootView.findViewById(R.id.buttonDeleteProfile);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root has to be a LinearLayout, or this cast throws ClassCastException.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    return new FragmentEditProfileBinding((LinearLayout) rootView);
  }
}
