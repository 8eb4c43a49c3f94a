/*
 * Binds the delivery calculator screen: toolbar, map with a user pin and a location button, the
 * address field, three state flippers, a custom-delivery text, a tab row, the vehicle list and the
 * nested results block. bind makes fifteen lookups beneath the root, in declaration order, and
 * throws a NullPointerException naming the first id it cannot find. The results block is found as
 * a plain View and bound with DeliveryCalculatorResultsBinding.bind, which in turn binds two
 * header sections. One successful call therefore builds four binding objects, and a view missing
 * at any depth fails the whole call.
 */
package ru.cynetro.petrovich.calculator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;
import ru.cynetro.petrovich.calculator.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

/**
 * Binding of layout/fragment_delivery_calculator.xml.
 */
public final class FragmentDeliveryCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * One of three StateViewFlipper fields, with errorFlipper and loadingFlipper; each is a separate
   * view found by its own id.
   */
  @NonNull
  public final StateViewFlipper contentFlipper;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The MapKit map view is only found here; nothing in this class drives its lifecycle.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView imageViewUserLocationPin;

  @NonNull
  public final LocationStatefulButton statefulMaterialButtonLocation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout textInputLayoutAddress;

  @NonNull
  public final TextFieldEditText editTextAddress;

  @NonNull
  public final StateViewFlipper errorFlipper;

  @NonNull
  public final TextView textViewCustomDelivery;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerViewVehicle;

  @NonNull
  public final StateViewFlipper loadingFlipper;

  /**
   * A nested binding rather than a view, so its inner views are reached through it, for example
   * resultsSection.headerSection.textViewInfo.
   */
  @NonNull
  public final DeliveryCalculatorResultsBinding resultsSection;

  /**
   * Private, so bind is the only constructor caller. The arguments follow the field order.
   */
  private FragmentDeliveryCalculatorBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StateViewFlipper contentFlipper, @NonNull CoordinatorLayout coordinatorLayout, @NonNull MapView mapView, @NonNull ImageView imageViewUserLocationPin, @NonNull LocationStatefulButton statefulMaterialButtonLocation, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout textInputLayoutAddress, @NonNull TextFieldEditText editTextAddress, @NonNull StateViewFlipper errorFlipper, @NonNull TextView textViewCustomDelivery, @NonNull TabLayout tabLayout, @NonNull RecyclerView recyclerViewVehicle, @NonNull StateViewFlipper loadingFlipper, @NonNull DeliveryCalculatorResultsBinding resultsSection) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentFlipper = contentFlipper;
    this.coordinatorLayout = coordinatorLayout;
    this.mapView = mapView;
    this.imageViewUserLocationPin = imageViewUserLocationPin;
    this.statefulMaterialButtonLocation = statefulMaterialButtonLocation;
    this.scrollView = scrollView;
    this.textInputLayoutAddress = textInputLayoutAddress;
    this.editTextAddress = editTextAddress;
    this.errorFlipper = errorFlipper;
    this.textViewCustomDelivery = textViewCustomDelivery;
    this.tabLayout = tabLayout;
    this.recyclerViewVehicle = recyclerViewVehicle;
    this.loadingFlipper = loadingFlipper;
    this.resultsSection = resultsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryCalculatorBinding bind(@NonNull View rootView) {
    // One id variable is reused across the lookups so that the failure path names the lookup that
    // returned null.
    int id;
    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) return missing(rootView, id);
    id = R.id.contentFlipper;
    StateViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
    if (contentFlipper == null) return missing(rootView, id);
    id = R.id.coordinatorLayout;
    CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
    if (coordinatorLayout == null) return missing(rootView, id);
    id = R.id.mapView;
    MapView mapView = ViewBindings.findChildViewById(rootView, id);
    if (mapView == null) return missing(rootView, id);
    id = R.id.imageViewUserLocationPin;
    ImageView imageViewUserLocationPin = ViewBindings.findChildViewById(rootView, id);
    if (imageViewUserLocationPin == null) return missing(rootView, id);
    id = R.id.statefulMaterialButtonLocation;
    LocationStatefulButton statefulMaterialButtonLocation = ViewBindings.findChildViewById(rootView, id);
    if (statefulMaterialButtonLocation == null) return missing(rootView, id);
    id = R.id.scrollView;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) return missing(rootView, id);
    id = R.id.textInputLayoutAddress;
    TextInputLayout textInputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
    if (textInputLayoutAddress == null) return missing(rootView, id);
    id = R.id.editTextAddress;
    TextFieldEditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
    if (editTextAddress == null) return missing(rootView, id);
    id = R.id.errorFlipper;
    StateViewFlipper errorFlipper = ViewBindings.findChildViewById(rootView, id);
    if (errorFlipper == null) return missing(rootView, id);
    id = R.id.textViewCustomDelivery;
    TextView textViewCustomDelivery = ViewBindings.findChildViewById(rootView, id);
    if (textViewCustomDelivery == null) return missing(rootView, id);
    id = R.id.tabLayout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) return missing(rootView, id);
    id = R.id.recyclerViewVehicle;
    RecyclerView recyclerViewVehicle = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewVehicle == null) return missing(rootView, id);
    id = R.id.loadingFlipper;
    StateViewFlipper loadingFlipper = ViewBindings.findChildViewById(rootView, id);
    if (loadingFlipper == null) return missing(rootView, id);
    id = R.id.resultsSection;
    // Looked up as a plain View because the binding, not the view, is kept.
    View resultsSectionView = ViewBindings.findChildViewById(rootView, id);
    if (resultsSectionView == null) return missing(rootView, id);
    // Any failure inside this nested bind throws from there with the nested id, before the
    // screen's binding is built.
    DeliveryCalculatorResultsBinding resultsSection = DeliveryCalculatorResultsBinding.bind(resultsSectionView);
    // The root is cast to LinearLayout; a root of another type throws ClassCastException.
    return new FragmentDeliveryCalculatorBinding((LinearLayout) rootView, toolbar, contentFlipper, coordinatorLayout, mapView, imageViewUserLocationPin, statefulMaterialButtonLocation, scrollView, textInputLayoutAddress, editTextAddress, errorFlipper, textViewCustomDelivery, tabLayout, recyclerViewVehicle, loadingFlipper, resultsSection);
  }

  private static FragmentDeliveryCalculatorBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the readable name of the missing id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
