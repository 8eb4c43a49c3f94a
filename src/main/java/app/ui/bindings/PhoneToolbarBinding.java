/*
 * Keeps final references to a view tree with an app bar, toolbar, StatefulMaterialButton,
 * MaterialButton, FullPhoneEditText and TextInputLayout under a CoordinatorLayout root. The
 * constructor just stores them, and getRoot() hands the root to ViewBinding callers.
 */
package app.ui.bindings;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;

public final class PhoneToolbarBinding implements ViewBinding {
  /**
   * Private; outside code reaches it only via getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final StatefulMaterialButton statefulButton;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FullPhoneEditText phoneInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public PhoneToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull StatefulMaterialButton statefulButton, @NonNull MaterialButton button,
      @NonNull FullPhoneEditText phoneInput, @NonNull TextInputLayout inputLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.statefulButton = statefulButton;
    this.button = button;
    this.phoneInput = phoneInput;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
