/*
 * Binds a scrollable screen of seven typed section views (address, free parking, header, metro
 * stations, popular times, remains, work time) plus a phone text view, all under a
 * NestedScrollView root. bind looks each child up in turn with findChildViewById, which takes its
 * target type from the assignment, and builds the binding only when all eight are found. One
 * labelled block with an id variable gives every lookup the same failure path, so the
 * NullPointerException names the first missing ID.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionAddressView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionFreeParkingView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionHeaderView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionMetroStationsView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionRemainsView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.PickupSubdivisionWorkTimeView;
import ru.cynetro.petrovich.catalog.presentation.views.subdivisions.populartimes.PickupSubdivisionPopularTimesView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

public final class PickupSubdivisionScrollBinding implements ViewBinding {
  /**
   * Exposed publicly as well as through getRoot; both give the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final PickupSubdivisionAddressView addressView;

  @NonNull
  public final PickupSubdivisionFreeParkingView freeParkingView;

  @NonNull
  public final PickupSubdivisionHeaderView headerView;

  @NonNull
  public final PickupSubdivisionMetroStationsView metroStationsView;

  @NonNull
  public final PickupSubdivisionPopularTimesView popularTimesView;

  @NonNull
  public final PickupSubdivisionRemainsView remainsView;

  @NonNull
  public final PickupSubdivisionWorkTimeView workTimeView;

  @NonNull
  public final TextView textViewSubdivisionPhone;

  /**
   * Each section view has a distinct type, so argument mix-ups are caught at compile time. Keep
   * rootView first and textViewSubdivisionPhone last.
   */
  public PickupSubdivisionScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull PickupSubdivisionAddressView addressView,
      @NonNull PickupSubdivisionFreeParkingView freeParkingView,
      @NonNull PickupSubdivisionHeaderView headerView,
      @NonNull PickupSubdivisionMetroStationsView metroStationsView,
      @NonNull PickupSubdivisionPopularTimesView popularTimesView,
      @NonNull PickupSubdivisionRemainsView remainsView,
      @NonNull PickupSubdivisionWorkTimeView workTimeView, @NonNull TextView textViewSubdivisionPhone) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.freeParkingView = freeParkingView;
    this.headerView = headerView;
    this.metroStationsView = metroStationsView;
    this.popularTimesView = popularTimesView;
    this.remainsView = remainsView;
    this.workTimeView = workTimeView;
    this.textViewSubdivisionPhone = textViewSubdivisionPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookup order is address, free parking, header, metro stations, popular times, remains, work
   * time, then phone; when two views are missing, the one earlier in this order is reported.
   */
  @NonNull
  public static PickupSubdivisionScrollBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds exactly the ID whose view was null.
    int id;
    missingId: {
      id = R.id.addressView;
      // findChildViewById is generic, so the declared variable type decides the cast; a view with
      // this ID but another class fails with ClassCastException instead of returning null.
      PickupSubdivisionAddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }
      id = R.id.freeParkingView;
      PickupSubdivisionFreeParkingView freeParkingView = ViewBindings.findChildViewById(rootView, id);
      if (freeParkingView == null) {
        break missingId;
      }
      id = R.id.headerView;
      PickupSubdivisionHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.metroStationsView;
      PickupSubdivisionMetroStationsView metroStationsView = ViewBindings.findChildViewById(rootView, id);
      if (metroStationsView == null) {
        break missingId;
      }
      id = R.id.popularTimesView;
      PickupSubdivisionPopularTimesView popularTimesView = ViewBindings.findChildViewById(rootView, id);
      if (popularTimesView == null) {
        break missingId;
      }
      id = R.id.remainsView;
      PickupSubdivisionRemainsView remainsView = ViewBindings.findChildViewById(rootView, id);
      if (remainsView == null) {
        break missingId;
      }
      id = R.id.workTimeView;
      PickupSubdivisionWorkTimeView workTimeView = ViewBindings.findChildViewById(rootView, id);
      if (workTimeView == null) {
        break missingId;
      }
      // The phone text is looked up last, so a layout lacking only this view passes all seven
      // section checks before failing.
      id = R.id.textViewSubdivisionPhone;
      TextView textViewSubdivisionPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubdivisionPhone == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the root cast requires the bound view to be
      // a NestedScrollView.
      return new PickupSubdivisionScrollBinding((NestedScrollView) rootView, addressView, freeParkingView, headerView,
          metroStationsView, popularTimesView, remainsView, workTimeView, textViewSubdivisionPhone);
    }
    // Every break lands here; getResourceName converts the recorded id into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
