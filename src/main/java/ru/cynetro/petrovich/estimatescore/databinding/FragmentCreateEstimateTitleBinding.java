/*
 * Binds the estimate-title layout's button, edit text, input layout and error text to typed
 * fields. The inflate overloads create the layout and hand its root to bind. bind looks up the
 * four children in order and throws a NullPointerException naming the first one missing.
 */
package ru.cynetro.petrovich.estimatescore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;
import ru.cynetro.petrovich.estimatescore.R;

/** View binding of layout/fragment_create_estimate_title.xml. */
public final class FragmentCreateEstimateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextFieldEditText editTextEstimateTitle;

  @NonNull
  public final TextInputLayout textInputLayoutEstimateTitle;

  @NonNull
  public final TextView textViewEstimateTitleError;

  private FragmentCreateEstimateTitleBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button, @NonNull TextFieldEditText editTextEstimateTitle, @NonNull TextInputLayout textInputLayoutEstimateTitle, @NonNull TextView textViewEstimateTitleError) {
    this.rootView = rootView;
    this.button = button;
    this.editTextEstimateTitle = editTextEstimateTitle;
    this.textInputLayoutEstimateTitle = textInputLayoutEstimateTitle;
    this.textViewEstimateTitleError = textViewEstimateTitleError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateEstimateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEstimateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so the inflater returns the layout's own
    // root rather than parent. Attaching is done by hand just below, so bind gets the layout root
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_create_estimate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateEstimateTitleBinding bind(@NonNull View rootView) {
    // It is assigned before each lookup so that, after a break, it holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editTextEstimateTitle;
      TextFieldEditText editTextEstimateTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextEstimateTitle == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEstimateTitle;
      TextInputLayout textInputLayoutEstimateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEstimateTitle == null) {
        break missingId;
      }

      id = R.id.textViewEstimateTitleError;
      TextView textViewEstimateTitleError = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateTitleError == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded, and the cast needs the layout's root
      // to be a LinearLayout.
      return new FragmentCreateEstimateTitleBinding((LinearLayout) rootView, button, editTextEstimateTitle, textInputLayoutEstimateTitle, textViewEstimateTitleError);
    }
    // The failing id is converted to its resource name for the message, ending for example in
    // id/textViewEstimateTitleError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
