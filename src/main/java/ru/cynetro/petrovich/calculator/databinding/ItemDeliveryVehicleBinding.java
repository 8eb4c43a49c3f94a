/*
 * Binds a vehicle row: an image and its label. bind finds both by id beneath the given root, casts
 * the root to LinearLayout, and throws a NullPointerException naming the first id it cannot find.
 * Only bind can build an instance, since the constructor is private.
 */
package ru.cynetro.petrovich.calculator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.calculator.R;

/**
 * Binding of layout/item_delivery_vehicle.xml.
 */
public final class ItemDeliveryVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  private ItemDeliveryVehicleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryVehicleBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.imageView;
    // The image is looked up before the label, so when both are missing the message names
    // imageView.
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) return missing(rootView, id);
    id = R.id.labelText;
    TextView labelText = ViewBindings.findChildViewById(rootView, id);
    if (labelText == null) return missing(rootView, id);
    // Reached only when both views were found.
    return new ItemDeliveryVehicleBinding((LinearLayout) rootView, imageView, labelText);
  }

  private static ItemDeliveryVehicleBinding missing(View rootView, int id) {
    // getResourceName converts the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
