/*
 * Binds the views of the review form layout to typed fields so callers reach them without their
 * own lookups. inflate builds the view tree from R.layout.fragment_create_review and hands its
 * root to bind. bind finds each of 24 children by ID in a fixed order and turns the two included
 * sections into nested bindings. Only when every lookup succeeds does it pass the root and all
 * children to the constructor. The first absent child stops the search and is reported by resource
 * name in a NullPointerException, and the resulting object keeps no state beyond these final
 * references.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView;
import ui.binding.ErrorCheckBoxBinding;
import ui.binding.ImageTextLayoutBinding;

/**
 * Holds every view of a rating form. Fields are final and assigned once, in constructor argument
 * order.
 */
public final class FragmentCreateReviewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final StatefulMaterialButton buttonCreateReview;

  @NonNull
  public final TextFieldEditText textField1;

  @NonNull
  public final TextFieldEditText textField2;

  @NonNull
  public final TextFieldEditText editTextLoyaltyCardNumber;

  @NonNull
  public final TextFieldEditText textField4;

  @NonNull
  public final TextFieldEditText phoneEditText;

  @NonNull
  public final TextFieldEditText textField5;

  @NonNull
  public final MediaUploadView mediaUploadViewPhotos;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final TextInputLayout textInputLayoutLoyaltyCardNumber;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputLayout textInputLayoutPros;

  @NonNull
  public final TextInputLayout textInputLayoutCons;

  @NonNull
  public final TextInputLayout textInputLayoutBody;

  @NonNull
  public final TextView textViewAddPhotos;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A nested binding, not a View: bind creates it by calling ImageTextLayoutBinding.bind on the
   * child found under R.id.includedHeader, so that section's own views are reached through this
   * object.
   */
  @NonNull
  public final ImageTextLayoutBinding includedHeader;

  /**
   * Built the same way from the child under R.id.includedFooter, through
   * ErrorCheckBoxBinding.bind.
   */
  @NonNull
  public final ErrorCheckBoxBinding includedFooter;

  public FragmentCreateReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StatefulMaterialButton buttonCreateReview, @NonNull TextFieldEditText textField1,
      @NonNull TextFieldEditText textField2, @NonNull TextFieldEditText editTextLoyaltyCardNumber,
      @NonNull TextFieldEditText textField4, @NonNull TextFieldEditText phoneEditText,
      @NonNull TextFieldEditText textField5, @NonNull MediaUploadView mediaUploadViewPhotos,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull StateViewFlipper stateFlipper, @NonNull SwitchMaterial toggleSwitch,
      @NonNull TextInputLayout textInputLayoutLoyaltyCardNumber, @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextInputLayout textInputLayoutPros,
      @NonNull TextInputLayout textInputLayoutCons, @NonNull TextInputLayout textInputLayoutBody,
      @NonNull TextView textViewAddPhotos, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull MaterialToolbar toolbar, @NonNull ImageTextLayoutBinding includedHeader,
      @NonNull ErrorCheckBoxBinding includedFooter) {
    this.rootView = rootView;
    this.buttonCreateReview = buttonCreateReview;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.editTextLoyaltyCardNumber = editTextLoyaltyCardNumber;
    this.textField4 = textField4;
    this.phoneEditText = phoneEditText;
    this.textField5 = textField5;
    this.mediaUploadViewPhotos = mediaUploadViewPhotos;
    this.scrollView = scrollView;
    this.ratingBar = ratingBar;
    this.stateFlipper = stateFlipper;
    this.toggleSwitch = toggleSwitch;
    this.textInputLayoutLoyaltyCardNumber = textInputLayoutLoyaltyCardNumber;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputLayoutPros = textInputLayoutPros;
    this.textInputLayoutCons = textInputLayoutCons;
    this.textInputLayoutBody = textInputLayoutBody;
    this.textViewAddPhotos = textViewAddPhotos;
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

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached to anything and its layout_ attributes from the
    // XML get no LayoutParams, so the caller adds getRoot() to a container. bind then throws if
    // any required child is absent from the inflated tree.
    return bind(inflater.inflate(R.layout.fragment_create_review, null, false));
  }

  @NonNull
  public static FragmentCreateReviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed; each step writes it before looking that ID up.
    int id;
    // Any break leaves this block and falls to the error path below; only the return at its end
    // exits normally. Lookups run in the listed order and stop at the first miss. If textField1
    // and ratingBar were both absent, id would hold R.id.textField1 and only that name would be
    // reported.
    missingId: {
      id = R.id.buttonCreateReview;
      // findChildViewById searches the views inside rootView and returns null when none has this
      // ID. A view that has the ID but is of another type fails with ClassCastException at this
      // assignment instead of taking the missing-ID path.
      StatefulMaterialButton buttonCreateReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateReview == null) {
        break missingId;
      }

      id = R.id.textField1;
      TextFieldEditText textField1 = ViewBindings.findChildViewById(rootView, id);
      if (textField1 == null) {
        break missingId;
      }

      id = R.id.textField2;
      TextFieldEditText textField2 = ViewBindings.findChildViewById(rootView, id);
      if (textField2 == null) {
        break missingId;
      }

      id = R.id.editTextLoyaltyCardNumber;
      TextFieldEditText editTextLoyaltyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoyaltyCardNumber == null) {
        break missingId;
      }

      id = R.id.textField4;
      TextFieldEditText textField4 = ViewBindings.findChildViewById(rootView, id);
      if (textField4 == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextFieldEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.textField5;
      TextFieldEditText textField5 = ViewBindings.findChildViewById(rootView, id);
      if (textField5 == null) {
        break missingId;
      }

      id = R.id.mediaUploadViewPhotos;
      MediaUploadView mediaUploadViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (mediaUploadViewPhotos == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.stateFlipper;
      StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLoyaltyCardNumber;
      TextInputLayout textInputLayoutLoyaltyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLoyaltyCardNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPros;
      TextInputLayout textInputLayoutPros = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPros == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCons;
      TextInputLayout textInputLayoutCons = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCons == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBody;
      TextInputLayout textInputLayoutBody = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBody == null) {
        break missingId;
      }

      id = R.id.textViewAddPhotos;
      TextView textViewAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddPhotos == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.includedHeader;
      // Looked up as a plain View because it is only the root of the included section; its typed
      // children are resolved by the nested bind below.
      View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includedHeaderView == null) {
        break missingId;
      }
      // This call runs before includedFooter is looked up, so if it throws, the exception
      // propagates from here and the footer is never checked.
      ImageTextLayoutBinding includedHeader = ImageTextLayoutBinding.bind(includedHeaderView);

      id = R.id.includedFooter;
      View includedFooterView = ViewBindings.findChildViewById(rootView, id);
      if (includedFooterView == null) {
        break missingId;
      }
      ErrorCheckBoxBinding includedFooter = ErrorCheckBoxBinding.bind(includedFooterView);

      // The cast runs only after all 24 lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentCreateReviewBinding((CoordinatorLayout) rootView, buttonCreateReview, textField1, textField2, editTextLoyaltyCardNumber, textField4, phoneEditText, textField5, mediaUploadViewPhotos, scrollView, ratingBar, stateFlipper, toggleSwitch, textInputLayoutLoyaltyCardNumber, textInputLayoutName, textInputLayoutPhone, textInputLayoutPros, textInputLayoutCons, textInputLayoutBody, textViewAddPhotos, textView2, textView3, toolbar, includedHeader, includedFooter);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // with text such as id/textField1 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as a NullPointerException; no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
