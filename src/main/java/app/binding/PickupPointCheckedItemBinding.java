/*
 * Builds the chosen pickup pin from its layout and keeps its frame, icon, price text and tip
 * image. The constructor is private, so inflate is the only way to get an instance. It inflates
 * with no parent and without attaching, so the root's layout_ attributes from the XML are dropped
 * and the caller places the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.R;

/** The pickup map's chosen pin of a pickup point (layout/pickup_point_checked_item.xml): the frame with the contractor's icon and the price, and its tip. */
public final class PickupPointCheckedItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final LinearLayout linerLayoutFrame;
  @NonNull public final ImageView imageViewIcon;
  @NonNull public final TextView textViewPrice;
  @NonNull public final ImageView imageViewBgBottom;

  private PickupPointCheckedItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout linerLayoutFrame, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewPrice, @NonNull ImageView imageViewBgBottom) {
    this.root = root;
    this.linerLayoutFrame = linerLayoutFrame;
    this.imageViewIcon = imageViewIcon;
    this.textViewPrice = textViewPrice;
    this.imageViewBgBottom = imageViewBgBottom;
  }

  @NonNull
  public static PickupPointCheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.pickup_point_checked_item, null, false);
    // The cast fails with ClassCastException if the layout's root stops being a LinearLayout; a
    // missing id gives null from findViewById, which the @NonNull fields don't stop at runtime.
    return new PickupPointCheckedItemBinding((LinearLayout) root, root.findViewById(R.id.linerLayoutFrame), root.findViewById(R.id.imageViewIcon),
        root.findViewById(R.id.textViewPrice), root.findViewById(R.id.imageViewBgBottom));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
