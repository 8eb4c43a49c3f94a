/*
 * Binds a Lottie animation view and a text view found under a given root. rootView is kept as a
 * plain View and never cast, so any container type is accepted. bind looks up the animation first
 * and the text second, returning a binding only when both exist; id tracks the step reached so the
 * thrown message names the missing ID.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

public final class LottieAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textView;

  public LottieAnimationBinding(@NonNull View rootView, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds layout/view_text_with_animated_image.xml merged into the given view. */
  @NonNull
  public static LottieAnimationBinding bind(@NonNull View rootView) {
    int id = R.id.lottieAnimationView;
    LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
    if (lottieAnimationView != null) {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        return new LottieAnimationBinding(rootView, lottieAnimationView, textView);
      }
    }
    // Reached when either lookup returns null; getResourceName turns the numeric id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
