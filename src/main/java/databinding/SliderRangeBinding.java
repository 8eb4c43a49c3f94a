/*
 * Binds the range input layout: two text fields for the bounds, each inside its TextInputLayout,
 * and the range slider, all under a LinearLayout root. inflate creates the layout detached, adds
 * it to the parent only on request and binds the new root. bind looks up all five views in a fixed
 * order and builds the binding only when every one is present, so getRoot can return the
 * LinearLayout type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.commonui.R;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

/**
 * Binding of layout/slider_range.xml: the from and to fields over a range slider.
 */
public final class SliderRangeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so callers get that type from getRoot without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFieldEditText editTextFrom;

  @NonNull
  public final TextFieldEditText editTextTo;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final TextInputLayout textInputLayoutFrom;

  @NonNull
  public final TextInputLayout textInputLayoutTo;

  private SliderRangeBinding(@NonNull LinearLayout rootView, @NonNull TextFieldEditText editTextFrom,
      @NonNull TextFieldEditText editTextTo, @NonNull RangeSlider slider,
      @NonNull TextInputLayout textInputLayoutFrom, @NonNull TextInputLayout textInputLayoutTo) {
    this.rootView = rootView;
    this.editTextFrom = editTextFrom;
    this.editTextTo = editTextTo;
    this.slider = slider;
    this.textInputLayoutFrom = textInputLayoutFrom;
    this.textInputLayoutTo = textInputLayoutTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is added below when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.slider_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderRangeBinding bind(@NonNull View rootView) {
    // Lookups run in the order editTextFrom, editTextTo, slider, textInputLayoutFrom,
    // textInputLayoutTo. The first null stops the chain and leaves its id for the message below.
    int id = R.id.editTextFrom;
    TextFieldEditText editTextFrom = ViewBindings.findChildViewById(rootView, id);
    if (editTextFrom != null) {
      id = R.id.editTextTo;
      TextFieldEditText editTextTo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTo != null) {
        id = R.id.slider;
        RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
        if (slider != null) {
          id = R.id.textInputLayoutFrom;
          TextInputLayout textInputLayoutFrom = ViewBindings.findChildViewById(rootView, id);
          if (textInputLayoutFrom != null) {
            id = R.id.textInputLayoutTo;
            TextInputLayout textInputLayoutTo = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutTo != null) {
              // The cast comes after all children are found, so a root that is not a LinearLayout
              // throws ClassCastException rather than the missing-view error.
              return new SliderRangeBinding((LinearLayout) rootView, editTextFrom, editTextTo,
                  slider, textInputLayoutFrom, textInputLayoutTo);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
