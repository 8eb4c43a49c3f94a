/*
 * Wraps a constraint layout holding one AppCompat image view. The root stays private and is
 * reached through getRoot, while the image view field is public and final.
 */
package Ek;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AvatarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  public AvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
