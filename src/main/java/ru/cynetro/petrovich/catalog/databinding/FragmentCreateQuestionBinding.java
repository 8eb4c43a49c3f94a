/*
 * Holds the views of a question form: a toolbar, a button, three text fields with three input
 * layouts, a media upload view, a text, a scroll view, a state flipper and two included
 * sub-bindings. inflate creates the layout and hands its root to bind. bind checks fourteen ids in
 * a fixed order inside a labeled block and wraps the two included roots in their own bindings. It
 * then either builds the binding or throws a NullPointerException naming the first id not found.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView;
import ui.binding.ErrorCheckBoxBinding;
import ui.binding.ImageTextLayoutBinding;

/**
 * Holds the views of a media upload form so callers reach each one directly. Every field is final
 * and set once in the constructor.
 */
public final class FragmentCreateQuestionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final StatefulMaterialButton buttonCreateQuestion;

  /**
   * textField1, textField2 and textField3 are told apart only by their ids; this class does not
   * tie any of them to a particular input layout.
   */
  @NonNull
  public final TextFieldEditText textField1;

  @NonNull
  public final TextFieldEditText textField2;

  @NonNull
  public final TextFieldEditText textField3;

  @NonNull
  public final MediaUploadView mediaUploadViewPhotos;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutQuestion;

  @NonNull
  public final TextView textViewAddPhotos;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This field and includedFooter are bindings of their own rather than views, and their views are
   * reached through them.
   */
  @NonNull
  public final ImageTextLayoutBinding includedHeader;

  @NonNull
  public final ErrorCheckBoxBinding includedFooter;

  /**
   * The three TextFieldEditText and the three TextInputLayout arguments share a type. A swap among
   * them still compiles but binds the wrong view, so keep the argument order matching the
   * assignments.
   */
  public FragmentCreateQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StatefulMaterialButton buttonCreateQuestion, @NonNull TextFieldEditText textField1,
      @NonNull TextFieldEditText textField2, @NonNull TextFieldEditText textField3,
      @NonNull MediaUploadView mediaUploadViewPhotos, @NonNull NestedScrollView scrollView,
      @NonNull StateViewFlipper stateFlipper, @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutEmail, @NonNull TextInputLayout textInputLayoutQuestion,
      @NonNull TextView textViewAddPhotos, @NonNull MaterialToolbar toolbar,
      @NonNull ImageTextLayoutBinding includedHeader, @NonNull ErrorCheckBoxBinding includedFooter) {
    this.rootView = rootView;
    this.buttonCreateQuestion = buttonCreateQuestion;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.textField3 = textField3;
    this.mediaUploadViewPhotos = mediaUploadViewPhotos;
    this.scrollView = scrollView;
    this.stateFlipper = stateFlipper;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutQuestion = textInputLayoutQuestion;
    this.textViewAddPhotos = textViewAddPhotos;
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

  @NonNull
  public static FragmentCreateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no layout params from its XML. No
    // overload here takes a parent or attaches.
    return bind(inflater.inflate(R.layout.fragment_create_question, null, false));
  }

  @NonNull
  public static FragmentCreateQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id naming the view just sought; the throw
    // below runs only then.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if textField2 and
      // toolbar are both absent, textField1 is found, id becomes R.id.textField2 and the break
      // fires, so only textField2 is named.
      id = R.id.buttonCreateQuestion;
      // The generic lookup is cast to StatefulMaterialButton at this assignment, so a view of
      // another class here throws ClassCastException rather than reaching the null check.
      StatefulMaterialButton buttonCreateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateQuestion == null) {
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

      id = R.id.textField3;
      TextFieldEditText textField3 = ViewBindings.findChildViewById(rootView, id);
      if (textField3 == null) {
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

      id = R.id.stateFlipper;
      StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutQuestion;
      TextInputLayout textInputLayoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutQuestion == null) {
        break missingId;
      }

      id = R.id.textViewAddPhotos;
      TextView textViewAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.includedHeader;
      // The header root is looked up as a plain View and then bound as its own layout; the nested
      // bind runs only once this root is found.
      View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includedHeaderView == null) {
        break missingId;
      }
      // An exception from ImageTextLayoutBinding.bind is not caught here, so it leaves this method
      // instead of the missing-id message.
      ImageTextLayoutBinding includedHeader = ImageTextLayoutBinding.bind(includedHeaderView);

      id = R.id.includedFooter;
      View includedFooterView = ViewBindings.findChildViewById(rootView, id);
      if (includedFooterView == null) {
        break missingId;
      }
      // The footer follows the same two steps; a header failure stops bind before the footer is
      // sought.
      ErrorCheckBoxBinding includedFooter = ErrorCheckBoxBinding.bind(includedFooterView);

      // Arguments follow the constructor's order. The cast assumes a CoordinatorLayout root and
      // throws ClassCastException for any other type.
      return new FragmentCreateQuestionBinding((CoordinatorLayout) rootView, buttonCreateQuestion, textField1, textField2, textField3, mediaUploadViewPhotos, scrollView, stateFlipper, textInputLayoutName, textInputLayoutEmail, textInputLayoutQuestion, textViewAddPhotos, toolbar, includedHeader, includedFooter);
    }
    // getResourceName turns the id into package:type/entry, so a missing scroll view ends the
    // message in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
