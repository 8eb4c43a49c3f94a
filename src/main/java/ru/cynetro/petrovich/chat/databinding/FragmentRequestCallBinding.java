/*
 * Binds fragment_request_call: a LinearLayout root whose toolbar, state flipper, scroll view, form
 * inputs and send button are kept as fields. bind only casts the root. The constructor then
 * resolves each of the ten views once with findViewById on that root, so callers afterwards read
 * plain fields without further lookups.
 */
package ru.cynetro.petrovich.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.chat.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

/** View binding of layout/fragment_request_call.xml. */
public final class FragmentRequestCallBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final StateViewFlipper stateViewFlipper;
  @NonNull public final ScrollView scrollView;
  @NonNull public final TextInputLayout textInputLayoutPhone;
  @NonNull public final TextInputEditText editTextPhone;
  @NonNull public final TextInputLayout textInputLayoutFirstName;
  @NonNull public final TextInputEditText editTextFirstName;
  @NonNull public final TextInputEditText editTextCallTime;
  @NonNull public final View viewCallTimeClickableArea;
  @NonNull public final StatefulMaterialButton buttonSend;

  /**
   * findViewById searches the whole subtree of the root, so views nested inside stateViewFlipper
   * or scrollView are found as well.
   */
  private FragmentRequestCallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    stateViewFlipper = rootView.findViewById(R.id.stateViewFlipper);
    scrollView = rootView.findViewById(R.id.scrollView);
    textInputLayoutPhone = rootView.findViewById(R.id.textInputLayoutPhone);
    editTextPhone = rootView.findViewById(R.id.editTextPhone);
    textInputLayoutFirstName = rootView.findViewById(R.id.textInputLayoutFirstName);
    editTextFirstName = rootView.findViewById(R.id.editTextFirstName);
    editTextCallTime = rootView.findViewById(R.id.editTextCallTime);
    viewCallTimeClickableArea = rootView.findViewById(R.id.viewCallTimeClickableArea);
    buttonSend = rootView.findViewById(R.id.buttonSend);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestCallBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws a ClassCastException before any lookup
    // runs.
    return new FragmentRequestCallBinding((LinearLayout) rootView);
  }
}
