package Ek;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Exposes only the avatar image view.
 */
public final class AvatarBinding implements p1.a_2 {
  @NonNull
  public final AppCompatImageView avatarImage;

  public AvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage) {
    this.avatarImage = avatarImage;
  }

}
