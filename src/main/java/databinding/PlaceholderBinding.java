/*
 * Binds a LinearLayout placeholder with an error MaterialButton, a LottieAnimationView and a
 * description text, all of them required. bind looks them up in that order, nesting each check
 * inside the previous success. It throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.commonmvvm.R;

/**
 * Binding of layout/layout_placeholder.xml.
 */
public final class PlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonError;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textDescription;

  private PlaceholderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonError,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.buttonError = buttonError;
    this.lottieAnimationView = lottieAnimationView;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and left unchanged on failure. For example, if the
    // button and the animation view are found but text_description is not, the message names
    // text_description.
    int id = R.id.button_error;
    MaterialButton buttonError = ViewBindings.findChildViewById(rootView, id);
    if (buttonError != null) {
      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView != null) {
        id = R.id.text_description;
        TextView textDescription = ViewBindings.findChildViewById(rootView, id);
        if (textDescription != null) {
          // The root is cast only after all three children are found, so a missing child is
          // reported before a wrong root type.
          return new PlaceholderBinding((LinearLayout) rootView, buttonError, lottieAnimationView,
              textDescription);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
