/*
 * Holds typed references to a product detail block: an avatar, a badge, an info column with
 * caption, title and subtitle texts, and two view flippers, all under a constraint root. Code that
 * shows a product sets these fields and toggles the flippers, and getRoot hands the root to its
 * container.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewFlipper primaryFlipper;

  @NonNull
  public final ViewFlipper secondaryFlipper;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Parameter order differs from field order (avatar before badge, info layout before caption), so
   * callers must follow the parameter list, not the declarations.
   */
  public ProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView badgeImage,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ViewFlipper primaryFlipper, @NonNull ViewFlipper secondaryFlipper) {
    this.rootView = rootView;
    // rootLayout aliases the private rootView, one object under two names.
    this.rootLayout = rootView;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.captionText = captionText;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.primaryFlipper = primaryFlipper;
    this.secondaryFlipper = secondaryFlipper;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
