/*
 * Binds a LinearLayout holding address, header, metro stations, remains and work time section
 * views plus a text view. bind looks each child up by ID from one array, stopping at the first
 * missing one, then casts the collected views into the constructor's typed parameters. Array
 * positions tie each ID to its cast, so the ids array and the constructor call must stay in the
 * same order.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionAddressView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionHeaderView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionMetroStationsView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionRemainsView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionWorkTimeView;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

public final class PickupSubdivisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickupSubdivisionAddressView addressView;

  @NonNull
  public final PickupSubdivisionHeaderView headerView;

  @NonNull
  public final PickupSubdivisionMetroStationsView metroStationsView;

  @NonNull
  public final PickupSubdivisionRemainsView remainsView;

  @NonNull
  public final PickupSubdivisionWorkTimeView workTimeView;

  @NonNull
  public final TextView textView;

  public PickupSubdivisionBinding(@NonNull LinearLayout rootView,
      @NonNull PickupSubdivisionAddressView addressView,
      @NonNull PickupSubdivisionHeaderView headerView,
      @NonNull PickupSubdivisionMetroStationsView metroStationsView,
      @NonNull PickupSubdivisionRemainsView remainsView,
      @NonNull PickupSubdivisionWorkTimeView workTimeView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.headerView = headerView;
    this.metroStationsView = metroStationsView;
    this.remainsView = remainsView;
    this.workTimeView = workTimeView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupSubdivisionBinding bind(@NonNull View rootView) {
    // Six IDs in a fixed order; views[i] receives the view for ids[i], so index 0 is the address
    // view and index 5 the text view.
    int[] ids = {R.id.addressView, R.id.headerView, R.id.metroStationsView, R.id.remainsView, R.id.workTimeView, R.id.textView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Throws on the first null and names that ID; IDs later in the array are not looked up.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Each cast relies on its array position; if ids were reordered without updating these
    // indices, a view of the wrong class would raise ClassCastException here. The root cast also
    // requires a LinearLayout.
    return new PickupSubdivisionBinding((LinearLayout) rootView, (PickupSubdivisionAddressView) views[0], (PickupSubdivisionHeaderView) views[1],
        (PickupSubdivisionMetroStationsView) views[2], (PickupSubdivisionRemainsView) views[3],
        (PickupSubdivisionWorkTimeView) views[4], (TextView) views[5]);
  }
}
