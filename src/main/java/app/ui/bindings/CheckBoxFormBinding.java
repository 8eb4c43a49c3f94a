/*
 * Holds final references to the views of one view tree: an app bar and toolbar, a label, two
 * TextFieldEditText fields, two TextInputLayouts, an ErrorCheckBox and a StatefulMaterialButton,
 * all under a CoordinatorLayout root. The constructor only stores what it is given, and getRoot()
 * returns that root to ViewBinding callers.
 */
package app.ui.bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class CheckBoxFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final StatefulMaterialButton statefulButton;

  @NonNull
  public final ErrorCheckBox checkBox;

  @NonNull
  public final TextFieldEditText firstTextField;

  @NonNull
  public final TextFieldEditText secondTextField;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialToolbar toolbar;

  public CheckBoxFormBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull StatefulMaterialButton statefulButton, @NonNull ErrorCheckBox checkBox,
      @NonNull TextFieldEditText firstTextField, @NonNull TextFieldEditText secondTextField,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextView label, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.statefulButton = statefulButton;
    this.checkBox = checkBox;
    this.firstTextField = firstTextField;
    this.secondTextField = secondTextField;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.label = label;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
