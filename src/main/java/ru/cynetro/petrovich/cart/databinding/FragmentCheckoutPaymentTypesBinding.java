/*
 * Binds the payment-types checkout screen, which holds a toolbar, a state flipper, a list, a
 * titled container and a forward button. bind looks up each view in turn and throws at once if it
 * is null, so later views are not searched after a failure. The cast of the root to LinearLayout
 * comes last, only after all six views are found. The private constructor stores the views in
 * final fields, and getRoot returns the root.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/fragment_checkout_payment_types.xml.
 */
public final class FragmentCheckoutPaymentTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StateViewFlipper stateFlipper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton buttonForward;

  private FragmentCheckoutPaymentTypesBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull StateViewFlipper stateFlipper, @NonNull RecyclerView recyclerView, @NonNull LinearLayout container, @NonNull TextView title, @NonNull MaterialButton buttonForward) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stateFlipper = stateFlipper;
    this.recyclerView = recyclerView;
    this.container = container;
    this.title = title;
    this.buttonForward = buttonForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutPaymentTypesBinding bind(@NonNull View rootView) {
    int id = 0;
    // Each step sets id, searches and checks right away, so the message always names the id just
    // searched.
    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.stateFlipper;
    StateViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
    if (stateFlipper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // container and title are both searched from rootView, so title is found wherever it sits
    // under the root, inside container or not.
    id = R.id.container;
    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.buttonForward;
    MaterialButton buttonForward = ViewBindings.findChildViewById(rootView, id);
    if (buttonForward == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when all six lookups succeeded, so the cast is the last thing that can fail.
    return new FragmentCheckoutPaymentTypesBinding((LinearLayout) rootView, toolbar, stateFlipper, recyclerView, container, title, buttonForward);
  }
}
