/*
 * Keeps final references to a view tree with an app bar, toolbar, two MaterialButtons, a
 * StatefulMaterialButton, two TextFieldEditText fields and two TextInputLayouts under a
 * CoordinatorLayout root. The constructor only stores them, and getRoot() returns the root to
 * ViewBinding callers.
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
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class TwoFieldBinding implements ViewBinding {
  /**
   * Private; outside code reaches it only via getRoot().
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
  public final MaterialButton secondButton;

  @NonNull
  public final TextFieldEditText firstTextField;

  @NonNull
  public final TextFieldEditText secondTextField;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public TwoFieldBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton button, @NonNull StatefulMaterialButton statefulButton,
      @NonNull MaterialButton secondButton, @NonNull TextFieldEditText firstTextField,
      @NonNull TextFieldEditText secondTextField, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.statefulButton = statefulButton;
    this.secondButton = secondButton;
    this.firstTextField = firstTextField;
    this.secondTextField = secondTextField;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
