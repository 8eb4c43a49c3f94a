package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import viewbinding.ViewBinding;

/**
 * Holds the animation view and the message text shown with it. Both are set once and never change.
 */
public final class LottieAnimationBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView messageView;

  public LottieAnimationBinding(@NonNull View rootView, @NonNull LottieAnimationView animation,
      @NonNull TextView messageView) {
    this.animation = animation;
    this.messageView = messageView;
  }
}
