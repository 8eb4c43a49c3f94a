/*
 * Binds a delivery-variants screen under a LinearLayout root: a toolbar, a state flipper, a list
 * of variants, an error text for when no variant is chosen, and a button. bind finds each child
 * through find and passes them straight into the private constructor.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.cynetro.petrovich.cart.R;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

/**
 * Binding of layout/fragment_delivery_variants_rf.xml.
 */
public final class FragmentDeliveryVariantsRfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textViewNotSelectedVariantError;

  @NonNull
  public final MaterialButton button;

  private FragmentDeliveryVariantsRfBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull StateViewFlipper stateFlipper,
      @NonNull RecyclerView list, @NonNull TextView textViewNotSelectedVariantError, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stateFlipper = stateFlipper;
    this.list = list;
    this.textViewNotSelectedVariantError = textViewNotSelectedVariantError;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryVariantsRfBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right and the root cast comes first, so a wrong root type
    // fails before any lookup. A missing view fails at the first absent id, in the order toolbar,
    // stateFlipper, list, error text, button.
    return new FragmentDeliveryVariantsRfBinding((LinearLayout) rootView, find(rootView, R.id.toolbar), find(rootView, R.id.stateFlipper),
        find(rootView, R.id.list), find(rootView, R.id.textViewNotSelectedVariantError), find(rootView, R.id.button));
  }

  /**
   * Returns the view typed by the parameter it is passed to, or throws NullPointerException with
   * the id's resource name.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
