/*
 * Binds a constraint layout holding one image view, and can build itself from an inflated root
 * through bind.
 */
package Ek;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  public IconCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind casts rootView to ConstraintLayout, so any other root type throws ClassCastException. It
   * looks up iconView by id with findViewById.
   */
  @NonNull
  public static IconCardBinding bind(@NonNull android.view.View rootView) {
    return new IconCardBinding((ConstraintLayout) rootView,
        rootView.findViewById(ru.cynetro.petrovich.R.id.iconView));
  }
}
