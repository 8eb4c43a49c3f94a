/*
 * Binds the delivery-method dialog, whose two options each have a container, an icon, a title and
 * a note. bind looks up all eight views under the root, nesting each check inside the previous
 * one, and calls the private constructor only when every view is found. On the first null it falls
 * out of the nest and throws a NullPointerException that names the id last assigned. The
 * constructor only stores the views in final fields, and getRoot returns the root that was passed
 * in.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/dialog_delivery_method.xml.
 */
public final class DialogDeliveryMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two containers are stored alongside their children; the icons, titles and notes are
   * searched from rootView, not from these containers.
   */
  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView deliveryNote;

  @NonNull
  public final LinearLayout pickupLayout;

  @NonNull
  public final ImageView pickupIcon;

  @NonNull
  public final TextView pickupTitle;

  @NonNull
  public final TextView pickupNote;

  private DialogDeliveryMethodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deliveryLayout, @NonNull ImageView deliveryIcon, @NonNull TextView deliveryTitle, @NonNull TextView deliveryNote, @NonNull LinearLayout pickupLayout, @NonNull ImageView pickupIcon, @NonNull TextView pickupTitle, @NonNull TextView pickupNote) {
    this.rootView = rootView;
    this.deliveryLayout = deliveryLayout;
    this.deliveryIcon = deliveryIcon;
    this.deliveryTitle = deliveryTitle;
    this.deliveryNote = deliveryNote;
    this.pickupLayout = pickupLayout;
    this.pickupIcon = pickupIcon;
    this.pickupTitle = pickupTitle;
    this.pickupNote = pickupNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryMethodBinding bind(@NonNull View rootView) {
    // Order matters for the message: the delivery views are checked before the pickup views, so if
    // both groups lack views, a delivery id is reported.
    int id = R.id.deliveryLayout;
    LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
    if (deliveryLayout != null) {
      id = R.id.deliveryIcon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon != null) {
        id = R.id.deliveryTitle;
        TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
        if (deliveryTitle != null) {
          id = R.id.deliveryNote;
          TextView deliveryNote = ViewBindings.findChildViewById(rootView, id);
          if (deliveryNote != null) {
            id = R.id.pickupLayout;
            LinearLayout pickupLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickupLayout != null) {
              id = R.id.pickupIcon;
              ImageView pickupIcon = ViewBindings.findChildViewById(rootView, id);
              if (pickupIcon != null) {
                id = R.id.pickupTitle;
                TextView pickupTitle = ViewBindings.findChildViewById(rootView, id);
                if (pickupTitle != null) {
                  id = R.id.pickupNote;
                  TextView pickupNote = ViewBindings.findChildViewById(rootView, id);
                  if (pickupNote != null) {
                    // The cast to LinearLayout runs only after all eight lookups succeed, so a
                    // wrong root class is reported only when every child exists.
                    return new DialogDeliveryMethodBinding((LinearLayout) rootView, deliveryLayout, deliveryIcon, deliveryTitle, deliveryNote, pickupLayout, pickupIcon, pickupTitle, pickupNote);
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the last id tried, which is the missing one, because each assignment precedes
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
