package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView;

/**
 * Holds every view of a rating form. Fields are final and assigned once, in constructor argument
 * order.
 */
public final class RatingFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final StatefulMaterialButton submitButton;

  @NonNull
  public final TextFieldEditText textField1;

  @NonNull
  public final TextFieldEditText textField2;

  @NonNull
  public final TextFieldEditText textField3;

  @NonNull
  public final TextFieldEditText textField4;

  @NonNull
  public final FullPhoneEditText phoneEditText;

  @NonNull
  public final TextFieldEditText textField5;

  @NonNull
  public final MediaUploadView mediaUploadView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextInputLayout inputLayout5;

  @NonNull
  public final TextInputLayout inputLayout6;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageTextLayoutBinding includedHeader;

  @NonNull
  public final ErrorCheckBoxBinding includedFooter;

  public RatingFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StatefulMaterialButton submitButton, @NonNull TextFieldEditText textField1,
      @NonNull TextFieldEditText textField2, @NonNull TextFieldEditText textField3,
      @NonNull TextFieldEditText textField4, @NonNull FullPhoneEditText phoneEditText,
      @NonNull TextFieldEditText textField5, @NonNull MediaUploadView mediaUploadView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull StateViewFlipper stateFlipper, @NonNull SwitchMaterial toggleSwitch,
      @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
      @NonNull TextInputLayout inputLayout3, @NonNull TextInputLayout inputLayout4,
      @NonNull TextInputLayout inputLayout5, @NonNull TextInputLayout inputLayout6,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull MaterialToolbar toolbar, @NonNull ImageTextLayoutBinding includedHeader,
      @NonNull ErrorCheckBoxBinding includedFooter) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.textField3 = textField3;
    this.textField4 = textField4;
    this.phoneEditText = phoneEditText;
    this.textField5 = textField5;
    this.mediaUploadView = mediaUploadView;
    this.scrollView = scrollView;
    this.ratingBar = ratingBar;
    this.stateFlipper = stateFlipper;
    this.toggleSwitch = toggleSwitch;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.inputLayout6 = inputLayout6;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.includedHeader = includedHeader;
    this.includedFooter = includedFooter;
  }

  /**
   * Returns the same object as the public rootView field, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
