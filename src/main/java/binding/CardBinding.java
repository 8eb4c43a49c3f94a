/*
 * Holds typed references to the views of a card row: a constraint layout with an icon, an avatar,
 * three text views and a view flipper, all under a linear root. Code that fills a card reads these
 * public fields instead of looking views up by id, and hands getRoot to whatever attaches the
 * card.
 */
package binding;

import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Exposed publicly as well as through getRoot.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  public CardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
