/*
 * Gives typed access to a pickup place's address text and route button, found by id below the view
 * that the merge layout was placed into. bind looks both ids up in order and fails on the first
 * missing one. The public constructor also lets a caller wrap views it already holds.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

/** A pickup place's address line and its route button (view_subdivision_address, a merge layout). */
public final class PickupSubdivisionAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView buttonRoute;

  public PickupSubdivisionAddressBinding(@NonNull View rootView, @NonNull TextView addressText,
      @NonNull TextView buttonRoute) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.buttonRoute = buttonRoute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupSubdivisionAddressBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.addressText, R.id.buttonRoute};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // With both views missing, only the address text's id is named, because the loop stops at
      // the first failure.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Positions follow ids: views[0] is the address and views[1] the route button. Both are cast
    // to TextView, which throws ClassCastException if the layout puts another type there.
    return new PickupSubdivisionAddressBinding(rootView, (TextView) views[0], (TextView) views[1]);
  }
}
