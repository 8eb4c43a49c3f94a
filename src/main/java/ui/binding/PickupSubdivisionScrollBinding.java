package ui.binding;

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

/**
 * Scrollable variant of PickupSubdivisionBinding with a NestedScrollView root. It has the same
 * sections plus free parking and popular times.
 */
public final class PickupSubdivisionScrollBinding implements ViewBinding {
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
  public final TextView textView;

  /**
   * Each section view has a distinct type, so argument mix-ups are caught at compile time. Keep
   * rootView first and textView last.
   */
  public PickupSubdivisionScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull PickupSubdivisionAddressView addressView,
      @NonNull PickupSubdivisionFreeParkingView freeParkingView,
      @NonNull PickupSubdivisionHeaderView headerView,
      @NonNull PickupSubdivisionMetroStationsView metroStationsView,
      @NonNull PickupSubdivisionPopularTimesView popularTimesView,
      @NonNull PickupSubdivisionRemainsView remainsView,
      @NonNull PickupSubdivisionWorkTimeView workTimeView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.freeParkingView = freeParkingView;
    this.headerView = headerView;
    this.metroStationsView = metroStationsView;
    this.popularTimesView = popularTimesView;
    this.remainsView = remainsView;
    this.workTimeView = workTimeView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
