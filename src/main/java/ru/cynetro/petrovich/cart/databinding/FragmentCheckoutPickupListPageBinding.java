/*
 * Gives typed access to one page of a pickup list under a LinearLayout root: a search field with
 * its layout, a state flipper, a RecyclerView and an empty view. bind finds the five children by
 * id in a fixed order and casts them into the constructor. The constructor is private, so bind is
 * the only way to build one.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.cynetro.petrovich.cart.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;
import ru.cynetro.petrovich.commonui.presentation.views.EmptyView;

/**
 * Binding of layout/fragment_checkout_pickup_list_page.xml: a page of the pickup list.
 */
public final class FragmentCheckoutPickupListPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayoutSearch;

  @NonNull
  public final TextInputEditText textInputEditTextSearch;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyView emptyView;

  private FragmentCheckoutPickupListPageBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout textInputLayoutSearch,
      @NonNull TextInputEditText textInputEditTextSearch, @NonNull StateViewFlipper stateFlipper,
      @NonNull RecyclerView recyclerView, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.textInputLayoutSearch = textInputLayoutSearch;
    this.textInputEditTextSearch = textInputEditTextSearch;
    this.stateFlipper = stateFlipper;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutPickupListPageBinding bind(@NonNull View rootView) {
    // This order sets both the lookup order and the array positions; the casts below read views[0]
    // to views[4] by it, so inserting an id means shifting every index used in the constructor
    // call.
    int[] ids = {R.id.textInputLayoutSearch, R.id.textInputEditTextSearch, R.id.stateFlipper, R.id.recyclerView, R.id.emptyView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Fails on the first missing id and searches no later ones; e.g. a missing stateFlipper is
      // reported even if the recycler view is also absent.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentCheckoutPickupListPageBinding((LinearLayout) rootView, (TextInputLayout) views[0],
        (TextInputEditText) views[1], (StateViewFlipper) views[2], (RecyclerView) views[3], (EmptyView) views[4]);
  }
}
