/*
 * Java view binding for a form with a toolbar, one field inside textInputLayoutComment, and a
 * StatefulMaterialButton. bind casts the root to LinearLayout, and the private constructor
 * resolves the four children by id. It keeps them in final fields for the screen to read.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/form_screen_fragment.xml (the account's deletion: its reason and the button). */
public final class FragmentDeleteProfileBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout textInputLayoutComment;
  @NonNull public final TextFieldEditText field;
  @NonNull public final StatefulMaterialButton button;

  /**
   * Lookups search the whole tree under the root, not only its direct children, so these views may
   * sit at any depth in the layout.
   */
  private FragmentDeleteProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.textInputLayoutComment = rootView.findViewById(R.id.textInputLayoutComment);
    this.field = rootView.findViewById(R.id.field);
    this.button = rootView.findViewById(R.id.button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProfileBinding bind(@NonNull View rootView) {
    return new FragmentDeleteProfileBinding((LinearLayout) rootView);
  }
}
