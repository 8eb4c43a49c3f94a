package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;
import ru.cynetro.petrovich.cart.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

/**
 * Binding of layout/fragment_checkout_delivery_map.xml.
 */
public final class FragmentCheckoutDeliveryMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LocationStatefulButton statefulMaterialButtonLocation;

  @NonNull
  public final TextInputLayout textInputLayoutAddress;

  @NonNull
  public final TextFieldEditText editTextAddress;

  @NonNull
  public final StatefulMaterialButton buttonDeliverHere;

  private FragmentCheckoutDeliveryMapBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StateViewFlipper stateFlipper, @NonNull MapView mapView, @NonNull LocationStatefulButton statefulMaterialButtonLocation, @NonNull TextInputLayout textInputLayoutAddress, @NonNull TextFieldEditText editTextAddress, @NonNull StatefulMaterialButton buttonDeliverHere) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stateFlipper = stateFlipper;
    this.mapView = mapView;
    this.statefulMaterialButtonLocation = statefulMaterialButtonLocation;
    this.textInputLayoutAddress = textInputLayoutAddress;
    this.editTextAddress = editTextAddress;
    this.buttonDeliverHere = buttonDeliverHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutDeliveryMapBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) return missing(rootView, id);
    id = R.id.stateFlipper;
    StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
    if (stateFlipper == null) return missing(rootView, id);
    id = R.id.mapView;
    MapView mapView = ViewBindings.findChildViewById(rootView, id);
    if (mapView == null) return missing(rootView, id);
    id = R.id.statefulMaterialButtonLocation;
    LocationStatefulButton statefulMaterialButtonLocation = ViewBindings.findChildViewById(rootView, id);
    if (statefulMaterialButtonLocation == null) return missing(rootView, id);
    id = R.id.textInputLayoutAddress;
    TextInputLayout textInputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
    if (textInputLayoutAddress == null) return missing(rootView, id);
    id = R.id.editTextAddress;
    TextFieldEditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
    if (editTextAddress == null) return missing(rootView, id);
    id = R.id.buttonDeliverHere;
    StatefulMaterialButton buttonDeliverHere = ViewBindings.findChildViewById(rootView, id);
    if (buttonDeliverHere == null) return missing(rootView, id);
    return new FragmentCheckoutDeliveryMapBinding((LinearLayout) rootView, toolbar, stateFlipper, mapView, statefulMaterialButtonLocation, textInputLayoutAddress, editTextAddress, buttonDeliverHere);
  }

  private static FragmentCheckoutDeliveryMapBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
