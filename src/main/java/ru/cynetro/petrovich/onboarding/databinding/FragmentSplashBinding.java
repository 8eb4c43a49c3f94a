/*
 * Binds the splash screen, whose root is itself a ViewFlipper. inflate creates the layout and
 * attaches it if asked, and bind looks up the button, the error text and the image in turn.
 */
package ru.cynetro.petrovich.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.onboarding.R;

/** View binding of layout/fragment_splash.xml. */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentSplashBinding(@NonNull ViewFlipper rootView, @NonNull Button button,
      @NonNull TextView errorText, @NonNull ImageView imageView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.button = button;
    this.errorText = errorText;
    this.imageView = imageView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Nested checks take the place of a labeled block. Each lookup runs only if the one before
    // succeeded, and id is updated before each, so the throw names the first missing view. For
    // example, a found button and a missing errorText leave id at R.id.errorText.
    int id = R.id.button;
    Button button = ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText != null) {
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
          // The flipper is the root, not a child, so it is not looked up. The same object fills
          // both rootView and viewFlipper.
          ViewFlipper viewFlipper = (ViewFlipper) rootView;
          return new FragmentSplashBinding(viewFlipper, button, errorText, imageView, viewFlipper);
        }
      }
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
