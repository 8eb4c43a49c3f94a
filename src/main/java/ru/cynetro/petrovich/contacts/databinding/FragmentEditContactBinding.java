/*
 * Binds the edit-contact form: a LinearLayout root with a toolbar, three TextInputLayout and
 * TextFieldEditText pairs for name, phone and email, and a StatefulMaterialButton for saving. bind
 * casts the root, and the private constructor resolves the eight children once through
 * findViewById, which searches the whole subtree. Callers then reach each view directly through
 * its field.
 */
package ru.cynetro.petrovich.contacts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.contacts.R;

/** View binding of layout/fragment_edit_contact.xml (the contact form: name, phone, email). */
public final class FragmentEditContactBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout textInputLayoutName;
  @NonNull public final TextFieldEditText editTextName;
  @NonNull public final TextInputLayout textInputLayoutPhone;
  @NonNull public final TextFieldEditText editTextPhone;
  @NonNull public final TextInputLayout textInputLayoutEmail;
  @NonNull public final TextFieldEditText editTextEmail;
  @NonNull public final StatefulMaterialButton buttonSave;

  private FragmentEditContactBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    // Each input layout and its edit text are looked up separately, so a caller can reach the
    // wrapper and the edit text inside it on their own.
    this.textInputLayoutName = rootView.findViewById(R.id.textInputLayoutName);
    this.editTextName = rootView.findViewById(R.id.editTextName);
    this.textInputLayoutPhone = rootView.findViewById(R.id.textInputLayoutPhone);
    this.editTextPhone = rootView.findViewById(R.id.editTextPhone);
    this.textInputLayoutEmail = rootView.findViewById(R.id.textInputLayoutEmail);
    this.editTextEmail = rootView.findViewById(R.id.editTextEmail);
    this.buttonSave = rootView.findViewById(R.id.buttonSave);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditContactBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException here.
    return new FragmentEditContactBinding((LinearLayout) rootView);
  }
}
