/*
 * Ties a map screen together: a linear layout root, a nested SubdivisionBinding, a map view, a
 * state flipper, a location button and a toolbar. Nesting keeps the subdivision panel's own fields
 * reachable through subdivisionBinding instead of copying them here. All parts come through the
 * constructor, and callers must pass them in its order: root, subdivision binding, map, flipper,
 * location button, toolbar.
 */
package app.binding3;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.yandex.mapkit.mapview.MapView;

import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

import androidx.viewbinding.ViewBinding;

public final class MapBinding implements ViewBinding {

    @NonNull
    public final StateViewFlipper flipper;

    @NonNull
    public final LocationStatefulButton locationButton;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SubdivisionBinding subdivisionBinding;

    @NonNull
    public final MaterialToolbar toolbar;

    public MapBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull SubdivisionBinding subdivisionBinding,
            @NonNull MapView mapView,
            @NonNull StateViewFlipper stateViewFlipper,
            @NonNull LocationStatefulButton locationStatefulButton,
            @NonNull MaterialToolbar materialToolbar
    ) {
        this.rootLayout = linearLayout;
        this.subdivisionBinding = subdivisionBinding;
        this.mapView = mapView;
        this.flipper = stateViewFlipper;
        this.locationButton = locationStatefulButton;
        this.toolbar = materialToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
