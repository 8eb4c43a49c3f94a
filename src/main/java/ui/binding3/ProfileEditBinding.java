/*
 * Holds twelve view references for a form rooted in a LinearLayout, counting the root. They are a
 * toolbar, a header ConstraintLayout with an ImageView, two text inputs, two TextInputLayouts, two
 * TextViews, and a save and a cancel button. The constructor takes them in a fixed order and
 * stores each one in a public final field, and getRoot returns the root. Nothing is inflated or
 * looked up here, and nothing checks that the views come from one layout.
 */
package ui.binding3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * saveButton is a StatefulMaterialButton while cancelButton is a plain MaterialButton, so the
   * two types keep them from being swapped in the constructor.
   */
  @NonNull
  public final StatefulMaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView avatarImage;

  /**
   * nameInput is a TextFieldEditText and descriptionInput is a TextInputEditText. firstFieldLayout
   * and secondFieldLayout share a type, so only argument order separates those two.
   */
  @NonNull
  public final TextFieldEditText nameInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputLayout firstFieldLayout;

  @NonNull
  public final TextInputLayout secondFieldLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  public ProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulMaterialButton saveButton, @NonNull MaterialButton cancelButton,
      @NonNull ConstraintLayout headerContainer, @NonNull ImageView avatarImage,
      @NonNull TextFieldEditText nameInput, @NonNull TextInputEditText descriptionInput,
      @NonNull TextInputLayout firstFieldLayout, @NonNull TextInputLayout secondFieldLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.headerContainer = headerContainer;
    this.avatarImage = avatarImage;
    this.nameInput = nameInput;
    this.descriptionInput = descriptionInput;
    this.firstFieldLayout = firstFieldLayout;
    this.secondFieldLayout = secondFieldLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
