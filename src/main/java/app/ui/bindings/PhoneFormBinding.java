/*
 * Keeps final references to a view tree holding an app bar, a MaterialButton, a
 * StatefulMaterialButton, a FullPhoneEditText and a TextInputLayout under a CoordinatorLayout
 * root, which getRoot() returns to ViewBinding callers.
 */
package app.ui.bindings;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;

public final class PhoneFormBinding implements ViewBinding {
  /**
   * Private; outside code gets it through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final StatefulMaterialButton statefulButton;

  @NonNull
  public final FullPhoneEditText phoneInput;

  @NonNull
  public final TextInputLayout inputLayout;

  public PhoneFormBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton button, @NonNull StatefulMaterialButton statefulButton,
      @NonNull FullPhoneEditText phoneInput, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.statefulButton = statefulButton;
    this.phoneInput = phoneInput;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
