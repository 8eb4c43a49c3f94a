/*
 * Java view binding for a report form: a toolbar, a ScrollView, four text fields each with its
 * TextInputLayout, a hint text, a MediaUploadView and a submit button. bind casts the root to
 * LinearLayout. The private constructor finds the thirteen children by id and stores each in a
 * final field; getRoot returns the LinearLayout type.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.profile.R;
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView;

/** View binding of layout/fragment_error_report.xml. */
public final class FragmentErrorReportBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final ScrollView scrollView;
  @NonNull public final TextInputLayout textInputLayoutName;
  @NonNull public final TextFieldEditText priceField;
  @NonNull public final TextInputLayout textInputLayoutPhone;
  @NonNull public final TextFieldEditText phoneField;
  @NonNull public final TextInputLayout textInputLayoutEmail;
  @NonNull public final TextFieldEditText titleField;
  @NonNull public final TextInputLayout textInputLayoutMessage;
  @NonNull public final TextFieldEditText descriptionField;
  @NonNull public final TextView hintText;
  /**
   * MediaUploadView comes from the subfeaturefilepicker package. bind only finds it and does no
   * setup of its own.
   */
  @NonNull public final MediaUploadView mediaUploadView;
  @NonNull public final StatefulMaterialButton submitButton;

  private FragmentErrorReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.scrollView = rootView.findViewById(R.id.scrollView);
    this.textInputLayoutName = rootView.findViewById(R.id.textInputLayoutName);
    this.priceField = rootView.findViewById(R.id.priceField);
    this.textInputLayoutPhone = rootView.findViewById(R.id.textInputLayoutPhone);
    this.phoneField = rootView.findViewById(R.id.phoneField);
    this.textInputLayoutEmail = rootView.findViewById(R.id.textInputLayoutEmail);
    this.titleField = rootView.findViewById(R.id.titleField);
    this.textInputLayoutMessage = rootView.findViewById(R.id.textInputLayoutMessage);
    this.descriptionField = rootView.findViewById(R.id.descriptionField);
    this.hintText = rootView.findViewById(R.id.hintText);
    this.mediaUploadView = rootView.findViewById(R.id.mediaUploadView);
    this.submitButton = rootView.findViewById(R.id.submitButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A root of another class throws ClassCastException at this cast.
   */
  @NonNull
  public static FragmentErrorReportBinding bind(@NonNull View rootView) {
    return new FragmentErrorReportBinding((LinearLayout) rootView);
  }
}
