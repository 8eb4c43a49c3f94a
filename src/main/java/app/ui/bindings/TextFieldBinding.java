/*
 * Keeps final references to a view tree with an app bar, toolbar, StatefulMaterialButton, one
 * TextFieldEditText and one TextInputLayout under a CoordinatorLayout root. Each reference is set
 * once in the constructor, and getRoot() returns the root to ViewBinding callers.
 */
package app.ui.bindings;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class TextFieldBinding implements ViewBinding {
  /**
   * Private; outside code gets it only through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final StatefulMaterialButton statefulButton;

  @NonNull
  public final TextFieldEditText textField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public TextFieldBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull StatefulMaterialButton statefulButton, @NonNull TextFieldEditText textField,
      @NonNull TextInputLayout inputLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.statefulButton = statefulButton;
    this.textField = textField;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
