/*
 * Binds the city-picking screen's views into typed fields, with a StateViewFlipper as the root.
 * bind looks up the required children in a fixed order inside a labelled block. The first child
 * that is absent ends the block, so its id can name the missing view in a NullPointerException.
 * When all are found, the constructor stores them and also binds the nested selectedCity block
 * through LayoutSelectedCityBinding. That block is looked up outside bind's checks.
 */
package ru.cynetro.petrovich.eltatra.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;
import ru.cynetro.petrovich.commonui.presentation.views.alphabetpointer.AlphabetPointerRecyclerView;
import ru.cynetro.petrovich.eltatra.R;

/** View binding of layout/fragment_select_city.xml. */
public final class FragmentSelectCityBinding implements ViewBinding {
  @NonNull
  private final StateViewFlipper rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutCities;

  @NonNull
  public final EmptyView emptyViewSearch;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final AlphabetPointerRecyclerView recyclerViewCities;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child for it.
   */
  @NonNull
  public final StateViewFlipper stateViewFlipper;

  @NonNull
  public final StatefulMaterialButton statefulButtonProceed;

  @NonNull
  public final TextInputEditText textInputEditTextSearch;

  /** The profile's city now, above the list (layout's selectedCity). */
  @NonNull
  public final LayoutSelectedCityBinding selectedCity;

  private FragmentSelectCityBinding(@NonNull StateViewFlipper rootView,
      @NonNull ConstraintLayout constraintLayoutCities, @NonNull EmptyView emptyViewSearch,
      @NonNull ImageView imageViewClose, @NonNull AlphabetPointerRecyclerView recyclerViewCities,
      @NonNull StateViewFlipper stateViewFlipper, @NonNull StatefulMaterialButton statefulButtonProceed,
      @NonNull TextInputEditText textInputEditTextSearch) {
    this.rootView = rootView;
    this.constraintLayoutCities = constraintLayoutCities;
    this.emptyViewSearch = emptyViewSearch;
    this.imageViewClose = imageViewClose;
    this.recyclerViewCities = recyclerViewCities;
    this.stateViewFlipper = stateViewFlipper;
    this.statefulButtonProceed = statefulButtonProceed;
    this.textInputEditTextSearch = textInputEditTextSearch;
    // The block is found with findViewById on the root, not checked in bind, and
    // LayoutSelectedCityBinding.bind casts whatever it gets to LinearLayout.
    this.selectedCity = LayoutSelectedCityBinding.bind(rootView.findViewById(R.id.selectedCity));
  }

  @Override
  @NonNull
  public StateViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCityBinding bind(@NonNull View rootView) {
    // It is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.constraintLayoutCities;
      ConstraintLayout constraintLayoutCities = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCities == null) {
        break missingId;
      }
      id = R.id.emptyViewSearch;
      EmptyView emptyViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSearch == null) {
        break missingId;
      }
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }
      id = R.id.recyclerViewCities;
      AlphabetPointerRecyclerView recyclerViewCities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCities == null) {
        break missingId;
      }
      // The root doubles as the flipper. This cast runs before the last two lookups, so a root of
      // another class fails with ClassCastException before those ids are checked.
      StateViewFlipper stateViewFlipper = (StateViewFlipper) rootView;
      id = R.id.statefulButtonProceed;
      StatefulMaterialButton statefulButtonProceed = ViewBindings.findChildViewById(rootView, id);
      if (statefulButtonProceed == null) {
        break missingId;
      }
      id = R.id.textInputEditTextSearch;
      TextInputEditText textInputEditTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextSearch == null) {
        break missingId;
      }

      // This is reached only when every lookup found a view. rootView is cast again for the
      // private root field, so both fields point at one view.
      return new FragmentSelectCityBinding((StateViewFlipper) rootView, constraintLayoutCities,
          emptyViewSearch, imageViewClose, recyclerViewCities, stateViewFlipper,
          statefulButtonProceed, textInputEditTextSearch);
    }
    // The failing id becomes its resource name, for example one ending in id/imageViewClose, so
    // the message points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
