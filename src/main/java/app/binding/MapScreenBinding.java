/*
 * Binds a map screen. It has a toolbar and an address input with its TextInputLayout, plus a map
 * view, a state flipper, a location button and a stateful action button. bind finds each child by
 * ID under the inflated LinearLayout root and hands the results straight to the constructor.
 * Nothing is kept beyond those references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText;

public final class MapScreenBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final StatefulMaterialButton actionButton;
   @NonNull
   public final TextFieldEditText input;
   @NonNull
   public final MapView mapView;
   @NonNull
   public final StateViewFlipper stateFlipper;
   @NonNull
   public final LocationStatefulButton locationButton;
   @NonNull
   public final TextInputLayout inputLayout;
   @NonNull
   public final MaterialToolbar toolbar;

   public MapScreenBinding(@NonNull LinearLayout root, @NonNull StatefulMaterialButton actionButton, @NonNull TextFieldEditText input, @NonNull MapView mapView, @NonNull StateViewFlipper stateFlipper, @NonNull LocationStatefulButton locationButton, @NonNull TextInputLayout inputLayout, @NonNull MaterialToolbar toolbar) {
      this.root = root;
      this.actionButton = actionButton;
      this.input = input;
      this.mapView = mapView;
      this.stateFlipper = stateFlipper;
      this.locationButton = locationButton;
      this.inputLayout = inputLayout;
      this.toolbar = toolbar;
   }

   /** Binds layout/fragment_checkout_delivery_map.xml. */
   @NonNull
   public static MapScreenBinding bind(@NonNull View rootView) {
      // The arguments follow the constructor's order. So buttonDeliverHere fills actionButton,
      // editTextAddress fills input, statefulMaterialButtonLocation fills locationButton and
      // textInputLayoutAddress fills inputLayout. The generic findViewById takes its type from
      // each parameter, so a view of another type gives ClassCastException.
      return new MapScreenBinding((LinearLayout) rootView, rootView.findViewById(R.id.buttonDeliverHere),
            rootView.findViewById(R.id.editTextAddress), rootView.findViewById(R.id.mapView), rootView.findViewById(R.id.stateFlipper),
            rootView.findViewById(R.id.statefulMaterialButtonLocation), rootView.findViewById(R.id.textInputLayoutAddress),
            rootView.findViewById(R.id.toolbar));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the same object as the public root field.
      return root;
   }
}
