/*
 * Holds the views of a profile row, an icon, a linear details block with title and value texts,
 * and a view flipper, under a linear root, for code that fills the row through fields instead of
 * id lookups.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ProfileRowBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Parameters follow the row's layout order rather than field order; each is stored unchanged and
   * the root is also public as rootView.
   */
  public ProfileRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout detailsLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
