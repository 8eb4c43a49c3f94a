/*
 * Gives typed access to a pickup place's parking icon and its free-parking text, found by id below
 * the view the merge layout was placed into. bind checks each id in order before building, and the
 * public constructor also accepts views a caller already holds.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

/** A pickup place's free parking line (view_subdivision_free_parking, a merge layout). */
public final class PickupSubdivisionFreeParkingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewFreeParking;

  public PickupSubdivisionFreeParkingBinding(@NonNull View rootView, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewFreeParking) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewFreeParking = textViewFreeParking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupSubdivisionFreeParkingBinding bind(@NonNull View rootView) {
    // The array order fixes the cast below: index 0 must stay the icon and index 1 the text.
    int[] ids = {R.id.imageViewIcon, R.id.textViewFreeParking};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first id that cannot be found ends the loop, and the message gives that id's resource
      // name.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // views[0] is cast to ImageView and views[1] to TextView; a different view type under either
    // id throws ClassCastException.
    return new PickupSubdivisionFreeParkingBinding(rootView, (ImageView) views[0], (TextView) views[1]);
  }
}
