/*
 * Binds a MaterialCardView with an icon and two text views, built from an already inflated view
 * through bind.
 */
package ui.binding3;

import android.widget.ImageView;
import ru.cynetro.petrovich.R;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class InfoCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public InfoCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull android.view.View rootView) {
    // findViewById searches rootView and its whole subtree by id, using the R class imported in
    // this file. Each of the three ids must be present there for the @NonNull fields to hold
    // views. rootView itself must be a MaterialCardView, or the cast throws ClassCastException.
    return new InfoCardBinding((MaterialCardView) rootView, rootView.findViewById(R.id.iconImage),
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.valueText));
  }
}
