/*
 * Groups a linear-layout root with a Material toolbar, two Material buttons and a nested
 * CardItemBinding. The constructor order (buttons, nested binding, toolbar) differs from the field
 * declaration order, so arguments must follow the signature.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ToolbarButtonsBinding implements ViewBinding {

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A nested binding object; its views are reached through it.
   */
  @NonNull
  public final CardItemBinding contentBinding;

  public ToolbarButtonsBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull CardItemBinding contentBinding, @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentBinding = contentBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
