package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView;

/**
 * Holds the views of a media upload form so callers reach each one directly. Every field is final
 * and set once in the constructor.
 */
public final class MediaUploadFormBinding implements ViewBinding {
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
  public final MediaUploadView mediaUploadView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageTextLayoutBinding includedHeader;

  @NonNull
  public final ErrorCheckBoxBinding includedFooter;

  /**
   * The three TextFieldEditText and the three TextInputLayout arguments share a type. A swap among
   * them still compiles but binds the wrong view, so keep the argument order matching the
   * assignments.
   */
  public MediaUploadFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StatefulMaterialButton submitButton, @NonNull TextFieldEditText textField1,
      @NonNull TextFieldEditText textField2, @NonNull TextFieldEditText textField3,
      @NonNull MediaUploadView mediaUploadView, @NonNull NestedScrollView scrollView,
      @NonNull StateViewFlipper stateFlipper, @NonNull TextInputLayout inputLayout1,
      @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
      @NonNull TextView messageText, @NonNull MaterialToolbar toolbar,
      @NonNull ImageTextLayoutBinding includedHeader, @NonNull ErrorCheckBoxBinding includedFooter) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.textField3 = textField3;
    this.mediaUploadView = mediaUploadView;
    this.scrollView = scrollView;
    this.stateFlipper = stateFlipper;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.messageText = messageText;
    this.toolbar = toolbar;
    this.includedHeader = includedHeader;
    this.includedFooter = includedFooter;
  }

  /**
   * The covariant return hands callers the CoordinatorLayout without a cast. It is the same
   * reference as the public rootView field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
