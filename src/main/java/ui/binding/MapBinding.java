package ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.yandex.mapkit.mapview.MapView;

import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/**
 * Map screen. includedHeader is a PickupSubdivisionScrollBinding object, so its views are reached
 * through that field rather than directly.
 */
public final class MapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public MapBinding(@NonNull LinearLayout rootView,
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
}
