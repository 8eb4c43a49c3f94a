package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the animation view and the message text shown with it. Both are set once and never change.
 */
public final class LottieAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView messageView;

  public LottieAnimationBinding(@NonNull View rootView, @NonNull LottieAnimationView animation,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.animation = animation;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
