/*
 * Binds a map screen under a LinearLayout root, combining direct views such as the map and a
 * location button with two nested bindings built by TwoTextItemBinding.bind and
 * MetroStationItemBinding.bind. bind finds each view with findViewById on the root and hands the
 * results straight to the constructor in parameter order. Callers then use the public final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

public final class MapScreenBinding2 implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final LocationStatefulButton locationButton;

  @NonNull
  public final TwoTextItemBinding header;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MetroStationItemBinding info;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final MaterialToolbar toolbar;

  public MapScreenBinding2(@NonNull LinearLayout rootView,
      @NonNull LocationStatefulButton locationButton, @NonNull TwoTextItemBinding header,
      @NonNull NestedScrollView scroll, @NonNull MetroStationItemBinding info,
      @NonNull MapView mapView, @NonNull StateViewFlipper stateFlipper,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.locationButton = locationButton;
    this.header = header;
    this.scroll = scroll;
    this.info = info;
    this.mapView = mapView;
    this.stateFlipper = stateFlipper;
    this.toolbar = toolbar;
  }

  /** Binds layout/fragment_checkout_pickup_map.xml: the header is the "pick up here" button, the info the chosen place. */
  @NonNull
  public static MapScreenBinding2 bind(@NonNull View rootView) {
    // findViewById is generic, so each result is cast to its constructor parameter type and a view
    // of another class throws ClassCastException. No lookup is null-checked, so the layout must
    // contain all seven ids; an absent one comes back from findViewById as null and is passed on.
    // The header is bound from the view with id buttonPickUpHere, whose children the nested bind
    // then resolves.
    return new MapScreenBinding2((LinearLayout) rootView, rootView.findViewById(R.id.locationButton),
        TwoTextItemBinding.bind(rootView.findViewById(R.id.buttonPickUpHere)), rootView.findViewById(R.id.scroll),
        MetroStationItemBinding.bind(rootView.findViewById(R.id.info)), rootView.findViewById(R.id.mapView),
        rootView.findViewById(R.id.stateFlipper), rootView.findViewById(R.id.toolbar));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
