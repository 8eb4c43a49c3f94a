/*
 * Holds every view of a form under a LinearLayout root: a toolbar, three TextViews, seven text
 * inputs, seven TextInputLayouts, two checkboxes, two FrameLayout containers and a submit button.
 * The constructor takes twenty-four arguments in a fixed order and stores each one in its own
 * public final field. getRoot returns the root, and nothing is inflated or looked up here.
 */
package ui.binding3;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * agreementCheckBox is an ErrorCheckBox while optInCheckBox is a MaterialCheckBox, so the two
   * cannot be passed in each other's place.
   */
  @NonNull
  public final ErrorCheckBox agreementCheckBox;

  @NonNull
  public final MaterialCheckBox optInCheckBox;

  /**
   * Six of the inputs share the TextFieldEditText type, so their order in the constructor call is
   * the only thing that decides which field is which. Swapping two of them still compiles.
   */
  @NonNull
  public final TextFieldEditText firstNameInput;

  @NonNull
  public final TextFieldEditText lastNameInput;

  @NonNull
  public final TextFieldEditText middleNameInput;

  @NonNull
  public final TextFieldEditText emailInput;

  @NonNull
  public final TextFieldEditText birthDateInput;

  @NonNull
  public final TextFieldEditText cityInput;

  /**
   * phoneInput is the only FullPhoneEditText, the one input whose type differs from the other six.
   */
  @NonNull
  public final FullPhoneEditText phoneInput;

  /**
   * progressContainer and contentContainer are both FrameLayouts. The binding just stores them and
   * leaves their visibility to callers.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * All seven TextInputLayouts share one type, so, as with the inputs, only argument position
   * pairs each layout field with its view.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout middleNameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout birthDateLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * titleText, subtitleText and errorText are three plain TextViews, also kept apart by argument
   * order alone.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialToolbar toolbar;

  public ProfileFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull ErrorCheckBox agreementCheckBox, @NonNull MaterialCheckBox optInCheckBox,
      @NonNull TextFieldEditText firstNameInput, @NonNull TextFieldEditText lastNameInput,
      @NonNull TextFieldEditText middleNameInput, @NonNull TextFieldEditText emailInput,
      @NonNull TextFieldEditText birthDateInput, @NonNull TextFieldEditText cityInput,
      @NonNull FullPhoneEditText phoneInput, @NonNull FrameLayout progressContainer,
      @NonNull FrameLayout contentContainer, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputLayout middleNameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout birthDateLayout,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView errorText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.agreementCheckBox = agreementCheckBox;
    this.optInCheckBox = optInCheckBox;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.middleNameInput = middleNameInput;
    this.emailInput = emailInput;
    this.birthDateInput = birthDateInput;
    this.cityInput = cityInput;
    this.phoneInput = phoneInput;
    this.progressContainer = progressContainer;
    this.contentContainer = contentContainer;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.middleNameLayout = middleNameLayout;
    this.emailLayout = emailLayout;
    this.birthDateLayout = birthDateLayout;
    this.cityLayout = cityLayout;
    this.phoneLayout = phoneLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
