/*
 * Holds typed references to the views of a layout rooted in a LinearLayout: a map view, a state
 * flipper, a location button, a toolbar and an included header that gets its own nested binding.
 * Instances come from the public constructor or from bind, which takes a view tree that has
 * already been inflated. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. It then throws a NullPointerException naming that view's resource.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.yandex.mapkit.mapview.MapView;

import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.catalog.R;
import ui.binding.PickupSubdivisionScrollBinding;

/**
 * Map screen. includedHeader is a PickupSubdivisionScrollBinding object, so its views are reached
 * through that field rather than directly.
 */
public final class FragmentProductZalmeRoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the header view found in bind, not the raw view.
   */
  @NonNull
  public final PickupSubdivisionScrollBinding includedHeader;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final LocationStatefulButton locationButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the references as given; every field is final, so a binding never points at different
   * views later.
   */
  public FragmentProductZalmeRoBinding(@NonNull LinearLayout rootView,
      @NonNull PickupSubdivisionScrollBinding includedHeader, @NonNull MapView mapView,
      @NonNull StateViewFlipper stateFlipper, @NonNull LocationStatefulButton locationButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.mapView = mapView;
    this.stateFlipper = stateFlipper;
    this.locationButton = locationButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same reference as the public rootView field, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The id local always holds the id being checked, so a null lookup that breaks out of the
   * labelled block leaves the failing id behind for the message. For example, if the header and
   * mapView are found but stateFlipper is not, id equals R.id.stateFlipper and the message ends in
   * its resource name, such as package:id/stateFlipper.
   */
  @NonNull
  public static FragmentProductZalmeRoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.stateFlipper;
      StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }
      id = R.id.locationButton;
      LocationStatefulButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The header is wrapped only after all five lookups succeed; the root cast throws
      // ClassCastException when the passed view is not a LinearLayout.
      return new FragmentProductZalmeRoBinding((LinearLayout) rootView, PickupSubdivisionScrollBinding.bind(includedHeader),
          mapView, stateFlipper, locationButton, toolbar);
    }
    // Reached only through a break; getResourceName turns the integer id into the readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
